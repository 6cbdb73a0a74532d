/*
 * Lists the house approvals waiting on the current user and lets them approve or reject each one.
 * The list is fetched on every resume, on pull-to-refresh and after each successful decision.
 * Approving sends at once; rejecting first asks for confirmation in a dialog. Both build an
 * OwnerRejectReq with the row's id and the user's id and differ only in state: 2 for approve, -1
 * for reject. Both go through ownerReject, which shows a toast and reloads on success.
 */
package com.belvivia.baoli.feature.talk;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.talk.adapter.MineHouseApprovalAdapter;
import com.belvivia.baoli.model.abb.OwnerRejectReq;
import com.belvivia.baoli.model.res.MyHouseApprovalListRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.dialog.DasConfirmDialog;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyHouseApprovalActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Filled in place by getMyHouse; the click handlers look rows up here by adapter position.
     */
    private List<MyHouseApprovalListRes.ListDTO> mDataList = new ArrayList<>();
    private MineHouseApprovalAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_house_approval;
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyHouse();
    }

    private void initView() {
        mAdapter = new MineHouseApprovalAdapter(mDataList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyHouseApprovalListRes.ListDTO listDTO = mDataList.get(position);
            HouseApprovalInfoActivity.start(mContext, listDTO.getId());
        });
        // Child clicks on the two action buttons; any other child id is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyHouseApprovalListRes.ListDTO listDTO = mDataList.get(position);
            if (view.getId() == R.id.tv_un_agree) {
                showUnAgreeDialog(listDTO);
            } else if (view.getId() == R.id.tv_agree) {
                agree(listDTO);
            }
        });
    }

    private void agree(MyHouseApprovalListRes.ListDTO listDTO) {
        // Approves without a confirmation dialog, unlike showUnAgreeDialog.
        OwnerRejectReq req = new OwnerRejectReq();
        req.setId(listDTO.getId());
        req.setState(2);
        req.setUserId(UserManager.getInstance().getUserInfo().getId());
        ownerReject(req);
        // Loading is shown after the request is subscribed; ownerReject's callbacks dismiss it on
        // both success and failure.
        showLoading();
    }

    private void showUnAgreeDialog(MyHouseApprovalListRes.ListDTO listDTO) {
        DasConfirmDialog dialog = new DasConfirmDialog(mContext);
        dialog.showDialog(0.9f);
        dialog.setContent("是否驳回？");
        dialog.setLeftTxt("否");
        dialog.setRightTxt("是");
        dialog.setListener(new DasConfirmDialog.OnClickListeners() {
            @Override
            public void onLeft() {
                // The left button only closes the dialog; no request is sent.
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                OwnerRejectReq req = new OwnerRejectReq();
                req.setId(listDTO.getId());
                // Same request as agree except for state -1.
                req.setState(-1);
                req.setUserId(UserManager.getInstance().getUserInfo().getId());
                ownerReject(req);
                showLoading();
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        mMvLoad.showLoading();
        mMvLoad.setOnRetryClickListener(v -> {
            // Unlike MyHouseActivity, every retry click here reloads; there is no separate branch
            // for empty_retry_view.
            mMvLoad.showLoading();
            getMyHouse();
        });
    }

    @Override
    protected void buildRefresh() {
        super.buildRefresh();
        // getMyHouseApprovalList takes only the user id, so the whole list comes in one response
        // and load-more is turned off.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getMyHouse();
        });
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("审批待办");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyHouseApprovalActivity.class);
        context.startActivity(intent);
    }

    private void getMyHouse() {
        DasSystemApi.getInstance().getService().getMyHouseApprovalList(UserManager.getInstance().getUserInfo().getId()).compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<MyHouseApprovalListRes>() {
                    @Override
                    public void onResult(MyHouseApprovalListRes res) {
                        // Called first on both the result and the failure path, so the
                        // pull-to-refresh indicator stops whichever path runs.
                        mRefresh.finishRefresh();
                        if (res != null && res.getList() != null && res.getList().size() > 0) {
                            mMvLoad.showContent();
                            mDataList.clear();
                            mDataList.addAll(res.getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The empty view is built here with its own text instead of being
                            // given by layout id, reusing the history empty layout and its
                            // empty_retry_view text view.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_history_view, null);
                            TextView textView = view.findViewById(R.id.empty_retry_view);
                            textView.setText("暂无待办事项～");
                            mMvLoad.showEmpty(view, MultipleStatusView.DEFAULT_LAYOUT_PARAMS);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        mRefresh.finishRefresh();
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                });
    }

    private void ownerReject(OwnerRejectReq req) {
        // Shared by approve and reject; the decision is carried only by the request's state.
        DasSystemApi.getInstance().getService().ownerReject(req).compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void res) {
                        dismissLoading();
                        // Success reloads the list from the server instead of editing mDataList
                        // locally.
                        ToastUtils.showCustomTxtToast("操作成功");
                        // 刷新列表
                        getMyHouse();
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        dismissLoading();
                        // On failure the server's message is shown and the list is left as it was.
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }
}
