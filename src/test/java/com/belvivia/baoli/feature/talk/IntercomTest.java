/*
 * Exercises the intercom tab end to end under Robolectric. Each test logs a new phone number in by
 * SMS code through openIntercomTab, which selects the tab and stores its station RecyclerView in
 * list. The helpers row, tap and loadStations read that field, so openIntercomTab must run first.
 * Screens the app starts are taken with nextScreen, and wheel dialogs are answered with pick.
 * CloudTalkStub plays the cloud and the stations: it rings the phone, hangs up, takes a station
 * offline and checks passwords. until is the one wait used throughout, and it fails the test after
 * ten seconds.
 */
package com.belvivia.baoli.feature.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;

import com.belvivia.baoli.MainActivity;
import com.belvivia.baoli.R;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.feature.login.LoginTest;
import com.belvivia.baoli.feature.talk.history.HistoryActivity;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubs.AppHost;
import stubs.Stubs;
import stubs.cloudtalk.CloudTalkStub;

/** The intercom tab with the SDK stand-in and its cloud: stations, talk-back, passwords, history. */
@RunWith(RobolectricTestRunner.class)
public class IntercomTest {
    /**
     * The application under test; its shadow records the activities started and holds the granted
     * permissions.
     */
    private Application app;
    /**
     * The intercom tab's station list, which stays null until openIntercomTab has run.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Stubs.startAll();
        // Saving privacy as false keeps the first-start privacy dialog away; WebPageTest saves
        // true to make the launch show that dialog.
        SharePreferenceUtil.savePrivacy(false);
        // Granting these four up front means the app's permission checks pass during log-in, calls
        // and password requests.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Logging the intercom client out makes each test's intercom log-in start without a
        // session, whatever an earlier test left.
        CloudServerManage.getInstance().logout();
    }

    /**
     * From the launcher: log in by SMS code (which makes the intercom account), spoil the intercom
     * password if asked, then open the intercom tab.
     */
    private Activity openIntercomTab(boolean rightPassword) {
        AppHost.launch();
        Activity main = AppHost.next(1000);
        // The BBS view's retry button leads to the log-in screen. The LoginActivity it starts is
        // taken next and logged in with a fresh number.
        LoginTest.bbs(main).findViewById(R.id.error_retry_view).performClick();
        LoginTest.logInByCode((LoginActivity) AppHost.next(0), LoginTest.newPhone());
        // The wrong password is written after log-in and before the tab opens, so the tab's own
        // intercom log-in is the first to use it.
        if (!rightPassword) {
            UserInfo user = UserManager.getInstance().getUserInfo();
            user.setAbbAccountPwd("wrong");
            UserManager.getInstance().setUserInfo(user);
        }
        // Forgetting the activities started so far means nextScreen later sees only those started
        // from the intercom tab.
        shadowOf(app).clearNextStartedActivities();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab is matched by its text; if no tab matches, nothing is selected and the test
        // fails later.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("云对讲".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppHost.idle(100);
        list = main.findViewById(R.id.rv);
        return main;
    }

    private void loadStations() {
        openIntercomTab(true);
        // Three stations are listed for the new account. The tests use row 0 as the online station
        // and row 2 as the offline one.
        until(() -> list.getAdapter().getItemCount() == 3);
        AppHost.idle(100);
    }

