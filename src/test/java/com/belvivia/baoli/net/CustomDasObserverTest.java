/*
 * Sends requests through DasSystemApi's service, moves the replies to the main thread with
 * RxUtils.io2Main, and records which CustomDasObserver callback fires. call() spins the main
 * looper until one of the callbacks arrives. One test signs in with the code from a real SMS, and
 * the other with a code no SMS carried.
 */
package com.belvivia.baoli.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.req.LoginReq;
import com.belvivia.baoli.model.req.VerificationReq;
import com.belvivia.baoli.util.RxUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import stubs.Stubs;
import stubs.backend.BackendServer;

/** Calls through DasSystemApi reach the backend stand-in; CustomDasObserver sorts the replies. */
@RunWith(RobolectricTestRunner.class)
public class CustomDasObserverTest {

    /**
     * A random eleven-digit number. 10000000 plus at most 89999999 always gives eight digits; a
     * random value of 0.5 gives 10000000 + 44999999, so the phone is 13954999999. Each test
     * instance gets a new one.
     */
    private final String phone = "139" + (10000000 + (int) (Math.random() * 89999999));

    @Before
    public void setUp() {
        Stubs.startAll();
    }

    /** Waits on the main looper for the observer's callback: {data, "onResult"} or {message, status}. */
    private static <T> Object[] call(Observable<ApiResult<T>> call) {
        // Slot 0 takes the data or the error message, and slot 1 takes "onResult" or the status
        // code, so slot 1 tells the two outcomes apart.
        Object[] reply = new Object[2];
        call.compose(RxUtils.io2Main()).subscribe(new CustomDasObserver<T>() {
            @Override
            public void onResult(T t) {
                reply[0] = t;
                reply[1] = "onResult";
            }

            @Override
            public void onFail(String errorMsg, String code) {
                reply[0] = errorMsg;
                reply[1] = code;
            }
        });
        // Idles the main looper until a callback has set reply[1], for at most ten seconds. On a
        // timeout both slots stay null, and the caller's asserts fail.
        for (long end = System.currentTimeMillis() + 10000; reply[1] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply;
    }

    @Test
    public void codeSentAndSignedInReachOnResult() {
        DasSystemService service = DasSystemApi.getInstance().getService();
        assertEquals("onResult", call(service.verificationCode(new VerificationReq(phone, "4")))[1]);
        String sms = BackendServer.lastSms(phone);
        LoginReq req = new LoginReq();
        req.setLoginMode(1);
        req.setPhone(phone);
        // The regex keeps the first run of six digits after any leading non-digits, so a text
        // "code 123456, valid 5 minutes" gives 123456. A text that doesn't match is left whole.
        req.setVerificationCode(sms.replaceAll("\\D*(\\d{6}).*", "$1"));

        Object[] reply = call(service.login(req));
        assertEquals("onResult", reply[1]);
        UserInfo user = (UserInfo) reply[0];
        assertEquals(phone, user.getPhone());
        assertFalse(user.getToken().isEmpty());
        assertEquals("1", user.getIsRegister());
    }

    @Test
    public void failingStatusReachesOnFailWithTheServersMessage() {
        LoginReq req = new LoginReq();
        req.setLoginMode(1);
        req.setPhone(phone);
        // With a code no SMS carried, the server answers status 500 with its message, and
        // CustomDasObserver passes these to onFail as the message and the code.
        req.setVerificationCode("000000");

        Object[] reply = call(DasSystemApi.getInstance().getService().login(req));
        assertEquals("验证码错误", reply[0]);
        assertEquals("500", reply[1]);
    }
}
