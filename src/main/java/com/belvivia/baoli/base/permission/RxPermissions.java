/*
 * requestEachCombined defers the work until subscription, then request checks each permission:
 * granted ones answer at once, and the rest each get a subject from the shared fragment and are
 * asked for in one system request. The merged answers are gathered into a single list and folded
 * by combine into one Permission.
 */
package com.belvivia.baoli.base.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks for runtime permissions and answers through an Observable. The request goes through a
 * headless fragment added to the activity on first use, always on the main thread, whatever
 * thread the caller subscribes on.
 */
public class RxPermissions {

    private static final String TAG = RxPermissions.class.getSimpleName();
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * One Permission for all those asked: granted if every one is granted.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        // buffer waits for exactly one answer per permission asked, so the combined result comes
        // only after the system has answered every one still pending.
        return Observable.defer(() -> request(permissions))
                .buffer(permissions.length)
                .map(RxPermissions::combine)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Permission> request(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(name, true, false)));
            } else {
                // The fragment is looked up only when something must be asked, so a request where
                // all are already granted touches no fragment.
                if (fragment == null) {
                    fragment = getFragment();
                }
                // Subjects are made before requestPermissions, and merge subscribes to them as
                // soon as this method returns, ahead of the system's answer, which comes back
                // through a later callback.
                answers.add(fragment.subjectFor(name));
                asked.add(name);
            }
        }
        if (fragment != null) {
            fragment.requestPermissions(asked.toArray(new String[0]), RxPermissionsFragment.REQUEST_CODE);
        }
        return Observable.merge(answers);
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) fragment;
        }
        RxPermissionsFragment added = new RxPermissionsFragment();
        // commitNow attaches the fragment at once, which requestPermissions needs; the tag lets
        // later calls find and reuse it.
        fm.beginTransaction().add(added, TAG).commitNow();
        return added;
    }

    private static Permission combine(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean granted = true;
        boolean rationale = false;
        for (Permission p : permissions) {
            // Example: CAMERA granted and RECORD_AUDIO denied with rationale give both names
            // joined by a comma, granted false and rationale true.
            names.append(names.length() == 0 ? "" : ", ").append(p.name);
            granted &= p.granted;
            rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
        }
        return new Permission(names.toString(), granted, rationale);
    }
}
