package com.belvivia.baoli.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Repeating timers on the main thread, each kept under a tag until cancelled. Starting a tag that
 * runs replaces it.
 */
public class RxTimerUtil {

    private static final Map<String, Disposable> sTimers = new HashMap<>();

    /**
     * Calls next with the tick count (0, 1, 2, ...) after delay ms, then every period ms.
     */
    public static void interval(long delay, long period, String tag, Consumer<Long> next) {
        cancel(tag);
        sTimers.put(tag, Observable.interval(delay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next));
    }

    public static void cancel(String tag) {
        Disposable timer = sTimers.remove(tag);
        if (timer != null) {
            timer.dispose();
        }
    }
}
