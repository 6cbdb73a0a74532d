/*
 * Shows each BasModeListRes.ListBean as an item_bas_diy_mode row holding the mode name over a
 * background image. Rows keep no state of their own, and every shown field is written again on
 * each bind.
 */
package com.belvivia.baoli.feature.bascontrol.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.BasModeListRes;
import com.belvivia.baoli.util.ImageLoadUtil;
import com.belvivia.baoli.util.StringUtils;

import java.util.List;

public class BasModeListAdapter extends BaseQuickAdapter<BasModeListRes.ListBean, BaseViewHolder> {
    public BasModeListAdapter(List<BasModeListRes.ListBean> data) {
        super(R.layout.item_bas_diy_mode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasModeListRes.ListBean item) {
        ImageView ivBackground = helper.getView(R.id.iv_background);
        TextView tvModeName = helper.getView(R.id.tv_mode_name);
        // The text color is set on every bind rather than left to the layout, so a recycled row
        // always shows black_20.
        tvModeName.setTextColor(getContext().getResources().getColor(R.color.black_20));
        tvModeName.setText(StringUtils.notNull(item.getModeName()));
        ImageLoadUtil.loadImage(ivBackground, item.getDrawable(), R.mipmap.bg_diy_mode);
    }
}
