/*
 * Looks up MachineFragment's refresh layout, status view, list and toolbar by id in the given root
 * and stores them in the fragment's bound fields; unbind sets them back to null.
 * findRequiredViewAsType throws if an id is missing or has another type, so the layout must
 * contain all four views. Only one unbind is allowed; a second one throws because target is
 * already null.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MachineFragment_ViewBinding implements Unbinder {
    private MachineFragment target;

    public MachineFragment_ViewBinding(MachineFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        MachineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mMvLoad = null;
        target.mRv = null;
        target.mToolbar = null;
    }
}
