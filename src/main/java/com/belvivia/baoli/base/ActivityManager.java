package com.belvivia.baoli.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's open activities, in the order they were created. BaseActivity adds and removes each.
 */
public class ActivityManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes every open activity of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity whose class is not one of those kept.
     */
    public static void finishOtherAllActivity(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!kept.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every activity is finished and the process ends.
     */
    public static void AppExit(Context context) {
        finishOtherAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
