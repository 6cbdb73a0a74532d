package com.belvivia.baoli;

import android.os.Looper;

import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.util.RxTimerUtil;
import com.bumptech.glide.Glide;

import io.reactivex.subjects.PublishSubject;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Each test starts as a new process of the app would: Robolectric resets Android, and this resets
 * the app's and libraries' static state that outlives a test. Without it the last tests' screens
 * and Applications (never destroyed by Robolectric) still hear RxBus, a test that ended within a
 * ButterKnife click leaves every later click ignored, Glide's threads work on a torn-down
 * Application, and their countdowns (RxTimerUtil) tick on: Robolectric runs a tick that lands in
 * the next test's set-up before that test's ActivityThread exists, and its text layout fails the
 * test. Robolectric runs this before each test's Application is created.
 */
public class FreshStart implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            set(RxBus.class.getDeclaredField("bus"), RxBus.getInstance(), PublishSubject.create().toSerialized());
            if (Looper.getMainLooper() != null) { // else no click has loaded ButterKnife's listener yet
                set(Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled"), null, true);
            }
            Field timers = RxTimerUtil.class.getDeclaredField("sTimers");
            timers.setAccessible(true);
            for (Object tag : new ArrayList<>(((Map<?, ?>) timers.get(null)).keySet())) {
                RxTimerUtil.cancel((String) tag);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Glide.tearDown();
    }

    private static void set(Field field, Object owner, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(owner, value);
    }
}
