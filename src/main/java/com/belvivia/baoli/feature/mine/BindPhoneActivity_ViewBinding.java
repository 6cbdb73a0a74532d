/*
 * Wires BindPhoneActivity to its layout with ButterKnife. Each required view is looked up by id
 * and cast into the activity's field. The four clickable views get debounced listeners that all
 * forward to onViewClick. The one-argument constructor searches from the window's decor view.
 * unbind clears the fields and listeners once; a second call throws because target is already
 * null.
 */
package com.belvivia.baoli.feature.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, and that is how a repeated unbind is detected.
     */
    private BindPhoneActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View view7f09012f;
    private View view7f090130;
    private View view7f0902c0;
    private View view7f090081;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // The decor view is the root of the whole window, so every id in the activity layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        // The description names both the field and the click method, because this view serves
        // both.
        view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mIvAccountDel' and method 'onViewClick'");
        target.mIvAccountDel = Utils.castView(view, R.id.iv_clear_account, "field 'mIvAccountDel'", ImageView.class);
        view7f09012f = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot, for example,
        // start the countdown twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvPwdDel' and method 'onViewClick'");
        target.mIvPwdDel = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvPwdDel'", ImageView.class);
        view7f090130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvVerify' and method 'onViewClick'");
        target.mTvVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvVerify'", TextView.class);
        view7f0902c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mEtAccount = null;
        target.mIvAccountDel = null;
        target.mEtPwd = null;
        target.mIvPwdDel = null;
        target.mTvVerify = null;
        target.mBtnSubmit = null;

        // Removing the listeners stops these views from calling back into the released activity.
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
        view7f090130.setOnClickListener(null);
        view7f090130 = null;
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
    }
}
