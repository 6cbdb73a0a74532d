/*
 * Shows a swipeable full-screen preview of the MediaPreviewBean images that start hands over
 * through the Intent. start packs the title and list as extras, and initViewBefore unpacks them
 * into fields. initViewAfter then installs the inner pager adapter and a page listener, but only
 * when the list is non-empty. The adapter builds one PhotoView per page from the shared mDataList,
 * the listener keeps the toolbar title in step with the current page, and tapping any image closes
 * the activity.
 */
package com.belvivia.baoli.feature.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.model.MediaPreviewBean;
import com.belvivia.baoli.util.ImageLoadUtil;
import com.belvivia.baoli.view.CustomToolbar;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.io.Serializable;
import java.util.List;

/**
 * @ Description:图片预览
 */
public class PhotoViewPageActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    PreviewViewPager viewPager;
    private static final String TITLE = "title";
    private static final String MEDIA_LIST = "media_list";
    private static final String SHOW_DELETE = "show_delete";
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    private MyPagerAdapter mAdapter;
    private List<MediaPreviewBean> mDataList;
    private String mTitle;
    private int mCurrentSelectPos;

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        mTitle = getIntent().getStringExtra(TITLE);
        // The extra is cast back to a list without a check. If no list was passed, the field stays
        // null and initViewAfter skips all setup.
        mDataList = (List<MediaPreviewBean>) getIntent().getSerializableExtra(MEDIA_LIST);
    }


    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        if (mDataList != null && mDataList.size() > 0) {
            // Without a caller-supplied title, the toolbar shows a counter for the first page, for
            // example 1/4 for four images.
            mToolbar.setTitle(TextUtils.isEmpty(mTitle) ? "1/" + mDataList.size() : mTitle);
            mAdapter = new MyPagerAdapter();
            viewPager.setAdapter(mAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so selecting position 2 of 4 images sets the title
                    // to 3/4. A non-empty title stays fixed.
                    mCurrentSelectPos = position;
                    mToolbar.setTitle(TextUtils.isEmpty(mTitle) ? (position + 1) + "/" + mDataList.size() : mTitle);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }


    public static void start(Context from, String title, List<MediaPreviewBean> mediaList) {
        start(from, title, mediaList, false);
    }

    public static void start(Context from, String title, List<MediaPreviewBean> mediaList, boolean showDelete) {
        Intent intent = new Intent(from, PhotoViewPageActivity.class);
        intent.putExtra(TITLE, title);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra(MEDIA_LIST, (Serializable) mediaList);
        intent.putExtra(SHOW_DELETE, showDelete);
        from.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // mDataList is non-null here because the adapter is only created after the non-empty
            // check.
            return mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoView imageView = new PhotoView(container.getContext());
            // Each page loads the bean's file path, falling back to ic_head_default.
            ImageLoadUtil.loadImage(imageView, mDataList.get(position).getFilePath(), R.mipmap.ic_head_default);
            imageView.setOnClickListener(v -> PhotoViewPageActivity.this.finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the PhotoView added in instantiateItem so that pages the pager discards do
            // not pile up in the container.
            container.removeView((View) object);
        }
    }

}