    /**
     * Scrolling first and then waiting makes sure the row's view holder exists, since a
     * RecyclerView binds only the rows it has laid out.
     */
    private View row(int row) {
        list.scrollToPosition(row);
        until(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private void tap(int row, int id) {
        row(row).findViewById(id).performClick();
    }

    private static void until(BooleanSupplier done) {
        // Idles 50 ms at a time until done holds or ten wall-clock seconds pass; a condition that
        // turns true after the third idle returns after about 150 ms. The final assert makes a
        // timeout fail here with an assertion instead of a null pointer further on.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            AppHost.idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the app to ask for a screen and opens it. */
    private Activity nextScreen() {
        // Peeking leaves the started intent in place for AppHost.next to take.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return AppHost.next(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void pick(int index) {
        // Needs the latest dialog to be an AlertDialog that holds a WheelView. The index is
        // zero-based: in the password test, pick(1) yields "2 次" and pick(2) yields "3 小时".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), WheelView.class).setCurrentItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
    }

    private static <T> T find(View view, Class<T> type) {
        // Searches depth-first, checking the view itself before its children, and returns the
        // first match in child order, or null when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void stationsListedAndAMonitorUnlockShowsInTheHistory() {
        loadStations();
        View first = row(0);
        assertEquals("宝利花园", text(first, R.id.tv_name));
        assertEquals("3栋 2单元 1号", text(first, R.id.tv_address));
        assertEquals("在线", text(first, R.id.tv_state));
        assertEquals("离线", text(row(2), R.id.tv_state));

        tap(0, R.id.shadow_call);
        Activity call = nextScreen();
        assertTrue(call instanceof CallActivity);
        // The destination joins the station name, OS, and the building, unit and room numbers of
        // the address checked above, so 3栋 2单元 1号 becomes 3-2-1.
        assertEquals("宝利花园:OS:3-2-1", call.getIntent().getStringExtra("DEST"));
        AppHost.idle(500);
        // Unlocking during the call is what puts a call unlock for this station into the history.
        call.findViewById(R.id.iv_lock).performClick();
        AppHost.idle(100);
        call.findViewById(R.id.btn_hang_up).performClick();
        until(call::isFinishing);

        AppHost.idle(500);
        // Cleared again so that nextScreen waits for the history screen, which the main activity's
        // right toolbar button opens, and not for an activity left over from the call.
        shadowOf(app).clearNextStartedActivities();
        ((Activity) list.getContext()).findViewById(R.id.tv_right_1_toolbar).performClick();
        Activity history = nextScreen();
        assertTrue(history instanceof HistoryActivity);
        RecyclerView unlocks = history.findViewById(R.id.rv);
        // Row 0 is read only after the history has records; it must be the unlock just made.
        until(() -> unlocks.getAdapter().getItemCount() > 0);
        AppHost.idle(100);
        View record = unlocks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3栋 2单元 1号", text(record, R.id.tv_name));
        assertEquals("通话开锁", text(record, R.id.tv_lock_type));
    }

    @Test
    public void temporaryPasswordForTwoUsesAndThreeHoursShows() {
        loadStations();
        // The door button opens a dialog whose password entry leads to the temporary-password
        // request screen.
        tap(0, R.id.shadow_open_door);
        ShadowDialog.getLatestDialog().findViewById(R.id.pwd).performClick();
        Activity request = nextScreen();
        assertTrue(request instanceof UnlockRandomActivity);
        request.findViewById(R.id.shadow_lock_num).performClick();
        pick(1);
        request.findViewById(R.id.shadow_lock_time).performClick();
        pick(2);
        assertEquals("2 次", text(request.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("3 小时", text(request.getWindow().getDecorView(), R.id.tv_time));
        request.findViewById(R.id.shadow_lock).performClick();

        Activity shown = nextScreen();
        assertTrue(shown instanceof UnlockRandomInfoActivity);
        // The password's QR image stays in the app's own files.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "share.jpg").exists());
        // The password is shown one digit per row of rv_pwd; the rows are joined in order to
        // rebuild it.
        RecyclerView digits = shown.findViewById(R.id.rv_pwd);
        AppHost.idle(100);
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < digits.getAdapter().getItemCount(); i++) {
            password.append(text(digits.findViewHolderForAdapterPosition(i).itemView, R.id.tv_value));
        }
        assertEquals(6, password.length());
        // The station takes it twice.
        assertTrue(CloudTalkStub.usePassword("d1", password.toString()));
        assertTrue(CloudTalkStub.usePassword("d1", password.toString()));
        // A third use is refused once the two allowed uses are spent.
        assertFalse(CloudTalkStub.usePassword("d1", password.toString()));
    }

    @Test
    public void incomingCallRingsAndIsAnswered() {
        // The phone rings, though Robolectric has no ringtone to play.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        loadStations();
        // callIn starts a call from station d1 and returns its session id, which is needed later
        // to hang the call up from the station side.
        String session = CloudTalkStub.callIn("d1");
        Activity ring = nextScreen();
        assertTrue(ring instanceof RingActivity);
        assertEquals("宝利花园:OS:3-2-1", ring.getIntent().getStringExtra("DEST"));

        // Accepting starts CallActivity in incoming mode and finishes the ring screen.
        ring.findViewById(R.id.iv_accept).performClick();
        Activity call = nextScreen();
        assertTrue(call instanceof CallActivity);
        assertEquals("callin", call.getIntent().getStringExtra("TYPE"));
        assertTrue(ring.isFinishing());

        // A hang-up from the station side must close the call screen without any tap in the app.
        CloudTalkStub.hangUp(session);
        until(call::isFinishing);
    }

    @Test
    public void intercomLogInRefusedShowsTheCloudsReason() {
        // The tab is opened with a wrong intercom password, so the cloud refuses the intercom
        // log-in.
        MainActivity main = (MainActivity) openIntercomTab(false);
        until(() -> "云对讲账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the MachineFragment is checked, and it must show the retry view.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MachineFragment) {
                assertNotNull(fragment.getView().findViewById(R.id.error_retry_view));
            }
        }
        // No stations load after the refused log-in.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void offlineStationTakesNoCallAndNoPassword() {
        loadStations();
        // Row 2 is the offline station, so tapping its call button starts no screen.
        tap(2, R.id.shadow_call);
        AppHost.idle(500);
        assertNull(shadowOf(app).peekNextStartedActivity());

        // d1 is the station in row 0. The finally block brings it back online even when an
        // assertion fails.
        CloudTalkStub.setOnline("d1", false);
        try {
            tap(0, R.id.shadow_call);
            // With the station offline, the call attempt ends in a toast and starts no screen.
            until(() -> "获取设备信息失败".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(app).peekNextStartedActivity());

            // The password request screen still opens, but submitting it is refused with a toast,
            // and no password screen follows.
            tap(0, R.id.shadow_open_door);
            ShadowDialog.getLatestDialog().findViewById(R.id.pwd).performClick();
            Activity request = nextScreen();
            request.findViewById(R.id.shadow_lock).performClick();
            until(() -> "设备不在线".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(app).peekNextStartedActivity());
        } finally {
            CloudTalkStub.setOnline("d1", true);
        }
    }
}
