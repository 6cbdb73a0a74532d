/*
 * Injects ModifyUserNameActivity's toolbar and name field by id, searching from the window's decor
 * view when no root is given. No click listeners are bound here; the screen attaches its own
 * submit listener in buildToolbar. unbind nulls both fields and throws on a second call.
 */
package com.belvivia.baoli.feature.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;

public class ModifyUserNameActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind finds null and throws.
     */
    private ModifyUserNameActivity target;

    public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", CustomEditText.class);
    }

    @Override
    public void unbind() {
        ModifyUserNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mEtName = null;
    }
}
