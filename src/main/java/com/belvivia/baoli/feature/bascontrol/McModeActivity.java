/*
 * Shows the gateway's scene list as the user's modes. The list is reloaded from SceneApi on every
 * resume, on pull-to-refresh and on the error view's retry. The fetched scenes fill mDataList,
 * which the adapter was built with, and the count is shown next to a fixed limit of 10. Tapping an
 * item child opens AddMcModeActivity for that scene. The toolbar's add action opens it with no
 * scene unless the limit is reached.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.bascontrol.adapter.MyModeAdapter;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltatro.mqtt.sdk.api.SceneApi;
import com.taltatro.mqtt.sdk.bean.scene.SceneList;

import java.util.ArrayList;
import java.util.List;

public class McModeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;
    @BindView(R.id.tv_apply_num)
    TextView mTvApplyNum;
    @BindView(R.id.tv_limit_num)
    TextView mTvLimitNum;

    private MyModeAdapter mAdapter;

    /**
     * Handed to the adapter at creation, then cleared and refilled in place by getSceneList rather
     * than replaced. The child-click handler indexes it by adapter position.
     */
    private List<SceneList.Recv.Scene> mDataList = new ArrayList<>();

    /**
     * Maximum number of modes, shown in mTvLimitNum and checked by the add action.
     */
    private int mLimitNum = 10;

    @Override
    protected void initViewAfter() {
        super.initViewAfter();

        initRv();
        mTvLimitNum.setText(String.valueOf(mLimitNum));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddMcModeActivity, so the list is
        // refetched each time.
        getSceneList();
    }

    private void initRv() {
        mAdapter = new MyModeAdapter(mDataList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        // A click on any child of a row opens the editor with that row's scene id and name.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SceneList.Recv.Scene scene = mDataList.get(position);
            AddMcModeActivity.start(mContext, scene.getId(), scene.getName());
        });
    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        mMvLoad.showLoading();
        // Retry shows the loading view again before refetching; getSceneList then switches it to
        // content or to the error layout.
        mMvLoad.setOnRetryClickListener(view -> {
            mMvLoad.showLoading();
            getSceneList();
        });
    }

    @Override
    protected void buildRefresh() {
        super.buildRefresh();
        // Only pull-to-refresh is used, because the whole list comes in one request.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> getSceneList());
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("我的模式");
        mToolbar.getTvRight1().setVisibility(View.VISIBLE);
        mToolbar.getTvRight1().setText("添加");
        mToolbar.getTvRight1().setOnClickListener(view -> {
            // The count is checked against the list as last loaded. With 10 scenes the toast shows
            // and nothing opens; with 9 the add screen starts.
            if (mDataList.size() >= mLimitNum) {
                ToastUtils.showCustomTxtToast("最多添加" + mLimitNum + "个模式");
                return;
            }
            AddMcModeActivity.start(mContext);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mc_mode;
    }

    public static void start(Context context) {
        Intent i = new Intent(context, McModeActivity.class);
        context.startActivity(i);
    }


    /**
     * 场景列表
     */
    public void getSceneList() {
        try {
            SceneApi.getList(UserManager.getInstance().getUserHostId(), new MqttCallback<SceneList.Recv>() {
                @Override
                public void onSuccess(SceneList.Recv recv, int errorCode, String errorDesc) {
                    // The spinner stops and old rows are cleared before new ones are added. A null
                    // recv or config leaves the list empty and shows a count of 0.
                    mRefresh.finishRefresh();
                    mDataList.clear();
                    mMvLoad.showContent();
                    if (recv != null && recv.getConfig() != null) {
                        mDataList.addAll(recv.getConfig());
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvApplyNum.setText(String.valueOf(mDataList.size()));
                }

                @Override
                public void onFailure(int errorCode, String errorDesc) {
                    // Unlike success, failure leaves mDataList untouched and swaps the status view
                    // to the custom server-error layout.
                    super.onFailure(errorCode, errorDesc);
                    mRefresh.finishRefresh();
                    mMvLoad.showError(R.layout.layout_custom_server_error);
                }
            });
        } catch (Exception e) {
            // An exception thrown by SceneApi.getList gets the same handling as onFailure, so the
            // loading view is replaced by the error layout.
            mRefresh.finishRefresh();
            mMvLoad.showError(R.layout.layout_custom_server_error);
            LogUtils.e(e);
        }
    }

}
