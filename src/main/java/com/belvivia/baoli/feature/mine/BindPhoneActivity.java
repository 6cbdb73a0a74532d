/*
 * Screen for entering a phone number and a verification code. Two text watchers keep the clear
 * icons, the submit button and the get-code link in step with the two fields, and onViewClick
 * sends the four bound views to clearing, requesting a code or submitting. Requesting a code
 * checks the number and starts a countdown. The countdown shares mCountDownTime with the phone
 * watcher, so the link stays disabled while the count is above zero. The watchers are attached in
 * initViewAfter, so the bound view fields must already be set by then.
 */
package com.belvivia.baoli.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.util.RxTimerUtil;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;

/**
 * Description : 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * TAG is also the key passed to RxTimerUtil.interval and RxTimerUtil.cancel, which ties the
     * countdown timer to this screen.
     */
    private static final String TAG = BindPhoneActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.iv_clear_account)
    ImageView mIvAccountDel;
    /**
     * Despite its name, this field holds the verification code: bindPhone reads it as the code.
     */
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @BindView(R.id.iv_clear_pwd)
    ImageView mIvPwdDel;
    @BindView(R.id.tv_get_verify)
    TextView mTvVerify;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Countdown ticks left; 0 means no countdown is running, and the phone watcher needs that
     * before it re-enables mTvVerify.
     */
    private int mCountDownTime;

    /**
     * Starts the screen with a plain intent; the screen reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initView();
    }

    private void initView() {

        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mIvAccountDel.setVisibility(TextUtils.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
                // Submit needs both fields non-empty, so the check reads both fields instead of
                // only the one that changed.
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtAccount.getText().toString()) && !TextUtils.isEmpty(mEtPwd.getText().toString()));
                // The get-code link is enabled only for a valid number with no countdown running,
                // so editing the number mid-countdown cannot re-enable it.
                mTvVerify.setEnabled(StringUtils.isPhone(charSequence.toString()) && mCountDownTime == 0);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mIvPwdDel.setVisibility(TextUtils.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
                // Same rule as in the account watcher, so clearing the code also disables submit.
                mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtAccount.getText().toString()) && !TextUtils.isEmpty(mEtPwd.getText().toString()));

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.iv_clear_account, R.id.iv_clear_pwd, R.id.tv_get_verify, R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_account:
                // Clearing the text fires the watcher above, which hides this icon and disables
                // submit.
                mEtAccount.setText(null);
                break;
            case R.id.iv_clear_pwd:
                mEtPwd.setText(null);
                break;
            case R.id.tv_get_verify:
                verifyCode();
                break;
            case R.id.btn_submit:
                bindPhone();
                break;
            default:
                break;
        }

    }

    /**
     * An empty field and an invalid number get different toasts; only a number that passes
     * StringUtils.isPhone starts the countdown.
     */
    private void verifyCode() {
        String account = mEtAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCustomTxtToast("请输入手机号");
            return;
        }
        if (!StringUtils.isPhone(account)) {
            ToastUtils.showCustomTxtToast("手机号码无效");
            return;
        }
        startCountDown();
    }


    private void bindPhone() {
        String account = mEtAccount.getText().toString();
        String verifyCode = mEtPwd.getText().toString();
        // Checks run in order (missing number, invalid number, missing code), and the first one
        // that fails picks the toast.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCustomTxtToast("请输入手机号");
        } else if (!StringUtils.isPhone(account)) {
            ToastUtils.showCustomTxtToast("手机号码无效");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showCustomTxtToast("请输入验证码");
        } else {
            ToastUtils.showCustomTxtToast("验证码错误");
        }
    }

    private void startCountDown() {
        // Each tick while the count is above zero shows the value, then decrements it: 60S, 59S,
        // and so on down to 1S. The next tick finds 0 and resets the link.
        mCountDownTime = 60;
        RxTimerUtil.interval(0, 1000, TAG, time -> {
            if (mCountDownTime > 0) {
                mTvVerify.setEnabled(false);
                mTvVerify.setText((mCountDownTime--) + "S");
            } else {
                mTvVerify.setText("重新发送");
                // At zero the link shows the re-send label and is re-enabled only if the field
                // still holds a valid number; then the timer cancels itself.
                mTvVerify.setEnabled(StringUtils.isPhone(mEtAccount.getText().toString()));
                RxTimerUtil.cancel(TAG);
            }
        });
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("绑定手机号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the callback no longer updates mTvVerify after the screen is
        // destroyed.
        RxTimerUtil.cancel(TAG);
    }
}
