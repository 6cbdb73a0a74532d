/*
 * Shows one house-approval request and lets the owner approve or reject it. The request id and
 * whether the approve/reject bar may appear arrive as intent extras set by start. Once the views
 * are bound, the detail is fetched and turned into eight label/value rows for the list, and the
 * bar is shown only when the record's state is 1 and the caller allowed controls. Approve sends
 * state 2 at once, while reject first asks for confirmation and then sends state -1. Both go
 * through ownerReject, which closes the screen on success and stays open with the error message on
 * failure.
 */
package com.belvivia.baoli.feature.talk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.talk.adapter.HouseApprovalInfoAdapter;
import com.belvivia.baoli.model.abb.AddHouseBean;
import com.belvivia.baoli.model.abb.HouseDetailRes;
import com.belvivia.baoli.model.abb.OwnerRejectReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.dialog.DasConfirmDialog;
import com.belvivia.baoli.view.loading.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class HouseApprovalInfoActivity extends BaseActivity {
    /**
     * These are the intent extra keys shared by start and initViewBefore.
     */
    private static final String APPROVAL_ID = "approval_id";
    private static final String IS_SHOW_CONTROL = "is_show_control";
    private String id;
    private boolean isShowControl;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_opera_container)
    LinearLayout mLlContain;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;

    private List<AddHouseBean> mDataList = new ArrayList<>();

    private HouseApprovalInfoAdapter mAdapter;

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        id = getIntent().getStringExtra(APPROVAL_ID);
        // The controls stay hidden unless the extra is given as true.
        isShowControl = getIntent().getBooleanExtra(IS_SHOW_CONTROL, false);
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        // The adapter must exist before the fetch, because the result handler calls
        // notifyDataSetChanged on it.
        initListView();
        getHouseDetail();
        // 不同意
        findViewById(R.id.tv_un_agree).setOnClickListener(view -> showUnAgreeDialog());
        // 同意
        findViewById(R.id.tv_agree).setOnClickListener(view -> agree());
    }

    /**
     * Fills the rows, then shows the operation bar only for state 1 with controls requested; state
     * 2 with controls on, for example, still hides it.
     */
    private void initView(HouseDetailRes response) {
        buildListData(response);
        mAdapter.notifyDataSetChanged();
        if (response.getState() == 1 && isShowControl) {
            mLlContain.setVisibility(View.VISIBLE);
        } else {
            mLlContain.setVisibility(View.GONE);
        }
    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        // Starts in the loading state. A retry tap shows loading again and fetches the detail
        // anew.
        mMvLoad.showLoading();
        mMvLoad.setOnRetryClickListener(view -> {
            mMvLoad.showLoading();
            getHouseDetail();
        });
    }

    /**
     * 同意添加房屋
     */
    private void agree() {
        // Approval needs no confirmation: it sends state 2 together with the current user's id.
        OwnerRejectReq req = new OwnerRejectReq();
        req.setId(id);
        req.setState(2);
        req.setUserId(UserManager.getInstance().getUserInfo().getId());
        ownerReject(req);
        showLoading();
    }


    /**
     * 驳回房屋提示
     */
    private void showUnAgreeDialog() {
        DasConfirmDialog dialog = new DasConfirmDialog(mContext);
        dialog.showDialog(0.9f);
        dialog.setContent("是否驳回？");
        dialog.setLeftTxt("否");
        dialog.setRightTxt("是");
        // The left button only closes the dialog. The right button sends state -1 for the same id
        // and user, shows loading and then closes the dialog.
        dialog.setListener(new DasConfirmDialog.OnClickListeners() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                OwnerRejectReq req = new OwnerRejectReq();
                req.setId(id);
                req.setState(-1);
                req.setUserId(UserManager.getInstance().getUserInfo().getId());
                ownerReject(req);
                showLoading();
                dialog.dismiss();
            }
        });
    }

    /**
     * 填充数据
     */
    private void buildListData(HouseDetailRes response) {
        // Appends eight rows in a fixed order, with each string passed through
        // StringUtils.notNull. mDataList is the list the adapter was built on, so the adapter
        // shows these rows directly.
        mDataList.add(new AddHouseBean("小区", StringUtils.notNull(response.getCellName())));
        mDataList.add(new AddHouseBean("楼栋", StringUtils.notNull(response.getBuildingName())));
        mDataList.add(new AddHouseBean("单元", StringUtils.notNull(response.getUnitName())));
        mDataList.add(new AddHouseBean("房屋", StringUtils.notNull(response.getRoomName())));
        mDataList.add(new AddHouseBean("姓名", StringUtils.notNull(response.getTrueName())));
        mDataList.add(new AddHouseBean("身份证号", StringUtils.notNull(response.getIdentityCard())));
        mDataList.add(new AddHouseBean("手机号", StringUtils.notNull(response.getPhone())));
        String roleDesc;
        // Role 1 maps to 业主 (owner) and 2 to 家属 (family member); any other value, such as 0 or 3,
        // maps to 租户 (tenant).
        if (response.getUserRole() == 1) {
            roleDesc = "业主";
        } else if (response.getUserRole() == 2) {
            roleDesc = "家属";
        } else {
            roleDesc = "租户";
        }
        mDataList.add(new AddHouseBean("角色", roleDesc));
        mAdapter.notifyDataSetChanged();
    }

    private void initListView() {
        mAdapter = new HouseApprovalInfoAdapter(mDataList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("详情");
    }

    public static void start(Context context, String id) {
        // The two-argument form opens the screen with the approve/reject controls allowed.
        start(context, id, true);
    }

    public static void start(Context context, String id, boolean isShowControl) {
        Intent intent = new Intent(context, HouseApprovalInfoActivity.class);
        intent.putExtra(APPROVAL_ID, id);
        intent.putExtra(IS_SHOW_CONTROL, isShowControl);
        context.startActivity(intent);
    }

    private void getHouseDetail() {
        // A null response shows the server-error layout. A failure shows the same layout and also
        // toasts the message, and the retry handler set in buildLoad fetches again.
        DasSystemApi.getInstance().getService().getHouseDetail(id)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<HouseDetailRes>() {
                    @Override
                    public void onResult(HouseDetailRes response) {
                        if (response != null) {
                            mMvLoad.showContent();
                            initView(response);
                        } else {
                            mMvLoad.showError(R.layout.layout_custom_server_error);
                        }
                    }

                    @Override
                    public void onFail(String errMsg, String errCode) {
                        ToastUtils.showCustomTxtToast(errMsg);
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                });
    }

    /**
     * 审批结果包括同意，驳回
     */
    private void ownerReject(OwnerRejectReq req) {
        // Shared by approve and reject. Success dismisses the loading indicator, toasts and
        // finishes the screen; failure dismisses it and toasts the message, leaving the buttons
        // available for another try.
        DasSystemApi.getInstance().getService().ownerReject(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {


                    @Override
                    public void onResult(Void aVoid) {
                        dismissLoading();
                        ToastUtils.showCustomTxtToast("操作成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        dismissLoading();
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_approval_info;
    }
}
