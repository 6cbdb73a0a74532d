/*
 * Builds one settings prompt from a list of permissions: each is turned into a readable label,
 * repeated labels are merged, and the dialog's positive button opens the system's detail page for
 * this app.
 */
package com.belvivia.baoli.base.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tells the user which permissions were refused for good and offers the app's system settings,
 * where they can be turned on.
 */
public class PermissionUtil {

    private final Activity mActivity;

    private PermissionUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * A new helper on each call, bound to the activity that shows the dialog and starts the
     * settings screen.
     */
    public static PermissionUtil getInstance(Activity activity) {
        return new PermissionUtil(activity);
    }

    public void permissionDialog(String[] permissions, boolean cancelable) {
        // Keeps first-seen order and drops repeats, so CAMERA, READ_EXTERNAL_STORAGE and
        // WRITE_EXTERNAL_STORAGE give the message list 相机、存储.
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            names.add(label(permission));
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("权限申请")
                .setMessage("请在设置中开启" + String.join("、", names) + "权限，以便正常使用此功能")
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // The package URI points the settings screen at this app's own page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", mActivity.getPackageName(), null));
                    mActivity.startActivity(intent);
                })
                .show();
    }

    private static String label(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_PHONE_STATE:
                return "电话";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            // A permission without a label is shown by its raw name.
            default:
                return permission;
        }
    }
}
