/*
 * Attaches SuggestionActivity's toolbar field and routes clicks on the add button to submit(),
 * then undoes both on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.belvivia.baoli.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomToolbar;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnAdd;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'submit'");
    btnAdd = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener drops the button's reference to the activity through the click
    // callback.
    btnAdd.setOnClickListener(null);
    btnAdd = null;
  }
}
