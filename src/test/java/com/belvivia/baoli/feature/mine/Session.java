package com.belvivia.baoli.feature.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.abb.AddHouseReq;
import com.belvivia.baoli.model.req.LoginReq;
import com.belvivia.baoli.model.req.VerificationReq;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.DasSystemService;
import com.belvivia.baoli.net.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.Stubs;
import stubs.backend.BackendServer;

/** Test helpers: a user logged in on the backend stand-in by SMS code, and waiting on the main looper. */
public final class Session {

    private Session() {
    }

    public static DasSystemService api() {
        return DasSystemApi.getInstance().getService();
    }

    /** Starts the stand-ins and logs a new phone in; the user is stored as the app stores it. */
    public static UserInfo login() {
        Stubs.startAll();
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        api().verificationCode(new VerificationReq(phone, "4")).blockingFirst();
        LoginReq req = new LoginReq();
        req.setLoginMode(1);
        req.setPhone(phone);
        req.setVerificationCode(BackendServer.lastSms(phone).replaceAll("\\D*(\\d{6}).*", "$1"));
        UserInfo user = api().login(req).blockingFirst().getData();
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    /** The logged-in user applies for room C1B2U1R202 (1单元 202 of 2栋) in the given role (1 owner, 2 family). */
    public static void applyForRoom(UserInfo user, int role) {
        AddHouseReq req = new AddHouseReq();
        req.setCellId("C1");
        req.setBuildingId("C1B2");
        req.setUnitId("C1B2U1");
        req.setRoomId("C1B2U1R202");
        req.setUserRole(role);
        req.setTrueName("张三");
        req.setIdentityCard("110101199003074477");
        req.setPhone(user.getPhone());
        req.setUserId(user.getId());
        api().submit(req).blockingFirst();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static boolean await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click listeners ignore every click until
     * a message they post has run, and a test that ends before it leaves them off for the next.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app asked for last, as Android would. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }
}
