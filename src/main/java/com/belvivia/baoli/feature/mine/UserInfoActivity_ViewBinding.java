/*
 * Assigns UserInfoActivity's toolbar and user-info list fields from views found by id under a root
 * view, which by default is the window's decor view, and sets those fields back to null in unbind.
 */
package com.belvivia.baoli.feature.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mRvUserInfo = Utils.findRequiredViewAsType(source, R.id.rv_user_info, "field 'mRvUserInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRvUserInfo = null;
    }
}
