/*
 * Runs the account-deactivation screen. It shows the signed-in user's formatted phone number and
 * requests a verification code through VerificationCodePresent. When the send succeeds it starts a
 * 60-step resend countdown. The submit button is enabled only while the code field holds text, and
 * tapping it opens an ExitDialog whose confirm callback runs logout. logout replaces the stored
 * user info with an empty UserInfo, closes SettingActivity and finishes this screen. The presenter
 * is attached in initViewBefore so it exists before initViewAfter wires the click handlers that
 * call it, and onDestroy cancels the countdown timer by its tag.
 */
package com.belvivia.baoli.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.ActivityManager;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.login.VerificationCodePresent;
import com.belvivia.baoli.feature.login.VerificationCodeView;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.RxTimerUtil;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.LoadingView;
import com.belvivia.baoli.view.dialog.ExitDialog;

public class LogoutActivity extends BaseActivity implements VerificationCodeView {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_get_verify)
    TextView mTvVerify;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_verify)
    CustomEditText mEtVerify;

    /**
     * Created and attached in initViewBefore; it reports back through the VerificationCodeView
     * callbacks implemented below.
     */
    private VerificationCodePresent mPresentVerify;

    /**
     * Steps left in the resend countdown; set to 60 on each successful send and decremented once
     * per timer tick.
     */
    private int mCountDownTime;
    /**
     * Read once in initViewAfter and reused for every code request, so a later change to the
     * stored phone does not reach this screen.
     */
    private String phone;

    private ExitDialog mExitDialog;

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        mPresentVerify = new VerificationCodePresent();
        mPresentVerify.attach(this);
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        phone = UserManager.getInstance().getUserInfo().getPhone();
        mTvPhone.setText(StringUtils.getFormatPhone(phone));

        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty tests only for null or zero length, so a field holding just
                // spaces still enables the button.
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvVerify.setOnClickListener(v -> {
            mPresentVerify.verificationCode(phone, "2");
            // Both verifySendSuccess and verifySendFail cancel this indicator, so each request has
            // to end in one of them or the indicator stays up.
            LoadingView.getInstance(mContext).showLoading();
        });

        mBtnSubmit.setOnClickListener(v -> {
            showDialog();
        });
    }

    /**
     * A new ExitDialog is built on every tap, and the title and confirm label are set after it is
     * shown.
     */
    private void showDialog() {
        mExitDialog = new ExitDialog(mContext);
        mExitDialog.showDialog();
        mExitDialog.setTitle("确定注销此账号吗？");
        mExitDialog.setStep1("注销");
        mExitDialog.setStep1Color("#FB2F26");

        mExitDialog.setOnSelectListener(this::logout);
    }

    /**
     * Guards against an empty code even though the button is disabled when the field is empty. The
     * user info is then replaced by a blank UserInfo, not cleared.
     */
    private void logout() {
        if (TextUtils.isEmpty(mEtVerify.getText().toString())) {
            ToastUtils.showCustomTxtToast("请输入验证码");
            return;
        }
        UserInfo info = new UserInfo();
        UserManager.getInstance().setUserInfo(info);
        ToastUtils.showCustomTxtToast("注销成功");
        // Closing SettingActivity first means back navigation skips the settings list, which was
        // built for the signed-in state.
        ActivityManager.finishActivity(SettingActivity.class);
        finish();
    }


    /**
     * Presenter callback after a successful send. It hides the loading view and starts the
     * countdown that disables the resend link.
     */
    @Override
    public void verifySendSuccess() {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast("验证码发送成功");
        startCountDown();
    }

    /**
     * The presenter's hint text is shown unchanged as the toast.
     */
    @Override
    public void verifySendFail(String hint) {
        LoadingView.getInstance(mContext).cancel();
        ToastUtils.showCustomTxtToast(hint);
    }

    /**
     * Left empty because this screen never asks the presenter to check a code.
     */
    @Override
    public void checkVerifySuccess() {

    }

    @Override
    public void checkVerifyFail(String hint) {

    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("注销账号");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, LogoutActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the same tag used in startCountDown so no tick touches views after the screen
        // is destroyed.
        RxTimerUtil.cancel("LogoutActivity");
    }

    /**
     * Each tick shows the current value and then decrements it, so "60S" appears first and "1S"
     * last. The next tick sees 0, restores the resend text, re-enables the link and cancels the
     * timer. A new successful send resets the count to 60.
     */
    private void startCountDown() {
        mCountDownTime = 60;
        RxTimerUtil.interval(0L, 1000L, "LogoutActivity", time -> {
            if (mCountDownTime > 0) {
                mTvVerify.setEnabled(false);
                mTvVerify.setText((mCountDownTime--) + "S");
            } else {
                mTvVerify.setText("重新发送");
                mTvVerify.setEnabled(true);
                RxTimerUtil.cancel("LogoutActivity");
            }
        });
    }
}
