package com.belvivia.baoli;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.TokenChangeEvent;
import com.belvivia.baoli.feature.bascontrol.BasMapControlFragment;
import com.belvivia.baoli.feature.bbs.BbsFragment;
import com.belvivia.baoli.feature.login.TokenChangeTipDialogActivity;
import com.belvivia.baoli.feature.mine.MineFragment;
import com.belvivia.baoli.feature.talk.MachineFragment;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a page per tab, switched by the tab strip at the bottom.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTab;

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    /**
     * The token whose end has shown the tip: each request that it fails posts an event, and every
     * main screen hears it.
     */
    private static String sEndedToken;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The tabs, in order: one addTab line each.
     */
    private void addTabs() {
        addTab("社区", BbsFragment.newInstance());
        addTab("楼控", BasMapControlFragment.newInstance());
        addTab("云对讲", MachineFragment.newInstance());
        addTab("我的", MineFragment.newInstance());
    }

    private void addTab(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
    }

    /**
     * A session ended by the server (UserManager posts TokenChangeEvent) shows the tip that leads to log-in,
     * once for the session.
     */
    @Override
    protected void registerRxBus() {
        super.registerRxBus();
        mCompositeDisposable.add(RxBus.getInstance().toObservable(TokenChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    String token = UserManager.getInstance().getUserToken();
                    if (!TextUtils.equals(token, sEndedToken)) {
                        sEndedToken = token;
                        TokenChangeTipDialogActivity.start(mContext, event.getMsg());
                    }
                }));
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        addTabs();
        // Each page stays alive once made; only the shown one is resumed.
        mViewPager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
        mViewPager.setEnableScroll(false);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        mTab.setupWithViewPager(mViewPager);
    }
}
