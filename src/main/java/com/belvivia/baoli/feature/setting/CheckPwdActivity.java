/*
 * Provides the first step of the change-password flow: entering the current password, with a
 * toggle that reveals or masks it. A text watcher shows the toggle icon only while the field has
 * text. onViewClick swaps the masking and the icon on each toggle tap, and the submit button runs
 * nextStep, which checks for empty input and reports the outcome by toast.
 */
package com.belvivia.baoli.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;

public class CheckPwdActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ic_hide_show_pwd)
    ImageView mIvShowHide;
    @BindView(R.id.et_account)
    CustomEditText mEtAccount;

    /**
     * Tracks whether the field is currently unmasked. It starts false, so the first tap unmasks
     * the text.
     */
    private boolean isPwdVisible;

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
                String password = charSequence.toString();
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // as the field empties and fills.
                mIvShowHide.setVisibility(TextUtils.isEmpty(password) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.ic_hide_show_pwd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ic_hide_show_pwd:
                // The flag is read before it is flipped. If the text is visible, the field is
                // masked again and the show icon restored; otherwise the text is unmasked and the
                // hide icon shown.
                if (isPwdVisible) {
                    mEtAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvShowHide.setImageResource(R.mipmap.ic_show_pwd);
                } else {
                    //显示密码
                    mEtAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvShowHide.setImageResource(R.mipmap.ic_hide_pwd);
                }
                isPwdVisible = !isPwdVisible;
                // Puts the caret back after the last character once the transformation has been
                // swapped.
                mEtAccount.setSelection(mEtAccount.getText().toString().length());
                break;
            case R.id.btn_submit:
                nextStep();
                break;

        }
    }

    private void nextStep() {
        // Empty input shows the prompt to enter the original password and stops. Any other input
        // gets the wrong-password toast.
        if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
            ToastUtils.showCustomTxtToast("请输入原密码");
            return;
        }
        ToastUtils.showCustomTxtToast("密码错误");

    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("修改密码");

    }

    public static void start(Context from) {
        Intent intent = new Intent(from, CheckPwdActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_pwd;
    }
}
