/*
 * Presents the settings menu as a RecyclerView of label strings, plus a sign-out button. The list
 * is built once in initViewAfter from the login state, and item clicks dispatch on the label text
 * to other screens. onResume re-evaluates only the sign-out button's visibility. Confirming the
 * ExitDialog calls SettingPresent.loginOut, then clears local user data and the cloud session. It
 * also posts three RxBus events and finishes the screen without waiting for the server reply,
 * whose callbacks here are empty.
 */
package com.belvivia.baoli.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseMvpActivity;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.constant.Constant;
import com.belvivia.baoli.event.IndexRefreshEvent;
import com.belvivia.baoli.event.OnLoginOutEvent;
import com.belvivia.baoli.event.RefreshMsgNumEvent;
import com.belvivia.baoli.feature.login.pwd.ModifyPwdActivity;
import com.belvivia.baoli.feature.setting.adapter.SettingAdapter;
import com.belvivia.baoli.feature.webview.DasWebViewActivity;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.DataCleanManager;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.dialog.ExitDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseMvpActivity<SettingPresent> implements SettingView {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.rv_setting)
    RecyclerView mRvSetting;
    @BindView(R.id.tv_login_out)
    TextView mBtnLoginOut;

    /**
     * Created once in initSelectDialog, which runs after initView; the button's lambda reads this
     * field only at tap time, so that order is enough.
     */
    private ExitDialog mExitDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresent createPresent() {
        return new SettingPresent();
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initView();
        initSelectDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the button follows login changes made on other screens; the
        // list items are not rebuilt here.
        mBtnLoginOut.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        mBtnLoginOut.setOnClickListener(v -> {
            mExitDialog.showDialog();
        });
        // Item order matters for display. A signed-in user with a password gets seven rows, from
        // "修改密码" first to "注销账号" last; a signed-out user gets the five fixed rows.
        List<String> mList = new ArrayList<>();
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isHasPwd()) {
                mList.add("修改密码");
            } else {
                mList.add("设置密码");
            }
        }
        mList.add("服务协议");
        mList.add("隐私政策");
        mList.add("清除缓存");
        mList.add("关于我们");
        mList.add("意见反馈");
        if (UserManager.getInstance().isLogin()) {
            mList.add("注销账号");
        }
        SettingAdapter mAdapter = new SettingAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvSetting.setLayoutManager(manager);
        mRvSetting.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatch compares label text, so these cases must match the strings added above
            // exactly; a label with no case does nothing.
            switch (mList.get(position)) {
                case "服务协议":
                    DasWebViewActivity.start(mContext, Constant.SERVER_URL, "服务协议");
                    break;
                case "隐私政策":
                    DasWebViewActivity.start(mContext, Constant.PROTOCOL_URL, "隐私政策");
                    break;
                case "清除缓存":
                    DataCleanManager.clearAllCache(mContext);
                    ToastUtils.showCustomTxtToast("清除成功");
                    // Redraws every row after clearing; the list contents themselves are
                    // unchanged.
                    mAdapter.notifyDataSetChanged();
                    break;
                case "设置密码":
                case "修改密码":
                    ModifyPwdActivity.start(mContext);
                    break;
                case  "注销账号":
                    LogoutActivity.start(mContext);
                    break;
                case "关于我们":
                    AboutActivity.start(mContext);
                    break;
                case "意见反馈":
                    SuggestionActivity.start(mContext);
                    break;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty because local sign-out already happens in the dialog listener, whatever the server
     * replies.
     */
    @Override
    public void onLoginOutSuccess() {

    }

    @Override
    public void onLoginOutFail(String hint) {

    }

    private void initSelectDialog() {
        mExitDialog = new ExitDialog(mContext);
        mExitDialog.setOnSelectListener(() -> {
            // Only starts the request. The local clean-up and finish() below run at once, so the
            // reply usually arrives after this screen is gone.
            mPresent.loginOut();
            UserManager.getInstance().clearUserInfo();
            CloudServerManage.getInstance().logout();
            ToastUtils.showCustomTxtToast("退出成功");
            // Three separate events are posted so screens subscribed to RxBus can react to the
            // sign-out.
            RxBus.getInstance().post(new OnLoginOutEvent());
            RxBus.getInstance().post(new IndexRefreshEvent());
            RxBus.getInstance().post(new RefreshMsgNumEvent());
            finish();
        });
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("设置");
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, SettingActivity.class));
    }
}
