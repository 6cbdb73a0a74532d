package com.belvivia.baoli;

import android.os.Looper;

import com.belvivia.baoli.base.RxBus;
import com.bumptech.glide.Glide;

import io.reactivex.subjects.PublishSubject;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Each test starts as a new process of the app would: Robolectric resets Android, and this resets
 * the app's and libraries' static state that outlives a test. Without it the last tests' screens
 * and Applications (never destroyed by Robolectric) still hear RxBus, a test that ended within a
 * ButterKnife click leaves every later click ignored, and Glide's threads work on a torn-down
 * Application. Robolectric runs it before each test's Application is created.
 */
public class FreshStart implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            set(RxBus.class.getDeclaredField("bus"), RxBus.getInstance(), PublishSubject.create().toSerialized());
            if (Looper.getMainLooper() != null) { // else no click has loaded ButterKnife's listener yet
                set(Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled"), null, true);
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
