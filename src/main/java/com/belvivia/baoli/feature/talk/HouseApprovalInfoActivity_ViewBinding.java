/*
 * Binds HouseApprovalInfoActivity's toolbar, status view, list and operation container from a view
 * tree to the activity's fields, and clears them again on unbind.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;

public class HouseApprovalInfoActivity_ViewBinding implements Unbinder {
    private HouseApprovalInfoActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's views must already be in its
     * window when this runs.
     */
    public HouseApprovalInfoActivity_ViewBinding(HouseApprovalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseApprovalInfoActivity_ViewBinding(HouseApprovalInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mLlContain = Utils.findRequiredViewAsType(source, R.id.ll_opera_container, "field 'mLlContain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HouseApprovalInfoActivity target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mMvLoad = null;
        target.mRv = null;
        target.mLlContain = null;
    }
}
