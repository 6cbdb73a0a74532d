/*
 * Binds each setting label to an item_setting row. The label always goes into tv_name. The current
 * cache size is written into tv_info but shown only on the "清除缓存" row, and only while the size is
 * not "0.00M". The divider is hidden on the last row.
 */
package com.belvivia.baoli.feature.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.util.DataCleanManager;

import java.util.List;

/**
 * 设置
 */
public class SettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SettingAdapter(List<String> data) {
        super(R.layout.item_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvInfo = helper.getView(R.id.tv_info);
        View mViewLine = helper.getView(R.id.view_line);

        tvName.setText(item);
        // The cache size is written on every row, but the next statement hides it everywhere
        // except the matching row. It reads the size a second time, so the text and the visibility
        // check can differ if the cache changes between the two calls.
        tvInfo.setText(DataCleanManager.getTotalCacheSize(getContext()));
        tvInfo.setVisibility(TextUtils.equals(item, "清除缓存")
                && !TextUtils.equals(DataCleanManager.getTotalCacheSize(getContext()), "0.00M") ? View.VISIBLE : View.GONE);
        // With three labels, only the item at index 2 (size − 1) hides its divider, so no line is
        // drawn below the final row.
        mViewLine.setVisibility(getItemPosition(item) == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
