package com.belvivia.baoli.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.belvivia.baoli.MyApplication;

/**
 * Short messages to the user, shown over whichever screen is open.
 */
public class ToastUtils {

    /**
     * A short toast in the middle of the screen. Empty text shows nothing.
     */
    public static void showCustomTxtToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A short toast at the system's place. Empty text shows nothing.
     */
    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
