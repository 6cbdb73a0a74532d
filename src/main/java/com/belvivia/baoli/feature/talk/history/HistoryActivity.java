/*
 * Shows three history lists as swipeable pages under a matching tab strip, each page a record
 * fragment built for one record type. The fragments and the titles sit in two parallel containers,
 * so index i of the pager, the tab strip and the title array all refer to the same list. Selecting
 * a tab moves the pager and swiping the pager moves the tab, keeping both in step. Callers open
 * the screen through the static start helper.
 */
package com.belvivia.baoli.feature.talk.history;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.model.HistoryTabBean;
import com.belvivia.baoli.view.CommonDasTabLayout;
import com.belvivia.baoli.view.CustomToolbar;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tab_layout)
    CommonDasTabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager mViewPager;

    /**
     * Order must match the fragment order in initViewAfter, since getPageTitle and the tab strip
     * both index this array by page position.
     */
    private String[] mTitleList = new String[]{"开锁记录", "通话记录", "报警记录"};
    private ArrayList<CustomTabEntity> mTabDataList = new ArrayList<>();

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        // 2.开锁记录 1.通话记录 0.报警记录
        mFragmentList.add(OpenDoorHistoryFragment.newInstance(2));
        mFragmentList.add(OpenDoorHistoryFragment.newInstance(1));
        mFragmentList.add(OpenDoorHistoryFragment.newInstance(0));

        FragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count (3) keeps all three pages' views alive, instead of
        // destroying those more than one page away.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(adapter);
        //for循环，添加HistoryTabBean实体类
        for (String s : mTitleList) {
            mTabDataList.add(new HistoryTabBean(s));
        }
        //将上面的HistoryTabBean数据放到CommonDasTabLayout中
        mTabLayout.setTabData(mTabDataList);

        //TabLayout点击监听器
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //ViewPager页面切换监听器
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("历史记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private MyFragmentPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page is resumed; the others stay at most
            // started, even though all are kept attached.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList[position];
        }

    }

}
