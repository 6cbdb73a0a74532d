/*
 * Edits either the nickname or the real name of the cached user, chosen by an int extra set in
 * start. The type is read in initViewBefore, and initView and buildToolbar branch on it for the
 * prefill, hint and title. The toolbar's right text submits: it writes the input into mUser, sends
 * it with modifyUserInfo, and on success refetches the user through UserInfoPresent before
 * toasting and finishing.
 */
package com.belvivia.baoli.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.EditTextUtil;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyUserNameActivity extends BaseActivity {
    /**
     * Extra key for the type; a missing extra defaults to 0, which selects the nickname.
     */
    private static final String MODIFY_TYPE = "modify_type";
    public static final int TYPE_NICK_NAME = 0;
    public static final int TYPE_TRUE_NAME = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_name)
    CustomEditText mEtName;

    /**
     * For a value other than 0 or 1 there is no prefill and no title, and submit sends the user
     * unchanged.
     */
    private int mType;
    /**
     * The setters change this object before the request is sent, and a failed request does not
     * revert them.
     */
    private UserInfo mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_name;
    }

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        mUser = UserManager.getInstance().getUserInfo();
        mType = getIntent().getIntExtra(MODIFY_TYPE, 0);

    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initView();
    }

    private void initView() {
        mEtName.setFilters(EditTextUtil.getFilters(10));
        if (mType == TYPE_NICK_NAME) {
            mEtName.setText(StringUtils.notNull(mUser.getNickName()));
            mEtName.setHint("请输入昵称");
        } else if (mType == TYPE_TRUE_NAME) {
            mEtName.setText(StringUtils.notNull(mUser.getTrueName()));
            mEtName.setHint("请输入真实姓名");
        }

    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        if (mType == TYPE_NICK_NAME) {
            mToolbar.setTitle("修改昵称");
        } else if (mType == TYPE_TRUE_NAME) {
            mToolbar.setTitle("修改真实姓名");
        }
        mToolbar.setTvRight1Visible(true);
        mToolbar.setTvRight1Text("完成", getResources().getColor(R.color.theme_color));
        // The right toolbar text acts as the submit button; nothing is sent for empty input.
        mToolbar.getTvRight1().setOnClickListener(view -> {
            String inputName = mEtName.getText().toString();
            if (TextUtils.isEmpty(inputName)) {
                ToastUtils.showCustomTxtToast("请输入昵称");
                return;
            }
            if (mType == TYPE_NICK_NAME) {
                mUser.setNickName(inputName);
            } else if (mType == TYPE_TRUE_NAME) {
                mUser.setTrueName(inputName);
            }
            modifyUserInfo(mUser);
        });
    }

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ModifyUserNameActivity.class);
        starter.putExtra(MODIFY_TYPE, type);
        context.startActivity(starter);
    }


    public void modifyUserInfo(UserInfo userInfo) {
        // The request runs on the io scheduler, and its callbacks are delivered on the Android
        // main thread, where the views and toasts can be touched.
        DasSystemApi.getInstance().getService().modifyUserInfo(userInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomDasObserver<Void>() {

            @Override
            public void onResult(Void userInfo) {
                // The body is Void, so success triggers a refetch; the success toast and finish
                // happen only after that refetch succeeds.
                getUserInfo();
            }

            @Override
            public void onFail(String msg, String code) {
                ToastUtils.showCustomTxtToast(msg);
            }
        });

    }

    public void getUserInfo() {
        UserInfoPresent present = new UserInfoPresent();
        present.getUserInfo();
        present.attach(new UserInfoView() {
            @Override
            public void onSuccess(UserInfo response) {
                ToastUtils.showCustomTxtToast("修改成功");
                finish();
            }

            @Override
            public void onFail(String msg) {
                // If the refetch fails, the loading state is dismissed and the message shown, and
                // the screen stays open.
                dismissLoading();
                ToastUtils.showToast(msg);
            }
        });
    }
}
