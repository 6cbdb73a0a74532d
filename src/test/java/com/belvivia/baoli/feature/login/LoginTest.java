/*
 * Covers log-in by code and by password, setting, changing and forgetting the password, token
 * refresh at start, and the tip shown when a session ends elsewhere. Each test reaches
 * LoginActivity from the start through MainActivity's BBS tab. Codes are read from BackendServer's
 * last text message to the phone, and every test uses a new phone from newPhone. Robolectric does
 * not start the screens the app asks for, so started, startedCount and take collect the requested
 * intents in asked and build them. Clicks and await run AppHost.idle, and await polls until a
 * value appears.
 */
package com.belvivia.baoli.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import com.belvivia.baoli.MainActivity;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.TokenChangeEvent;
import com.belvivia.baoli.feature.bbs.BbsFragment;
import com.belvivia.baoli.feature.login.pwd.ModifyPwdActivity;
import com.belvivia.baoli.model.req.LoginReq;
import com.belvivia.baoli.model.req.VerificationReq;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.DasSystemService;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubs.AppHost;
import stubs.Stubs;
import stubs.backend.BackendServer;

/**
 * Log-in, passwords, token refresh and session expiry, from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Seeded from the clock so runs against a long-lived backend use new numbers; being static,
     * its increments carry across the tests of a run.
     */
    private static int nextPhone = (int) (System.nanoTime() % 1000000);

    /** The screens that the app asked for and that no look has taken yet. */
    private final List<Intent> asked = new ArrayList<>();

    @Before
    public void setUp() {
        Stubs.startAll();
        // False lets the welcome screen skip the privacy dialog, as in StartTest.
        SharePreferenceUtil.savePrivacy(false);
    }

    @Test
    public void logInByCodeRegistersTheNewPhoneWithItsIntercomAccount() {
        String phone = newPhone();
        LoginActivity login = openLogin();
        type(login, R.id.et_account, phone);
        // code() notes the last message before the tap, so it waits for a new one.
        String code = code(phone, () -> click(login, R.id.tv_get_verify));
        TextView getCode = login.findViewById(R.id.tv_get_verify);
        // After a code is sent, the button counts down with text such as "59S" and stays disabled
        // meanwhile.
        await(() -> getCode.getText().toString().matches("\\d+S"));
        assertFalse(getCode.isEnabled());

        type(login, R.id.et_pwd, code);
        click(login, R.id.iv_cb);
        submit(login);
        await(login::isFinishing);
        // A phone's first log-in by code registers it, and the new user must carry a non-empty
        // abbAccountId.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(phone, UserManager.getInstance().getUserInfo().getPhone());
        assertFalse(TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getAbbAccountId()));
    }

    @Test
    public void setChangeAndForgetThePasswordAndLogInWithIt() {
        String phone = newPhone();
        logInByCode(phone);
        // Built directly rather than through a menu. For a user with no password its title is
        // "设置密码", and "修改密码" once a password is set.
        ModifyPwdActivity set = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        assertEquals("设置密码", title(set));
        changePassword(set, null, "abc123");
        await(set::isFinishing);
        // Saving a password logs the user out and asks for LoginActivity, which started() then
        // takes.
        assertFalse(UserManager.getInstance().isLogin());
        LoginActivity login = started(LoginActivity.class);
        logInByPassword(login, phone, "abc123");
        await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        ModifyPwdActivity change = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        assertEquals("修改密码", title(change));
        changePassword(change, null, "def456");
        await(change::isFinishing);
        assertFalse(UserManager.getInstance().isLogin());
        login = started(LoginActivity.class);

        // Tab 1 is the password tab, which offers the forget link.
        switchTab(login, 1);
        click(login, R.id.tv_forget_pwd);
        ModifyPwdActivity forget = started(ModifyPwdActivity.class);
        assertEquals("忘记密码", title(forget));
        // The forget screen is given the phone, so the code goes to it and not to a logged-in
        // user.
        changePassword(forget, phone, "ghi789");
        await(forget::isFinishing);

        // After the reset the old password must be refused and only the new one accepted.
        logInByPassword(login, phone, "def456");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logInByPassword(login, phone, "ghi789");
        await(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void theTokenIsRefreshedOnStart() {
        logInByCode(newPhone());
        String token = UserManager.getInstance().getUserToken();
        // A launch alone must replace the stored token while keeping the user logged in.
        AppHost.launch();
        AppHost.next(1000);
        await(() -> !token.equals(UserManager.getInstance().getUserToken()));
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aSessionEndedElsewhereShowsTheTipThatLeadsToLogIn() {
        String phone = newPhone();
        logInByCode(phone);
        // The same phone signs in on another device, which ends this session on the backend.
        DasSystemService api = DasSystemApi.getInstance().getService();
        LoginReq req = new LoginReq();
        req.setLoginMode(1);
        req.setPhone(phone);
        req.setVerificationCode(code(phone, () -> api.verificationCode(new VerificationReq(phone, "4")).blockingFirst()));
        assertEquals("200", api.login(req).blockingFirst().getStatus());

        List<TokenChangeEvent> ended = new ArrayList<>();
        // Subscribed before launch so that every TokenChangeEvent of the ended session is counted.
        RxBus.getInstance().toObservable(TokenChangeEvent.class).subscribe(ended::add);
        AppHost.launch();
        MainActivity main = started(MainActivity.class);
        Activity tip = started(TokenChangeTipDialogActivity.class);
        assertEquals("账号已在其他设备登录", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());

        // 我的 makes two more requests with the ended token; the session still shows one tip.
        int before = ended.size();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Waits for at least two more events, then checks that none of them asked for another tip.
        // startedCount also clears every request still kept.
        await(() -> ended.size() >= before + 2);
        AppHost.idle(0);
        assertEquals(0, startedCount(TokenChangeTipDialogActivity.class));

        // Confirming the tip asks for LoginActivity once, finishes the tip and logs the user out.
        click(tip, R.id.tv_sure);
        AppHost.idle(500);
        assertEquals(1, startedCount(LoginActivity.class));
        assertTrue(tip.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theLogInScreenRefusesBadInput() {
        LoginActivity login = openLogin();
        click(login, R.id.iv_cb);
        assertFalse(login.findViewById(R.id.tv_get_verify).isEnabled());
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        click(login, R.id.tv_get_verify);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits are too short, so the code button stays disabled and submitting shows
        // "手机号码无效".
        type(login, R.id.et_account, "1380000");
        type(login, R.id.et_pwd, "123456");
        assertFalse(login.findViewById(R.id.tv_get_verify).isEnabled());
        submit(login);
        assertEquals("手机号码无效", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(login, R.id.et_account, phone);
        String code = code(phone, () -> click(login, R.id.tv_get_verify));
        // Picks a code certain to be wrong: "111111" if the real one is "000000", otherwise
        // "000000".
        type(login, R.id.et_pwd, code.equals("000000") ? "111111" : "000000");
        submit(login);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());

        // A new phone has no account, so a password log-in is refused and the screen stays open.
        logInByPassword(login, newPhone(), "abc123");
        await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    // ---- helpers -------------------------------------------------------------------------------

    public static String newPhone() {
        // For example, nextPhone 123456 gives "13900123456"; the % 100000000 keeps the suffix to
        // eight digits.
        return String.format("139%08d", nextPhone++ % 100000000);
    }

    /** From the start: the BBS tab, logged out, offers log-in. */
    public static LoginActivity openLogin() {
        AppHost.launch();
        // Logged out, the BBS tab shows a retry view whose tap asks for LoginActivity.
        bbs(AppHost.next(1000)).findViewById(R.id.error_retry_view).performClick();
        return (LoginActivity) AppHost.next(0);
    }

    /** The BBS tab's view on the main screen. */
    public static View bbs(Activity main) {
        for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BbsFragment) {
                return fragment.getView();
            }
        }
        // Thrown when MainActivity holds no BbsFragment.
        throw new AssertionError("no BBS tab");
    }

    private static void logInByCode(String phone) {
        logInByCode(openLogin(), phone);
    }

    public static void logInByCode(LoginActivity login, String phone) {
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, code(phone, () -> click(login, R.id.tv_get_verify)));
        click(login, R.id.iv_cb);
        submit(login);
        await(login::isFinishing);
    }

    private static void logInByPassword(LoginActivity login, String account, String password) {
        switchTab(login, 1);
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, password);
        submit(login);
    }

    private static void switchTab(LoginActivity login, int position) {
        // The first child of R.id.tab holds one view per tab, so position indexes the tabs from 0.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) login.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(position).performClick();
    }

    private static void changePassword(ModifyPwdActivity screen, String phone, String password) {
        if (phone != null) {
            type(screen, R.id.et_phone, phone);
        }
        // With no phone given, the code goes to the logged-in user's phone.
        String user = phone != null ? phone : UserManager.getInstance().getUserInfo().getPhone();
        type(screen, R.id.et_verify, code(user, () -> click(screen, R.id.tv_get_verify)));
        type(screen, R.id.et_pwd_one, password);
        type(screen, R.id.et_pwd_two, password);
        submit(screen);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title_toolbar)).getText().toString();
    }

    /** The code in the text message that the backend stand-in sends to the phone when asked. */
    private static String code(String phone, Runnable ask) {
        // Without the earlier message, an old code already on the server could be taken as the new
        // one.
        String before = BackendServer.lastSms(phone);
        ask.run();
        String sms = await(() -> {
            String last = BackendServer.lastSms(phone);
            return last == null || last.equals(before) ? null : last;
        });
        // The first run of six digits is the code; failing to find one fails the test.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{6}").matcher(sms);
        assertTrue(m.find());
        return m.group();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The screen that the app asked for, of the given class, started. Requests for other screens
     * are kept for a later look, as the app may ask for them first (each start in a test makes a
     * new main screen, and each one listens).
     */
    private <T extends Activity> T started(Class<T> screen) {
        // Retries through await until a request for this screen is among those collected, then
        // builds and sets it up with that request's intent.
        return await(() -> {
            Intent intent = take(screen);
            return intent == null ? null : Robolectric.buildActivity(screen, intent).setup().get();
        });
    }

    /** How many of the screens that the app asked for since the last look are of the given class. */
    private int startedCount(Class<? extends Activity> screen) {
        int count = 0;
        // Takes every request for the screen, then drops all kept requests, so the next look sees
        // only new ones.
        while (take(screen) != null) {
            count++;
        }
        asked.clear();
        return count;
    }

    /** The first request for the given screen that no look has taken yet, or null. */
    private Intent take(Class<? extends Activity> screen) {
        Intent intent;
        // Moves every request from Robolectric's queue into asked, oldest first, so requests for
        // other screens wait for a later look.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            asked.add(intent);
        }
        for (Intent request : asked) {
            if (request.getComponent().getClassName().equals(screen.getName())) {
                // Returning right after the removal keeps the for-each loop from going on over the
                // changed list.
                asked.remove(request);
                return request;
            }
        }
        return null;
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles at once so that what the click posts runs before the next step.
        AppHost.idle(0);
    }

    /** Submit buttons take one tap a second (FastClickUtil). */
    private static void submit(Activity screen) {
        // 1001 ms is just over the one second that FastClickUtil requires between taps.
        sleep(1001);
        click(screen, R.id.btn_submit);
    }

    static <T> T await(Supplier<T> value) {
        // A value counts when it is non-null and not Boolean.FALSE. Each of the 400 tries idles
        // with 50 and then sleeps 50 ms, so the test fails after at least 20 seconds of sleep.
        for (int i = 0; i < 400; i++) {
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            AppHost.idle(50);
            sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test as an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
