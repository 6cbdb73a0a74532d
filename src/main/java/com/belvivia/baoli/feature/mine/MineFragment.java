/*
 * Profile tab made of a fixed three-entry menu list and a header with avatar, name and account.
 * Each resume fires two requests: a user fetch through UserInfoPresent and a pending-approval
 * count. It then draws the header at once from the cached UserManager user. The fetch callback
 * redraws the header when the fresh user arrives, and the count callback toggles the tip on the
 * menu entry with id 5. Logged-out users who tap the avatar or any menu entry except settings are
 * sent to login.
 */
package com.belvivia.baoli.feature.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseFragment;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.feature.mine.adapter.MineHomeAdapter;
import com.belvivia.baoli.feature.photo.PhotoViewPageActivity;
import com.belvivia.baoli.feature.setting.SettingActivity;
import com.belvivia.baoli.feature.talk.MyHouseActivity;
import com.belvivia.baoli.model.MediaPreviewBean;
import com.belvivia.baoli.model.MineListBean;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.ImageLoadUtil;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.rv_mine)
    RecyclerView mRvMine;
    //姓名
    @BindView(R.id.tv_name)
    MediumBoldTextView mTvName;
    //账号
    @BindView(R.id.tv_account_number)
    TextView mTvAccount;
    //头像
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    /**
     * Entry ids drive both click routing and the tip lookup. The adapter shares this list, so
     * setShowTips followed by notifyDataSetChanged updates the row.
     */
    private List<MineListBean> mDataList;
    private MineHomeAdapter adapter;
    /**
     * Replaced both in onResume and on fetch success; initView and the avatar tap read it.
     */
    private UserInfo mUser;

    public static MineFragment newInstance() {

        return new MineFragment();
    }

    @Override
    protected void initViewAfter(View rootView) {
        super.initViewAfter(rootView);
        // The list is built once here; pendingApprovalCount, called on every resume, needs
        // mDataList and adapter to exist already.
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        pendingApprovalCount();
        // The cached user is drawn first; the fetch started above overwrites it when its result
        // arrives.
        mUser = UserManager.getInstance().getUserInfo();
        initView();
    }

    private void initView() {
        // The avatar loads even when logged out, falling back to the default image.
        ImageLoadUtil.loadImage(mIvHead, mUser.getHeadPortrait(), R.mipmap.ic_head_default);
        if (UserManager.getInstance().isLogin()) {
            mTvName.setText(mUser.getNickName());
            mTvAccount.setVisibility(View.VISIBLE);
            // An empty phone is shown as a dash placeholder rather than a bare label.
            String account = !TextUtils.isEmpty(mUser.getPhone())?mUser.getPhone():"— —";
            mTvAccount.setText("账号：" + account);
        } else {
            mTvName.setText("点击头像进行登录");
            mTvAccount.setVisibility(View.GONE);

        }
    }

    private void initListView() {
        mDataList = new ArrayList<>();
        // The first number is an id, not a position; clicks switch on it, so reordering rows keeps
        // routing intact. For example, position 0 has id 5 and opens MyHouseActivity.
        mDataList.add(new MineListBean(5, R.mipmap.ic_my_house, "我的家"));
        mDataList.add(new MineListBean(0, R.mipmap.ic_mine, "个人信息"));
        mDataList.add(new MineListBean(4, R.mipmap.ic_setting, "设置"));

        adapter = new MineHomeAdapter(mDataList);
        mRvMine.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMine.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view2, position) -> {
            int type = mDataList.get(position).getId();
            // When logged out, only id 4 (settings) opens; ids 0 and 5 go to login.
            if (!UserManager.getInstance().isLogin() && type != 4) {
                LoginActivity.start(mContext);
                return;
            }
            switch (type) {
                case 0:
                    UserInfoActivity.start(mContext);
                    break;
                case 4:
                    SettingActivity.start(mContext);
                    break;
                case 5:
                    MyHouseActivity.start(mContext);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick(R.id.iv_head)
    public void onViewClick() {
        if (UserManager.getInstance().isLogin()) {
            // The preview gets a one-item list holding the avatar path.
            List<MediaPreviewBean> previewBeans = new ArrayList<>();
            MediaPreviewBean mediaBean = new MediaPreviewBean();
            mediaBean.setFilePath(mUser.getHeadPortrait());
            previewBeans.add(mediaBean);
            PhotoViewPageActivity.start(mContext, "个人头像", previewBeans, false);
        } else {
            LoginActivity.start(mContext);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    /**
     * On success the fetched user replaces mUser and the header is redrawn; on failure only a
     * toast appears.
     */
    public void getUserInfo() {
        UserInfoPresent present = new UserInfoPresent();
        present.getUserInfo();
        present.attach(new UserInfoView() {
            @Override
            public void onSuccess(UserInfo response) {
                mUser = response;
                initView();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showCustomTxtToast(msg);
            }
        });
    }

    private void pendingApprovalCount() {
        // Requests the count for the current user id. A result above zero shows the tip on entry
        // 5, while zero or failure hides it: 3 shows it, 0 hides it.
        DasSystemApi.getInstance().getService().pendingApprovalCount(UserManager.getInstance().getUserId()).compose(RxUtils.io2Main()).subscribe(new CustomDasObserver<Integer>() {
            @Override
            public void onResult(Integer integer) {
                if (integer > 0) {
                    // The loop stops at the first entry with id 5; the list is refreshed only when
                    // such an entry exists.
                    for (MineListBean data : mDataList) {
                        if (data.getId() == 5) {
                            data.setShowTips(true);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }

                } else {
                    for (MineListBean data : mDataList) {
                        if (data.getId() == 5) {
                            data.setShowTips(false);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg, String code) {
                // A failed request clears the tip, so a badge from an earlier resume does not
                // linger.
                for (MineListBean data : mDataList) {
                    if (data.getId() == 5) {
                        data.setShowTips(false);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });
    }
}
