/*
 * Exercises SettingActivity, LogoutActivity and AboutActivity under Robolectric. The tests cover
 * clearing the cache, logging out with an RxBus event, and cancelling the account with an SMS code
 * read from the test backend. They also cover an update that is downloaded and handed to the
 * package installer, and the build-type switch revealed by the fourth tap. The row helper finds
 * setting rows by their displayed title, and Session.click runs the main looper after each tap so
 * that dialogs and toasts are in place for the next step. The account test also uses the RxJava
 * error handler to check that destroying LogoutActivity keeps its countdown from touching its
 * views.
 */
package com.belvivia.baoli.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.OnLoginOutEvent;
import com.belvivia.baoli.feature.mine.Session;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.DataCleanManager;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.belvivia.baoli.view.dialog.DasConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.Stubs;
import stubs.backend.BackendServer;

/** Settings and About against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * This is the application Robolectric gives the test. Its cache directory holds both the cache
     * file and the downloaded update.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for the list to bind, then returns the first row whose tv_name equals the title. If no
     * row matches, an AssertionError carrying the title fails the test.
     */
    private static View row(SettingActivity setting, String title) {
        RecyclerView rows = setting.findViewById(R.id.rv_setting);
        Session.await(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Stubs.startAll();
        File cached = new File(app.getCacheDir(), "cached.bin");
        // A mebibyte of zeros gives the cache a nonzero size before the screen computes its label.
        Files.write(cached.toPath(), new byte[1024 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        View row = row(setting, "清除缓存");
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_info).getVisibility());

        // The clear runs within the click and the looper idle, so the file is gone and the size
        // already reads "0.00M" right after.
        Session.click(row);
        assertFalse(cached.exists());
        assertEquals("0.00M", DataCleanManager.getTotalCacheSize(app));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggingOutClearsTheUser() {
        Session.login();
        List<OnLoginOutEvent> events = new ArrayList<>();
        // Collects every OnLoginOutEvent posted during the test, so the count below proves exactly
        // one was sent.
        RxBus.getInstance().toObservable(OnLoginOutEvent.class).subscribe(events::add);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();

        Session.click(setting.findViewById(R.id.tv_login_out));
        // tv_step_1 is the dialog button that confirms the logout.
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_step_1));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        assertEquals(1, events.size());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheAccountSendsACodeAndClearsTheUser() {
        UserInfo user = Session.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        Session.click(row(setting, "注销账号"));
        // Kept as a controller so the screen can later be paused, stopped and destroyed. It is
        // built from the intent that the 注销账号 row started.
        ActivityController<LogoutActivity> screen = Robolectric.buildActivity(LogoutActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        LogoutActivity logout = screen.get();

        Session.click(logout.findViewById(R.id.tv_get_verify));
        // The toast confirms the code request succeeded, so the SMS read next belongs to this
        // request.
        assertTrue(Session.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) logout.findViewById(R.id.et_verify)).setText(BackendServer.lastSms(user.getPhone()).replaceAll("\\D*(\\d{6}).*", "$1"));
        // The field now holds the six-digit group that the regex pulled out of the last SMS sent
        // to the user's phone.
        Session.click(logout.findViewById(R.id.btn_submit));
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_step_1));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(logout.isFinishing());

        // Android destroys the closed screen while the countdown still runs: no tick may reach its views.
        List<Throwable> errors = new ArrayList<>();
        // Errors that reach RxJava's global handler go into this list instead of the default
        // behaviour, so the test can assert that there were none.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            screen.pause().stop().destroy();
            long end = System.currentTimeMillis() + 1500;
            // Idles the looper until an error arrives or 1.5 s of wall time pass. await's own 10 s
            // limit is never reached this way.
            Session.await(() -> !errors.isEmpty() || System.currentTimeMillis() > end);
            assertEquals(new ArrayList<>(), errors);
        } finally {
            // Resets the global handler so later tests run with RxJava's default.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aboutFindsANewerVersionAndHandsItToTheInstaller() throws Exception {
        Stubs.startAll();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        // The version name and code as built for the test run.
        assertEquals("1.0.0 (12201600)", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());

        Session.click(about.findViewById(R.id.ll_check_update));
        assertTrue(Session.await(() -> ShadowDialog.getLatestDialog() instanceof DasConfirmDialog));
        // tv_right in the update dialog accepts the download.
        Session.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        assertTrue(Session.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.belvivia.baoli.fileprovider", install[0].getData().getAuthority());
        File apk = new File(app.getCacheDir(), "update.apk");
        // The downloaded update.apk in the cache directory must hold exactly this text.
        assertEquals("/app/baoli-1.1.0.apk\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theFourthTapShowsTheBuildTypesAndASwitchLogsOut() {
        Session.login();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        View logo = about.findViewById(R.id.iv_qr_code);
        // Three taps leave the build-type group hidden, and the fourth shows it.
        for (int i = 0; i < 3; i++) {
            Session.click(logo);
        }
        assertEquals(View.GONE, about.findViewById(R.id.rg_build_type).getVisibility());
        Session.click(logo);
        assertEquals(View.VISIBLE, about.findViewById(R.id.rg_build_type).getVisibility());

        ((RadioButton) about.findViewById(R.id.rb_test)).setChecked(true);
        // Checking rb_test stores build type 1 and logs the stored user out immediately.
        assertEquals(1, SharePreferenceUtil.getBuildType());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
