/*
 * Binds MineFragment's list, avatar, name and account views from the fragment's root view. Avatar
 * clicks are debounced and routed to the no-argument onViewClick. unbind nulls the fields, removes
 * the avatar listener, and throws if called a second time.
 */
package com.belvivia.baoli.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.MediumBoldTextView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Kept so that unbind can detach the avatar's listener.
     */
    private View view7f090135;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        View view;
        target.mRvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRvMine'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClick'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClick takes no view because only the avatar id is bound to it.
                target.onViewClick();
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", MediumBoldTextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'mTvAccount'", TextView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMine = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvAccount = null;

        view7f090135.setOnClickListener(null);
        view7f090135 = null;
    }
}
