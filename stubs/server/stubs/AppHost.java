package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.eclipse.paho.android.service.MqttService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/**
 * Stands in for Android as the app's host, inside Robolectric (which has already created the
 * manifest's Application): it starts the manifest's launcher activity, and then each activity
 * that the app's own code asks for. It holds no app logic. Used by the start command and tests.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the activity that the manifest names as launcher, as a tap on the app's icon does.
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        bindServices();
        // Android lists the app's own running process (MyApplication looks its name up).
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null)));
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Lets the app run for the given time, then starts the activity that it asked for last, or
     * returns null if it asked for none.
     */
    public static Activity next(long millis) {
        idle(millis);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * Lets the app bind the manifest's service (Paho's MqttService) as Android would: the real
     * service, created by Robolectric, hands its binder to each bindService call.
     */
    public static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.setupService(MqttService.class);
        Intent intent = new Intent(app, MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(intent));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
