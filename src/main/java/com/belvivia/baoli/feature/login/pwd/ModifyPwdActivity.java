/*
 * Drives one screen that changes, sets or recovers the login password. The mode depends on whether
 * the user is logged in and already has a password. Four text watchers keep the submit button
 * enabled only while both password fields and the code field are non-empty and the phone passes
 * StringUtils.isPhone; when logged in, the stored phone is used. Submit validates the input and
 * asks VerificationCodePresent to check the code. Only its success callback runs modifyPwd, which
 * encrypts the new password and passes it to ModifyPwdPresent; that result returns through
 * modifyPwdSuccess or modifyPwdFail. After a code is sent, a 60-step countdown on the RxTimerUtil
 * tag "ModifyPwdActivity" locks the send-code button.
 */
package com.belvivia.baoli.feature.login.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.ActivityManager;
import com.belvivia.baoli.base.BaseMvpActivity;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.feature.login.VerificationCodePresent;
import com.belvivia.baoli.feature.login.VerificationCodeView;
import com.belvivia.baoli.feature.setting.SettingActivity;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.req.ModifyPwdReq;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.RSAUtils;
import com.belvivia.baoli.util.RxTimerUtil;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.LoadingView;

/**
 * desc   : 修改密码
 */
public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdPresent> implements ModifyPwdView, VerificationCodeView {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.et_phone)
    CustomEditText mEtPhone;
    @BindView(R.id.et_verify)
    CustomEditText mEtVerify;
    /**
     * Send-code button; it is disabled while a countdown runs and re-enabled either by the phone
     * watcher or when the countdown ends.
     */
    @BindView(R.id.tv_get_verify)
    TextView mTvVerify;

    @BindView(R.id.et_pwd_one)
    CustomEditText mEtPwdOne;
    @BindView(R.id.et_pwd_two)
    CustomEditText mEtPwdTwo;
    @BindView(R.id.ic_hide_show_pwd_one)
    ImageView mIvHideShowPwdOne;

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * One flag covers both password fields: false means masked. Each tap on the eye icon flips it
     * after swapping the transformation.
     */
    private boolean isPwdOneVisible;
    /**
     * Zero means no countdown is running, and the phone watcher requires that before it re-enables
     * the send-code button.
     */
    private int mCountDownTime;//倒计时剩余秒数
    /**
     * Second presenter, created and attached by hand in initViewBefore, that sends and checks
     * codes and reports through the VerificationCodeView callbacks below.
     */
    private VerificationCodePresent mVerificationCodePresent;

    /**
     * Snapshot of the user taken before the views are set up; it is used only to show the
     * formatted phone in initView.
     */
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        userInfo = UserManager.getInstance().getUserInfo();

        // Attaching this activity is what lets the code presenter's results reach
        // verifySendSuccess, verifySendFail, checkVerifySuccess and checkVerifyFail.
        mVerificationCodePresent = new VerificationCodePresent();
        mVerificationCodePresent.attach(this);
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initView();
    }
    /**
     * 校验验证码，成功后再提交密码
     */
    private void checkVerify() {
        String phone = mEtPhone.getText().toString();
        // When logged in, the field holds a formatted display string, so the raw phone comes from
        // UserManager instead.
        if (UserManager.getInstance().isLogin()) {
            phone = UserManager.getInstance().getUserInfo().getPhone();
        }
        String verifyCode = mEtVerify.getText().toString();
        String pwdOne=mEtPwdOne.getText().toString();
        String pwdTwo=mEtPwdTwo.getText().toString();
        if (!notNullCheck(phone, verifyCode,pwdOne,pwdTwo)) {
            return;
        }
        //按当前模式（修改/设置/忘记密码）选择验证码类型
        String type;
        // Logged in with a password gives "6", logged in without one gives "7", and logged out
        // gives "2". verifyCode uses the same mapping, so sending and checking a code agree on the
        // type.
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isHasPwd()) {
                type = "6";
            } else {
                type = "7";
            }
        } else {
            type = "2";
        }
        mVerificationCodePresent.checkVerify(phone, verifyCode,type);
        // Loading is shown once the request is made. checkVerifyFail cancels it; on success it
        // stays up until a password result callback cancels it.
        LoadingView.getInstance(mContext).showLoading();
    }

    /**
     * 加密新密码后，按当前模式提交修改/设置/忘记密码请求
     */
    private void modifyPwd() {
        String phone = mEtPhone.getText().toString();
        if (UserManager.getInstance().isLogin()) {
            phone = UserManager.getInstance().getUserInfo().getPhone();
        }
        String verifyCode = mEtVerify.getText().toString();
        String pwdOne = mEtPwdOne.getText().toString();
        String pwdTwo=mEtPwdTwo.getText().toString();
        if (!notNullCheck(phone, verifyCode,pwdOne,pwdTwo)) {
            return;
        }
        // Fixed key string passed to RSAUtils.encrypt with the first password field. Only that
        // field is encrypted, since notNullCheck has already required both fields to match.
        String key = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMOsxa7ZWzjjuOIiBbow9F6+PYVzEWdL\n" +
                "xT9IU8JiF22jWKGwZits9pI7DKtMY/YkoXx4OImWDophEPlMlI4zdXkCAwEAAQ==";
        String password="";
        try {
            password=RSAUtils.encrypt(pwdOne,key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same three-way split as the toolbar title: change when logged in with a password, set
        // when logged in without one, forget when logged out. All three send the phone, the code
        // and the encrypted password.
        if(UserManager.getInstance().isLogin()){
         //已登陆
            if(UserManager.getInstance().isHasPwd()){
                //直接修改密码
                mPresent.modifyPwd(new ModifyPwdReq(phone,verifyCode,password));
            }else{
                //还未设置密码
                mPresent.setPwd(new ModifyPwdReq(phone,verifyCode,password));
            }
        } else {
            mPresent.forgetPwd(new ModifyPwdReq(phone,verifyCode,password));
        }
        LoadingView.getInstance(mContext).showLoading();
    }

    /**
     * 非空及密码格式校验
     */
    private boolean notNullCheck(String phone, String verifyCode,String pwdOne,String pwdTwo) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomTxtToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showCustomTxtToast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(pwdOne)) {
            ToastUtils.showCustomTxtToast("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(pwdTwo)) {
            ToastUtils.showCustomTxtToast("请再次输入新密码");
            return false;
        }
        if(mEtPwdOne.getText().toString().length() >= 6&&mEtPwdTwo.getText().toString().length()>=6){
            if(!TextUtils.equals(pwdOne,pwdTwo)){
                ToastUtils.showCustomTxtToast("密码输入不一致");
                return false;
            }
        }else {
            ToastUtils.showCustomTxtToast("密码格式错误，必须为6-12位数字、字母或符号");
            return false;
        }
        return true;
    }

    private void initView() {
        // Logged-in users cannot edit the phone. The send-code button is enabled directly because
        // this setText runs before the watchers are added, so the phone watcher never sees it.
        if (UserManager.getInstance().isLogin()) {
            mEtPhone.setText(StringUtils.getFormatPhone(userInfo.getPhone()));
            mEtPhone.setClearIconVisible(false);
            mEtPhone.setEnabled(false);
            mEtPhone.setFocusable(false);
            mTvVerify.setEnabled(true);
        }

        //phone
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = mEtPhone.getText().toString();
                String checkPhone;
                if (UserManager.getInstance().isLogin()) {
                    checkPhone = UserManager.getInstance().getUserInfo().getPhone();
                } else {
                    checkPhone = phone;
                }
                // Submit needs both passwords and the code to be non-empty and the phone to be
                // valid. The same expression is repeated in every watcher so that an edit to any
                // field re-evaluates it.
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtPwdOne.getText().toString()) && !TextUtils.isEmpty(mEtPwdTwo.getText().toString()) && StringUtils.isPhone(checkPhone) && !TextUtils.isEmpty(mEtVerify.getText().toString()));
                mTvVerify.setEnabled(StringUtils.isPhone(s.toString()) && mCountDownTime == 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //code
        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = mEtPhone.getText().toString();
                String checkPhone;
                if (UserManager.getInstance().isLogin()) {
                    checkPhone = UserManager.getInstance().getUserInfo().getPhone();
                } else {
                    checkPhone = phone;
                }
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtPwdOne.getText().toString()) && !TextUtils.isEmpty(mEtPwdTwo.getText().toString()) && StringUtils.isPhone(checkPhone) && !TextUtils.isEmpty(mEtVerify.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //1
        mEtPwdOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = mEtPhone.getText().toString();
                String checkPhone;
                if (UserManager.getInstance().isLogin()) {
                    checkPhone = UserManager.getInstance().getUserInfo().getPhone();
                } else {
                    checkPhone = phone;
                }
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtPwdOne.getText().toString())  && !TextUtils.isEmpty(mEtPwdTwo.getText().toString()) && StringUtils.isPhone(checkPhone) && !TextUtils.isEmpty(mEtVerify.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //2
        mEtPwdTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = mEtPhone.getText().toString();
                String checkPhone;
                if (UserManager.getInstance().isLogin()) {
                    checkPhone = UserManager.getInstance().getUserInfo().getPhone();
                } else {
                    checkPhone = phone;
                }
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtPwdOne.getText().toString()) && !TextUtils.isEmpty(mEtPwdTwo.getText().toString())&& StringUtils.isPhone(checkPhone) && !TextUtils.isEmpty(mEtVerify.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.ic_hide_show_pwd_one, R.id.tv_get_verify})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                checkVerify();
                break;
            case R.id.ic_hide_show_pwd_one:
                // One icon toggles both fields together: HideReturnsTransformationMethod shows the
                // plain text and PasswordTransformationMethod masks it.
                if (isPwdOneVisible) {
                    mEtPwdOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPwdTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvHideShowPwdOne.setImageResource(R.mipmap.ic_show_pwd);
                } else {
                    mEtPwdOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPwdTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvHideShowPwdOne.setImageResource(R.mipmap.ic_hide_pwd);
                }
                isPwdOneVisible = !isPwdOneVisible;
                // Puts the cursor at the end of each field after the transformation swap.
                mEtPwdOne.setSelection(mEtPwdOne.getText().toString().length());
                mEtPwdTwo.setSelection(mEtPwdTwo.getText().toString().length());
                break;
            case R.id.tv_get_verify:
                verifyCode();
                break;
        }
    }
    /**
     * 获取验证码
     *
     */
    private void verifyCode() {
        String phone = mEtPhone.getText().toString();
        if (UserManager.getInstance().isLogin()) {
            phone = UserManager.getInstance().getUserInfo().getPhone();
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomTxtToast("请输入手机号");
            return;
        }
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showCustomTxtToast("请输入正确的手机号");
            return;
        }
        //发送验证码，按当前模式（修改/设置/忘记密码）选择类型
        String type;
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isHasPwd()) {
                type = "6";
            } else {
                type = "7";
            }
        } else {
            type = "2";
        }
        // Success leads to verifySendSuccess, which starts the countdown; failure only cancels
        // loading and shows the message.
        mVerificationCodePresent.verificationCode(phone, type);
        LoadingView.getInstance(mContext).showLoading();
    }
    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        String title;
        // Title follows the same mode split used for the code type and the password request.
        if (!UserManager.getInstance().isLogin()) {
            title = "忘记密码";
        } else {
            title = UserManager.getInstance().isHasPwd() ? "修改密码" : "设置密码";
        }
        mToolbar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown by the same tag it was started with, so the tick callback stops
        // updating mTvVerify once the screen is destroyed.
        RxTimerUtil.cancel("ModifyPwdActivity");
        super.onDestroy();
    }

    @Override
    protected ModifyPwdPresent createPresent() {
        return new ModifyPwdPresent();
    }

    /**
     * Launches the screen with no extras; the mode is read from UserManager, not from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(starter);
    }
    @Override
    public void modifyPwdSuccess() {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast("修改成功");
        if(UserManager.getInstance().isLogin()){
            UserManager.getInstance().clearUserInfo();
            ActivityManager.finishActivity(SettingActivity.class);
            LoginActivity.start(mContext);
        }
        finish();
    }

    @Override
    public void modifyPwdFail(String msg) {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast(msg);
    }

    @Override
    public void verifySendSuccess() {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast("验证码发送成功");
        //开始倒计时
        startCountDown();
    }

    @Override
    public void verifySendFail(String msg) {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast(msg);
    }

    @Override
    public void checkVerifySuccess() {
        modifyPwd();//修改密码
    }

    @Override
    public void checkVerifyFail(String msg) {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast(msg);
    }


    /**
     * 开始倒计时
     * 60s重新获取验证码
     */
    private void startCountDown() {
        mCountDownTime = 60;
        RxTimerUtil.interval(0,1000,"ModifyPwdActivity",aLong -> {
            if (mCountDownTime > 0) {
                mTvVerify.setEnabled(false);
                mTvVerify.setText(mCountDownTime-- + "S");
            } else {
                mTvVerify.setText("重新发送");
                mTvVerify.setEnabled(true);
                RxTimerUtil.cancel("ModifyPwdActivity");
            }
        });
    }
}
