/*
 * Looks up the toolbar and preview pager of PhotoViewPageActivity, either in the window's decor
 * view or in a given root view, and stores them in the activity's fields. unbind clears both.
 */
package com.belvivia.baoli.feature.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;
import com.luck.picture.lib.widget.PreviewViewPager;

public class PhotoViewPageActivity_ViewBinding implements Unbinder {
  private PhotoViewPageActivity target;

  public PhotoViewPageActivity_ViewBinding(PhotoViewPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewPageActivity_ViewBinding(PhotoViewPageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", PreviewViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoViewPageActivity target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.viewPager = null;
  }
}
