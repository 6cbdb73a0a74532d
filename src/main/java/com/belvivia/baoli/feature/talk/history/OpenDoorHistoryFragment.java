/*
 * Loads one kind of door history (alarm, call or unlock, picked by an int type argument) for the
 * last seven days from the cloud server and lists it. The request callback fills the shared record
 * list and posts a message whose what is the type on success or 3 on failure. A handler then ends
 * the pull-to-refresh, refreshes whichever adapter exists and switches the status view to content,
 * empty or error. Initial load, pull-down and the retry button all go through getRecodes with the
 * same type.
 */
package com.belvivia.baoli.feature.talk.history;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeRet;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseFragment;
import com.belvivia.baoli.util.CheckUtils;
import com.belvivia.baoli.util.DateUtils;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OpenDoorHistoryFragment extends BaseFragment {

    private static final String HISTORY_TYPE = "history_type";

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private List<RecodeInfo> mDataList = new ArrayList<>();
    private UnlockHistoryAdapter mUnlockAdapter;
    private AlarmHistoryAdapter mAlarmAdapter;
    private TalkHistoryAdapter mTalkAdapter;
    /**
     * 0 picks the alarm adapter and request, 1 the call ones and 2 the unlock ones; initView sends
     * every other value to the unlock adapter.
     */
    private int mType;

    public static OpenDoorHistoryFragment newInstance(int type) {
        OpenDoorHistoryFragment fragment = new OpenDoorHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(HISTORY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewBefore(Bundle view) {
        super.initViewBefore(view);
        if (getArguments() != null) {
            // Without arguments mType stays 0, so the page shows alarms.
            mType = getArguments().getInt(HISTORY_TYPE);
        }
    }

    @Override
    protected void initViewAfter(View view) {
        super.initViewAfter(view);
        initView();
        // The handler must exist before getRecodes, because the request callback posts to it.
        initHandle();
        getRecodes(mType);
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        if (mType == 0) {
            mAlarmAdapter = new AlarmHistoryAdapter(mDataList);
            mRv.setAdapter(mAlarmAdapter);
        } else if (mType == 1) {
            mTalkAdapter = new TalkHistoryAdapter(mDataList);
            mRv.setAdapter(mTalkAdapter);
        } else {
            mUnlockAdapter = new UnlockHistoryAdapter(mDataList);
            mRv.setAdapter(mUnlockAdapter);
        }
    }

    @Override
    protected void buildRefresh() {
        super.buildRefresh();
        //下拉刷新
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setOnRefreshListener(refreshLayout ->
        {
            getRecodes(mType);

        });
    }


    private void getRecodes(final int type) {

        // This is today minus six days, so with today the 10th the range is the 4th 00:00:00 to
        // the 10th 23:59:59, seven whole days.
        String buginTime = getTime(-6);
        String endTime = (DateUtils.format(new Date(), DateUtils.dataFormat5));

        // An empty formatted date yields an empty bound rather than a bare time.
        String b_date = CheckUtils.isNullOrEmpty(buginTime) ? "" : buginTime + " 00:00:00";
        String e_data = CheckUtils.isNullOrEmpty(endTime) ? "" : endTime + " 23:59:59";

        ICloudServerRequestCallBack callBack = (success, retObject) -> {
            // Only result code 10000 counts as success; a null result or any other code posts
            // message 3 and shows the error page.
            if (retObject != null && retObject.getResultCode().equals("10000")) {
                RecodeRet ret = (RecodeRet) retObject;
                // A null log list leaves the previous rows in place but still signals success.
                if (ret.getLogList() != null) {
                    mDataList.clear();
                    mDataList.addAll(ret.getLogList());
                }

                // The what value equals the type (0 to 2), which the handler treats as success
                // because it differs from 3.
                handler.sendEmptyMessage(type);

            } else {
                handler.sendEmptyMessage(3);

            }

        };
        // A type outside 0 to 2 sends no request, so no message arrives and the loading or refresh
        // state is left as is.
        switch (type) {
            //    0.报警记录1.通话记录2.开锁记录
            case 0:
                CloudServerRequest.requestAlarmRecord(b_date, e_data, callBack);
                break;
            case 1:
                CloudServerRequest.requestCallRecord(b_date, e_data, callBack);
                break;
            case 2:
                CloudServerRequest.requestUnlockRecord(b_date, e_data, callBack);
                break;
        }
    }


    private void initHandle() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Ends the pull-down animation for both outcomes.
                mRefresh.finishRefresh();
                if (msg.what == 3) {
                    mMvLoad.showError(R.layout.layout_custom_server_error);
                } else {
                    // Only the adapter created for this page's type is non-null, so just one of
                    // these runs.
                    if (mTalkAdapter != null)
                        mTalkAdapter.notifyDataSetChanged();
                    if (mAlarmAdapter != null)
                        mAlarmAdapter.notifyDataSetChanged();
                    if (mUnlockAdapter != null)
                        mUnlockAdapter.notifyDataSetChanged();

                    if (mDataList.size() > 0)
                        mMvLoad.showContent();
                    else
                        mMvLoad.showEmpty(R.layout.layout_empty_history_view);
                }
            }
        };
    }



    private static String getTime(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);

        return DateUtils.format(calendar.getTime(), DateUtils.dataFormat5);
    }


    @Override
    protected void buildLoad() {
        super.buildLoad();
        mMvLoad.showLoading();
        mMvLoad.setOnRetryClickListener(v -> {
            mMvLoad.showLoading();
            getRecodes(mType);

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }


}
