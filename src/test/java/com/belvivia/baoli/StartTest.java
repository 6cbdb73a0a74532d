/*
 * Launches the app from its start through the welcome screen to MainActivity under Robolectric.
 * One test checks that MainActivity's tab strip matches its view pager. The other checks that the
 * privacy dialog's two buttons either leave for the home screen or go on. Stubs are started before
 * each test so every launch finds them running.
 */
package com.belvivia.baoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.PagerAdapter;

import com.belvivia.baoli.feature.welcome.WelcomeActivity;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.AppHost;
import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Stubs.startAll();
    }

    @Test
    public void launcherReachesMainActivityWithItsTabs() {
        // Storing false means the privacy dialog is skipped: the second test shows the flag is
        // true after declining and turns false only after agreeing.
        SharePreferenceUtil.savePrivacy(false);
        Activity welcome = AppHost.launch();
        assertTrue(welcome instanceof WelcomeActivity);

        // The welcome screen hands over to MainActivity on its own and must be finishing by then.
        Activity main = AppHost.next(1000);
        assertTrue(main instanceof MainActivity);
        assertTrue(welcome.isFinishing());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        PagerAdapter pages = ((MainActivity) main).mViewPager.getAdapter();
        // Each tab must mirror a page, with the same count and, index by index, the same title.
        assertEquals(pages.getCount(), tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(pages.getPageTitle(i), tabs.getTabAt(i).getText());
        }
    }

    @Test
    public void decliningPrivacyLeavesAndAgreeingGoesOn() {
        AppHost.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Declining starts a CATEGORY_HOME intent and keeps the flag true, so the test can then
        // press agree on the same dialog instance.
        dialog.findViewById(R.id.tv_un_agree).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(SharePreferenceUtil.getPrivacy());

        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(SharePreferenceUtil.getPrivacy());
        assertTrue(AppHost.next(1000) instanceof MainActivity);
    }
}
