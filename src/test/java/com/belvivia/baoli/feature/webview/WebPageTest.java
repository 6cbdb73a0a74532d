/*
 * Opens the app's web pages from the log-in links and from the first-start privacy dialog. For
 * each page it checks the toolbar title and the URL its WebView loaded, read through Robolectric's
 * ShadowWebView. The page's JavaScript bridge objects are fetched from the shadow by the names
 * they are registered under and called directly. The looper is then idled so the UI changes they
 * cause can be checked. The last test checks that the BBS tab shows the community, not the retry
 * view, once logged in.
 */
package com.belvivia.baoli.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.constant.Constant;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.feature.login.LoginTest;
import com.belvivia.baoli.feature.webview.jsinterface.DasFunctionJsInterface;
import com.belvivia.baoli.feature.webview.jsinterface.PageInterface;
import com.belvivia.baoli.feature.welcome.PrivacyActivity;
import com.belvivia.baoli.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubs.AppHost;
import stubs.Stubs;

/**
 * In-app web pages with their JS bridges (called as a page would: Robolectric runs no page script), and the BBS tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void setUp() {
        Stubs.startAll();
        // Saving false skips the first-start privacy dialog; thePrivacyPageOpensFromTheFirstStart
        // saves true to see it.
        SharePreferenceUtil.savePrivacy(false);
    }

    @Test
    public void theAgreementsOpenFromLogIn() {
        LoginActivity login = LoginTest.openLogin();
        LoginTest.click(login, R.id.tv_link);
        DasWebViewActivity page = (DasWebViewActivity) AppHost.next(0);
        assertEquals("服务协议", title(page));
        // The expected host comes from the stub.host system property, with a loopback default, so
        // the check follows the host the servers run on.
        assertEquals("http://" + System.getProperty("stub.host", "127.0.0.1") + "/service.html", web(page).getLastLoadedUrl());

        // The log-in screen is still open, so the second link is clicked on it after the first
        // page has started.
        LoginTest.click(login, R.id.tv_link2);
        page = (DasWebViewActivity) AppHost.next(0);
        assertEquals("隐私政策", title(page));
        assertEquals(Constant.PROTOCOL_URL, web(page).getLastLoadedUrl());
    }

    @Test
    public void thePrivacyPageOpensFromTheFirstStart() {
        // Saving true makes the launch show the privacy dialog.
        SharePreferenceUtil.savePrivacy(true);
        AppHost.launch();
        // The first clickable span in the dialog's text is invoked directly with its TextView, as
        // a tap on that link would do.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Activity privacy = AppHost.next(0);
        assertTrue(privacy instanceof PrivacyActivity);
        assertEquals("隐私政策", title(privacy));
        assertEquals(Constant.PROTOCOL_URL, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aPageSetsItsTitlesAndDisablesBack() {
        DasWebViewActivity page = open();
        PageInterface pageBridge = (PageInterface) web(page).getJavascriptInterface("PageInterface");
        DasFunctionJsInterface functions = (DasFunctionJsInterface) web(page).getJavascriptInterface("DasFunctionJsInterface");
        pageBridge.setNavTitle("消息");
        // The right title arrives as a JSON envelope, and a hasNoRead of 1 also shows the unread
        // dot.
        pageBridge.setNavRightTitle("{\"API\":\"setNavRightTitle\",\"params\":{\"title\":\"全部已读\",\"hasNoRead\":1}}");
        // Idling lets queued main-looper work run before the asserts.
        AppHost.idle(0);
        assertEquals("消息", title(page));
        assertEquals("全部已读", ((TextView) page.findViewById(R.id.tv_right_1_toolbar)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_msg_dot).getVisibility());

        // The page goes on to a second one.
        web(page).pushEntryToHistory(web(page).getLastLoadedUrl());
        // With two history entries the WebView can go back, so the back handling below has a page
        // to return to.
        web(page).pushEntryToHistory(Constant.PROTOCOL_URL);
        // With back disabled, a back press neither goes back in the WebView nor finishes the
        // activity.
        functions.switchClientBackEnable("{\"enable\":false}");
        AppHost.idle(0);
        page.onBackPressed();
        assertEquals(0, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());

        functions.switchClientBackEnable("{\"enable\":true}");
        AppHost.idle(0);
        // Once back is enabled, the toolbar's back arrow goes back once in the WebView and keeps
        // the activity open; the next back press finishes it.
        page.findViewById(R.id.iv_left_toolbar).performClick();
        assertEquals(1, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void badJsonFromAPageChangesNothingElse() {
        DasWebViewActivity page = open();
        PageInterface pageBridge = (PageInterface) web(page).getJavascriptInterface("PageInterface");
        DasFunctionJsInterface functions = (DasFunctionJsInterface) web(page).getJavascriptInterface("DasFunctionJsInterface");
        // The malformed argument is ignored and back stays enabled, as the finish below shows.
        functions.switchClientBackEnable("not json");
        // A plain string that is not JSON is still used as the title as it stands.
        pageBridge.setNavRightTitle("更多");
        AppHost.idle(0);
        assertEquals("更多", ((TextView) page.findViewById(R.id.tv_right_1_toolbar)).getText().toString());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBbsTabOffersLogInThenShowsTheCommunity() {
        // The log-in happens before launch, so the BBS tab opens signed in.
        LoginTest.logInByCode(LoginTest.openLogin(), LoginTest.newPhone());
        AppHost.launch();
        View bbs = LoginTest.bbs(AppHost.next(1000));
        assertNull(bbs.findViewById(R.id.error_retry_view));
        // The shadow's innerText gathers the tab's visible text, which must include the
        // empty-community message.
        assertTrue(shadowOf(bbs).innerText().contains("社区暂无内容"));
    }

    /** A page opened from log-in (the service agreement). */
    private static DasWebViewActivity open() {
        LoginActivity login = LoginTest.openLogin();
        LoginTest.click(login, R.id.tv_link);
        return (DasWebViewActivity) AppHost.next(0);
    }

    private static ShadowWebView web(DasWebViewActivity page) {
        return shadowOf(page.getWebView());
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_title_toolbar)).getText().toString();
    }
}
