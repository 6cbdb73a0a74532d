/*
 * Binds LoginActivity's views and click handlers onto the activity, and later clears them again.
 * The constructor looks up each view by id under a root view and assigns it to the activity's
 * fields. Every clickable view is routed to the single target.onViewClick, which must tell clicks
 * apart by the view it is passed. Clickable views are also held in this object's own fields so
 * that unbind can remove their listeners. unbind must follow construction and run only once, since
 * a second call throws.
 */
package com.belvivia.baoli.feature.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.CustomEditText;
import com.flyco.tablayout.CommonTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null as its already-cleared marker.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same holds for the view fields below.
   */
  private View tvGetVerifyView;

  private View tvForgetPwdView;

  private View btnSubmitView;

  private View ivCbView;

  private View ivShowPwdView;

  private View ivCloseView;

  private View tvAgreeView;

  private View tvLinkView;

  private View tvLink2View;

  /**
   * Uses the window's decor view as the lookup root, so every id must be in the activity's content
   * and setContentView must already have run.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted text only names the field in that error message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", CommonTabLayout.class);
    target.mTvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_account_tip, "field 'mTvAccountTip'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", CustomEditText.class);
    target.mTvPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tip, "field 'mTvPwdTip'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", CustomEditText.class);
    // One lookup serves both the field and the click binding; the cast is done separately so its
    // error message names the field alone.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvVerify' and method 'onViewClick'");
    target.mTvVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvVerify'", TextView.class);
    tvGetVerifyView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap fires onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cb, "field 'mCb' and method 'onViewClick'");
    target.mCb = Utils.castView(view, R.id.iv_cb, "field 'mCb'", ImageView.class);
    ivCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hide_show_pwd_one, "field 'mIvShowPwd' and method 'onViewClick'");
    target.mIvShowPwd = Utils.castView(view, R.id.ic_hide_show_pwd_one, "field 'mIvShowPwd'", ImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlProtocols = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'mLlProtocols'", LinearLayout.class);
    // The close, agree and two link views get click handlers but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onViewClick'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link2, "method 'onViewClick'");
    tvLink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the activity's fields can still be
    // nulled below.
    LoginActivity target = this.target;
    // A second unbind finds target null and fails here, before it can reach the view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.mTab = null;
    target.mTvAccountTip = null;
    target.mEtAccount = null;
    target.mTvPwdTip = null;
    target.mEtPwd = null;
    target.mTvVerify = null;
    target.mTvForgetPwd = null;
    target.mBtnSubmit = null;
    target.mCb = null;
    target.mIvShowPwd = null;
    target.mLlProtocols = null;

    // Removing each listener drops the anonymous class that holds target, so a view that outlives
    // this binding does not keep the activity reachable.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCbView.setOnClickListener(null);
    ivCbView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvLink2View.setOnClickListener(null);
    tvLink2View = null;
  }
}
