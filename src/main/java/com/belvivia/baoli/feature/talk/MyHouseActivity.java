/*
 * Shows the current user's house list and reloads it on every resume. initView connects the
 * adapter to mDataList. buildLoad and buildToolbar set up the loading view and the toolbar's
 * right-hand shortcut. getMyHouse fetches the list and chooses between the content, empty and
 * error states. The shortcut to MyHouseApprovalActivity starts hidden and is shown only after a
 * load in which some entry has state 3 and user role 1.
 */
package com.belvivia.baoli.feature.talk;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.talk.adapter.MineHouseAdapter;
import com.belvivia.baoli.model.res.MyHouseListRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的房子列表
 */
public class MyHouseActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Backing list for the adapter; the click handler reads rows from it by position, so it must
     * hold what the adapter last rendered.
     */
    private List<MyHouseListRes.ListDTO> mDataList = new ArrayList<>();
    private MineHouseAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initView picks up houses added or changed on screens
        // started from this one, such as AddHouseActivity.
        getMyHouse();
    }

    private void initView() {
        mAdapter = new MineHouseAdapter(mDataList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyHouseListRes.ListDTO listDTO = mDataList.get(position);
            HouseApprovalInfoActivity.start(mContext, listDTO.getId(), false);
        });

        findViewById(R.id.btn_add).setOnClickListener(v -> AddHouseActivity.start(mContext));
    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        mMvLoad.showLoading();
        mMvLoad.setOnRetryClickListener(v -> {
            // One retry listener serves both the empty and the error layout: a click on the view
            // with id empty_retry_view opens the add-house screen, and any other click shows
            // loading and fetches again.
            if (v.getId() == R.id.empty_retry_view) {
                AddHouseActivity.start(mContext);
            } else {
                mMvLoad.showLoading();
                getMyHouse();
            }
        });
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("我的家");
        // Hidden until getMyHouse finds a matching entry; the text and listener are set now, so
        // later only the visibility has to change.
        mToolbar.getTvRight1().setVisibility(View.GONE);
        mToolbar.getTvRight1().setText("我的审批");
        mToolbar.getTvRight1().setOnClickListener(v -> {
            MyHouseApprovalActivity.start(mContext);
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyHouseActivity.class);
        context.startActivity(intent);
    }

    private void getMyHouse() {
        // Needs a logged-in user, since getUserInfo() is dereferenced with no null check.
        DasSystemApi.getInstance().getService().getMyHouse(UserManager.getInstance().getUserInfo().getId()).compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<MyHouseListRes>() {
                    @Override
                    public void onResult(MyHouseListRes res) {
                        // A null response, a null list and an empty list all end in the empty
                        // layout.
                        if (res != null && res.getList() != null && res.getList().size() > 0) {
                            mMvLoad.showContent();
                            // Cleared and refilled in place rather than reassigned, so mDataList
                            // stays the object passed to the adapter in initView.
                            mDataList.clear();
                            mDataList.addAll(res.getList());
                            mAdapter.notifyDataSetChanged();

                            // For example, entries with (state, userRole) of (1, 1) and (3, 2)
                            // leave the shortcut hidden, while adding one with (3, 1) shows it;
                            // the loop stops at the first match.
                            boolean contains = false;
                            for (MyHouseListRes.ListDTO listDTO : mDataList) {
                                if (listDTO.getState() == 3 && listDTO.getUserRole() == 1) {
                                    contains = true;
                                    break;
                                }
                            }
                            mToolbar.getTvRight1().setVisibility(contains ? View.VISIBLE : View.GONE);
                        } else {
                            mMvLoad.showEmpty(R.layout.layout_custom_empty_house);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                });
    }
}
