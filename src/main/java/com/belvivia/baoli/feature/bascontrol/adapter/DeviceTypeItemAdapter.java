/*
 * Lays out device types as equal-width tabs whose colors follow each item's select flag. Selection
 * lives in the DeviceTypeBean objects, so the caller changes isSelect and refreshes the adapter,
 * and taps on tv_type reach the adapter's child-click listener.
 */
package com.belvivia.baoli.feature.bascontrol.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.DeviceTypeBean;
import com.belvivia.baoli.util.DensityUtils;
import com.belvivia.baoli.view.shadow.ShadowLayout;

import java.util.List;

public class DeviceTypeItemAdapter extends BaseQuickAdapter<DeviceTypeBean, BaseViewHolder> {
    public DeviceTypeItemAdapter(List<DeviceTypeBean> beanList) {
        super(R.layout.item_device_type, beanList);
        addChildClickViewIds(R.id.tv_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTypeBean item) {
        ShadowLayout flContainer = helper.getView(R.id.fl_container);
        TextView tvType = helper.getView(R.id.tv_type);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        // The screen width is split among all items after dp2px(20) per item and dp2px(40) once;
        // e.g. with a 1080px screen, dp2px(20)=60, dp2px(40)=120 and 4 items, (1080-240-120)/4
        // gives 180px, and integer division drops any remainder.
        int width = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(20) * getData().size() - DensityUtils.dp2px(40)) / getData().size();
        layoutParams.width = width;
        flContainer.setLayoutParams(layoutParams);

        flContainer.setLayoutBackground(item.isSelect() ? Color.parseColor("#66DCE6") : Color.parseColor("#FFFFFF"));

        tvType.setText(item.getName());
        tvType.setTextColor(item.isSelect() ? Color.parseColor("#FFFFFF") : Color.parseColor("#1F1F1F"));
    }
}
