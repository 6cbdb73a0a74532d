/*
 * Connects BbsFragment's status-view field to the view with id mv_load under the given root, and
 * clears both that field and the target reference on unbind.
 */
package com.belvivia.baoli.feature.bbs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.loading.MultipleStatusView;

public class BbsFragment_ViewBinding implements Unbinder {
    private BbsFragment target;

    public BbsFragment_ViewBinding(BbsFragment target, View source) {
        this.target = target;

        target.mMvLoad = Utils.findRequiredViewAsType(source, R.id.mv_load, "field 'mMvLoad'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        BbsFragment target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMvLoad = null;
    }
}
