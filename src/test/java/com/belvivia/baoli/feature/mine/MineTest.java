/*
 * Drives the 我的 tab of MainActivity under Robolectric against the test backend. The first test
 * logs in a user and files two applications for the same room. It then checks that the first list
 * row shows a dot and a tip, that the header shows the name and account, and that taps open the
 * user info and avatar screens. The second test clears the user and checks that both the header
 * avatar and the first row lead to LoginActivity. Each test builds its own MainActivity through
 * mineTab and reads the started activities that Robolectric records on the application.
 */
package com.belvivia.baoli.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvivia.baoli.MainActivity;
import com.belvivia.baoli.R;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.feature.photo.PhotoViewPageActivity;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.view.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Stubs;

/** The Mine tab of MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Builds, starts and shows MainActivity, then selects each tab whose text equals 我的. If no tab
     * matches, the activity is returned on its default tab.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        return main;
    }

    /**
     * Takes the next recorded intent off the application's queue and returns its target class
     * name. This throws a NullPointerException if nothing was started since the last read.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndThePendingApprovalBadge() {
        UserInfo owner = Session.login();
        Session.applyForRoom(owner, 1);
        // login stores each new user as the current one, so the owner is put back right after,
        // before the screen is built. The owner applied as role 1 and this second user as role 2
        // for the same room, which gives the owner one application to approve.
        Session.applyForRoom(Session.login(), 2);
        UserManager.getInstance().setUserInfo(owner);

        MainActivity main = mineTab();
        RecyclerView rows = main.findViewById(R.id.rv_mine);
        // Waits until all three rows are bound and the first row's dot is visible. await gives up
        // and returns false after 10 s of 20 ms looper slices.
        assertTrue(Session.await(() -> rows.getChildCount() == 3
                && rows.getChildAt(0).findViewById(R.id.view_dot).getVisibility() == View.VISIBLE));
        assertEquals("有新的审批", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(owner.getNickName(), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("账号：" + owner.getPhone(), ((TextView) main.findViewById(R.id.tv_account_number)).getText().toString());

        // The second row's intent is only checked here, never launched.
        Session.click(rows.getChildAt(1));
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
        Session.click(main.findViewById(R.id.iv_head));
        // Session.next launches the recorded intent, so the viewer is built with the extras
        // MainActivity put in. One adapter page means one picture.
        PhotoViewPageActivity photo = Session.next(PhotoViewPageActivity.class);
        assertEquals("个人头像", photo.<CustomToolbar>findViewById(R.id.toolbar).getTvTitle().getText().toString());
        assertEquals(1, photo.<ViewPager>findViewById(R.id.viewpager).getAdapter().getCount());
    }

    @Test
    public void loggedOutTheAvatarAndRowsLeadToLogIn() {
        Stubs.startAll();
        // Stubs.startAll is called directly because this test does no login. Clearing the stored
        // user makes the tab render its logged-out state.
        UserManager.getInstance().clearUserInfo();
        MainActivity main = mineTab();
        // The always-true condition makes await idle the main looper for one 20 ms slice, so
        // posted UI updates run before the header is read.
        Session.await(() -> true);
        assertEquals("点击头像进行登录", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_account_number).getVisibility());

        Session.click(main.findViewById(R.id.iv_head));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // Each nextStarted call takes one intent off the queue, so these two checks see the avatar
        // tap and the row tap separately.
        Session.click(((RecyclerView) main.findViewById(R.id.rv_mine)).getChildAt(0));
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
