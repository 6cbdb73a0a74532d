/*
 * Plain loading dialog built from the loading_dialog style and the loading layout. The back key
 * can cancel it, but a tap outside cannot.
 */
package com.belvivia.baoli.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.belvivia.baoli.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
    }
}
