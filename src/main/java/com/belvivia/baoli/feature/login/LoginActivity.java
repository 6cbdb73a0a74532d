/*
 * Login screen with two tabs: tab 0 logs in by phone number and SMS code, tab 1 by account and
 * RSA-encrypted password. Text and focus listeners keep the submit and send-code buttons enabled
 * only when the inputs allow it. A VerificationCodePresent sends and checks codes, the
 * LoginPresent performs the login, and both report back through the view callbacks below. After
 * login, a user without a cloud-intercom id is first registered with CloudServerRequest, and the
 * returned ids are saved through modifyUserInfo. Only then does doLogin broadcast the success
 * events and close the screen.
 */
package com.belvivia.baoli.feature.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RegisterAppUserRet;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseMvpActivity;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.constant.Constant;
import com.belvivia.baoli.event.IndexRefreshEvent;
import com.belvivia.baoli.event.OnLoginSuccessEvent;
import com.belvivia.baoli.event.RefreshMsgNumEvent;
import com.belvivia.baoli.feature.login.pwd.ModifyPwdActivity;
import com.belvivia.baoli.feature.webview.DasWebViewActivity;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.req.LoginReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.DensityUtils;
import com.belvivia.baoli.util.EditTextUtil;
import com.belvivia.baoli.util.FastClickUtil;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.RSAUtils;
import com.belvivia.baoli.util.RxTimerUtil;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.LoadingView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Description:登陆页面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresent> implements LoginView, VerificationCodeView {

    @BindView(R.id.iv_cb) ImageView mCb;
    @BindView(R.id.et_account) CustomEditText mEtAccount;
    @BindView(R.id.et_pwd) CustomEditText mEtPwd;
    @BindView(R.id.ic_hide_show_pwd_one) ImageView mIvShowPwd;
    @BindView(R.id.tv_get_verify) TextView mTvVerify;
    @BindView(R.id.tab) CommonTabLayout mTab;
    @BindView(R.id.tv_pwd_tip) TextView mTvPwdTip;
    @BindView(R.id.tv_account_tip) TextView mTvAccountTip;
    @BindView(R.id.btn_submit) Button mBtnSubmit;
    @BindView(R.id.tv_forget_pwd) TextView mTvForgetPwd;
    @BindView(R.id.ll_protocol) LinearLayout mLlProtocols;
    /**
     * Second presenter, used for sending and checking SMS codes, kept apart from the MVP presenter
     * returned by createPresent.
     */
    private VerificationCodePresent mVerificationCodePresent;

    /**
     * isPwdOneVisible tracks whether the password shows as plain text; isChecked is the agreement
     * checkbox state, which login() requires only on tab 0.
     */
    private boolean isPwdOneVisible, isChecked;

    /**
     * Seconds left before another code may be requested; 0 means no countdown is running, and the
     * account watcher requires that before it enables send-code.
     */
    private int mCountDownTime;

    @Override protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        mVerificationCodePresent = new VerificationCodePresent();
        // Attaches this activity as its view, so the verify and check callbacks below are the ones
        // it calls.
        mVerificationCodePresent.attach(this);
    }

    @Override protected LoginPresent createPresent() {
        return new LoginPresent();
    }

    @Override protected void initViewAfter() {
        super.initViewAfter();
        initTab();
        initEditText();
    }

    private void initEditText() {
        // The clear icon shows only while the field is focused and non-empty. The tip label shows
        // while the field is focused; INVISIBLE keeps its space, so the layout does not shift.
        mEtAccount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtAccount.setClearIconVisible(mEtAccount.getText().length() > 0);
            } else {
                mEtAccount.setClearIconVisible(false);
            }
            mTvAccountTip.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        });
        mEtAccount.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit needs both fields non-empty, plus the agreement box on the SMS tab (index
                // 0). Example: tab 0, phone and code filled, box unchecked gives a disabled
                // button; the same input on tab 1 gives an enabled one.
                mBtnSubmit.setEnabled(
                    !TextUtils.isEmpty(mEtAccount.getText().toString()) && !TextUtils.isEmpty(mEtPwd.getText().toString())
                        && (mTab.getCurrentTab() != 0 || isChecked));
                // Send-code is enabled only for a valid phone number while no countdown runs, so
                // editing the number mid-countdown cannot re-enable it.
                mTvVerify.setEnabled(StringUtils.isPhone(s.toString()) && mCountDownTime == 0);
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        mEtPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtPwd.setClearIconVisible(mEtPwd.getText().length() > 0);
            } else {
                mEtPwd.setClearIconVisible(false);
            }

            mTvPwdTip.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);

        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same submit rule as the account watcher, repeated so that editing either field
                // refreshes the button. Send-code depends only on the account, so it is left alone
                // here.
                mBtnSubmit.setEnabled(
                    !TextUtils.isEmpty(mEtAccount.getText().toString()) && !TextUtils.isEmpty(mEtPwd.getText().toString())
                        && (mTab.getCurrentTab() != 0 || isChecked));
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_close, R.id.btn_submit, R.id.ic_hide_show_pwd_one, R.id.iv_cb, R.id.tv_forget_pwd, R.id.tv_agree, R.id.tv_get_verify, R.id.tv_link, R.id.tv_link2}) public void onViewClick(
        View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_submit:
                // Taps that FastClickUtil reports as too quick are dropped before any validation
                // or request.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                login();
                break;
            case R.id.ic_hide_show_pwd_one:
                // Visible becomes masked and masked becomes visible. The icon set is ic_show_pwd
                // while the text is masked and ic_hide_pwd while it is shown.
                if (isPwdOneVisible) {
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvShowPwd.setImageResource(R.mipmap.ic_show_pwd);
                } else {
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvShowPwd.setImageResource(R.mipmap.ic_hide_pwd);
                }

                isPwdOneVisible = !isPwdOneVisible;

                // Puts the cursor back at the end of the text after the display change.
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                break;
            case R.id.iv_cb:
            case R.id.tv_agree:
                // The checkbox image and its label text both toggle the agreement.
                isChecked = !isChecked;
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtAccount.getText().toString()) && !TextUtils.isEmpty(
                    mEtPwd.getText().toString()) && isChecked);

                if (isChecked) {
                    // The checked image has no padding; the unchecked one gets 4dp on every side,
                    // converted to pixels by DensityUtils.
                    mCb.setPadding(0, 0, 0, 0);
                    mCb.setImageResource(R.mipmap.ic_check);
                } else {
                    mCb.setPadding(DensityUtils.dp2px(4), DensityUtils.dp2px(4), DensityUtils.dp2px(4), DensityUtils.dp2px(4));
                    mCb.setImageResource(R.mipmap.ic_un_check);
                }
                break;
            case R.id.tv_link:
                // tv_link opens the service agreement and tv_link2 the privacy policy, both in the
                // in-app web view.
                DasWebViewActivity.start(mContext, Constant.SERVER_URL, "服务协议");
                break;
            case R.id.tv_link2:
                DasWebViewActivity.start(mContext, Constant.PROTOCOL_URL, "隐私政策");
                break;
            case R.id.tv_forget_pwd:
                ModifyPwdActivity.start(mContext);
                break;
            case R.id.tv_get_verify:
                verifyCode();
                break;
        }
    }

    /**
     * Checks the account field as a phone number before asking for a code. The button stays
     * disabled until verifySendSuccess or verifySendFail re-enables it, which blocks duplicate
     * sends.
     */
    private void verifyCode() {
        String phone = mEtAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomTxtToast("请输入手机号");
            return;
        }

        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showCustomTxtToast("请输入正确的手机号");
            return;
        }

        // The same "4" goes to checkVerify in login(), so the send and check requests carry the
        // same value.
        mVerificationCodePresent.verificationCode(phone, "4");

        LoadingView.getInstance(mContext).showLoading();
        mTvVerify.setEnabled(false);
    }

    /**
     * Checks run in this order: account present, phone format on the SMS tab, code or password
     * present, agreement on the SMS tab. The first failure shows a toast and returns before the
     * loading dialog appears.
     */
    private void login() {
        boolean isSms = mTab.getCurrentTab() == 0;
        String account = mEtAccount.getText().toString();
        String pwd = mEtPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCustomTxtToast(isSms ? "请输入手机号" : "请输入账号");
            return;
        }

        if (isSms && !StringUtils.isPhone(account)) {
            ToastUtils.showCustomTxtToast("手机号码无效");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showCustomTxtToast(isSms ? "请输入验证码" : "请输入密码");
            return;
        }

        if (!isChecked && mTab.getCurrentTab() == 0) {
            ToastUtils.showCustomTxtToast("请先勾选注册协议");
            return;
        }

        // SMS login takes two steps: the code is checked here, and checkVerifySuccess then sends
        // the login with mode 1. The account tab logs in directly with mode 2.
        if (isSms) {
            // 校验短信验证码
            mVerificationCodePresent.checkVerify(account, pwd, "4");
        } else {
            LoginReq loginReq = new LoginReq();
            loginReq.setLoginMode(2);
            loginReq.setPhone(account);

            try {
                // The password is encrypted with RSAUtils and the key string below before it is
                // set on the request.
                pwd = RSAUtils.encrypt(pwd,
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMOsxa7ZWzjjuOIiBbow9F6+PYVzEWdL\nxT9IU8JiF22jWKGwZits9pI7DKtMY/YkoXx4OImWDophEPlMlI4zdXkCAwEAAQ==");
            } catch (Exception e) {
                e.printStackTrace();
            }

            loginReq.setPassword(pwd);

            mPresent.login(loginReq);
        }

        // Shown for both branches. Each failure callback cancels it, while the success path ends
        // in finish().
        LoadingView.getInstance(mContext).showLoading();
    }

    private void doLogin() {
        // Users whose isRegister is "1" see the registration-success text, all others the
        // login-success text. Three RxBus events then let other screens refresh their
        // login-dependent state before this screen closes.
        ToastUtils.showCustomTxtToast(TextUtils.equals(UserManager.getInstance().getUserInfo().getIsRegister(), "1") ? "注册成功" : "登录成功");
        RxBus.getInstance().post(new OnLoginSuccessEvent());
        RxBus.getInstance().post(new IndexRefreshEvent());
        RxBus.getInstance().post(new RefreshMsgNumEvent());
        finish();
    }

    // 登录成功 -----------------------------------------------------------
    @Override public void loginSuccess(UserInfo userInfo) {
        // Stored first so that the registration callback can read the user back from UserManager
        // and add the cloud ids to it.
        UserManager.getInstance().setUserInfo(userInfo);
        if (userInfo != null) {
            // 判断登录用户是否存在如果不存在注册
            if (TextUtils.isEmpty(userInfo.getAbbUserId())) {
                // Registers the current account-field text with the cloud service. On success the
                // returned user id, customer id and password are copied into the stored user and
                // sent to the server by modifyUserInfo, which completes the login. On failure the
                // stored user is cleared, so the account is not left logged in without cloud ids.
                CloudServerRequest.registerAppUser("YOUR_CLOUD_APP_ID", "YOUR_CLOUD_APP_SECRET", mEtAccount.getText().toString(), "", (status, ret) -> {
                    if (status) {
                        RegisterAppUserRet reg = (RegisterAppUserRet)ret;
                        LogUtils.d(reg.getCustomerId());

                        UserInfo info = UserManager.getInstance().getUserInfo();
                        info.setAbbUserId(reg.getUserId());
                        info.setAbbAccountId(reg.getCustomerId());
                        info.setAbbAccountPwd(reg.getCustomerPwd());
                        UserManager.getInstance().setUserInfo(info);
                        modifyUserInfo(info);
                    } else {
                        LoadingView.getInstance(mContext).cancel();
                        ToastUtils.showCustomTxtToast("注册云对讲失败");
                        UserManager.getInstance().clearUserInfo();
                    }
                });
            } else {
                // The user already has a cloud id, so login completes at once.
                doLogin();
            }
        } else {
            // A null user ends the attempt with the loading dialog cancelled and no toast.
            LoadingView.getInstance(mContext).cancel();
        }
    }

    @Override public void loginFail(String msg) {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast(msg);
    }

    // 验证码验证 ---------------------------------------------------------
    @Override public void verifySendSuccess() {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast("验证码发送成功");
        // The countdown ticks keep the button disabled while mCountDownTime is above 0, whatever
        // setEnabled(true) on the next line does.
        startCountDown();
        mTvVerify.setEnabled(true);
    }

    @Override public void verifySendFail(String message) {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast(message);
        // Re-enables send-code so the user can retry; no countdown starts.
        mTvVerify.setEnabled(true);

    }

    @Override public void checkVerifySuccess() {
        // Second step of SMS login: builds a mode-1 request from the current field values, with
        // the second field sent as the verification code. The loading dialog from login() stays up
        // until loginSuccess or loginFail.
        LoginReq loginReq = new LoginReq();
        loginReq.setLoginMode(1);
        loginReq.setPhone(mEtAccount.getText().toString());
        loginReq.setVerificationCode(mEtPwd.getText().toString());
        mPresent.login(loginReq);
    }

    @Override public void checkVerifyFail(String message) {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast(message);
    }

    // 开始 60S 读秒 -------------------------------------------------------
    private void startCountDown() {
        // Trace: the tick that sees 60 shows "60S" and stores 59, and so on down to the tick that
        // sees 1 and shows "1S". The next tick sees 0, shows the resend text, re-enables the
        // button only for a valid phone number and cancels the timer tagged "LoginActivity".
        // mCountDownTime then stays 0, as the account watcher requires.
        mCountDownTime = 60;
        RxTimerUtil.interval(0, 1000, "LoginActivity", next -> {
            if (mCountDownTime > 0) {
                mTvVerify.setEnabled(false);
                mTvVerify.setText(mCountDownTime-- + "S");
            } else {
                mTvVerify.setText("重新发送");
                mTvVerify.setEnabled(StringUtils.isPhone(mEtAccount.getText().toString()));
                RxTimerUtil.cancel("LoginActivity");
            }
        });
    }

    @Override public int getLayoutId() {
        return R.layout.activity_login;
    }

    private void initTab() {
        // Tab 0 is phone/SMS and tab 1 is account/password. login() and the watchers test this
        // position index.
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new LoginTabBean("手机号登录"));
        customTabEntities.add(new LoginTabBean("账号登录"));
        mTab.setTabData(customTabEntities);
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                changeLoginType(position == 0);
                // Clearing both fields fires the text watchers, which recompute the submit and
                // send-code state under the new tab.
                mEtAccount.setText("");
                mEtPwd.setText("");

                mEtAccount.setInputType(position == 0 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
                mEtAccount.setFilters(EditTextUtil.getFilters(position == 0 ? 11 : 100));

                mEtPwd.setInputType(position == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Codes are shown as plain text and passwords masked. isPwdOneVisible and the eye
                // icon are reset to match the masked state.
                mEtPwd.setTransformationMethod(position == 0 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                isPwdOneVisible = false;
                mIvShowPwd.setImageResource(R.mipmap.ic_show_pwd);
                mEtPwd.setFilters(EditTextUtil.getFilters(position == 0 ? 8 : 12));

                // The agreement row appears only on the SMS tab, which is also the only tab where
                // login() requires the checkbox.
                mLlProtocols.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mBtnSubmit.setText(position == 0 ? "登录/注册" : "登录");
            }

            @Override public void onTabReselect(int position) {

            }
        });
    }

    private void changeLoginType(boolean sms) {
        // Send-code belongs to the SMS tab; show-password and forgot-password belong to the
        // account tab.
        mTvVerify.setVisibility(sms ? View.VISIBLE : View.GONE);
        mIvShowPwd.setVisibility(sms ? View.GONE : View.VISIBLE);
        mTvForgetPwd.setVisibility(sms ? View.GONE : View.VISIBLE);
        mEtAccount.setHint(sms ? "请输入手机号" : "请输入账号");
        mEtPwd.setHint(sms ? "请输入验证码" : "请输入密码");
        mTvAccountTip.setText(sms ? "请输入手机号" : "请输入账号");
        mTvPwdTip.setText(sms ? "请输入验证码" : "请输入密码");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused text field, hides the keyboard and clears focus
        // on both fields, which also hides their clear icons and tips through the focus listeners.
        // The event is always passed on to super, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // view is non-null here, because isShouldHideInput returns false for anything
                    // that is not an EditText, null included.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                mEtAccount.clearFocus();
                mEtPwd.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the focused view is an input field and the touch falls outside it.
     */
    private boolean isShouldHideInput(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return false;
        }
        // Compares the touch point with the field's rectangle in window coordinates. Example: a
        // field at x=100 with width 200 spans 100 to 300, so x=350 counts as outside and x=300 as
        // inside, because the edges are inclusive.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return event.getX() < location[0] || event.getX() > location[0] + view.getWidth()
            || event.getY() < location[1] || event.getY() > location[1] + view.getHeight();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown timer so its ticks no longer update this activity's views once it is
        // destroyed.
        RxTimerUtil.cancel("LoginActivity");

    }

    public void modifyUserInfo(UserInfo userInfo) {
        // Runs the update on the io scheduler and delivers the result on the main thread, where
        // the callbacks touch the views. Success completes the login through doLogin. Failure
        // cancels the loading dialog, shows the server message and clears the stored user, as the
        // registration-failure path does.
        DasSystemApi.getInstance()
            .getService()
            .modifyUserInfo(userInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CustomDasObserver<Void>() {
                @Override public void onResult(Void data) {
                    doLogin();
                }

                @Override public void onFail(String message, String code) {
                    LoadingView.getInstance(mContext).cancel();
                    ToastUtils.showCustomTxtToast(message);
                    UserManager.getInstance().clearUserInfo();
                }
            });
    }
}
