/*
 * Binds MainActivity's view pager and tab layout fields to the views with those ids, and sets both
 * fields back to null in unbind.
 */
package com.belvivia.baoli;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.baoli.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type, naming the field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTab = null;
  }
}
