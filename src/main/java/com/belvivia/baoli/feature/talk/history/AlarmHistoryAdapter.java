/*
 * Binds each alarm record in the shared list to one row of the alarm record layout, showing its
 * location and call time. The list is the one passed in, so the adapter shows whatever its owner
 * puts there.
 */
package com.belvivia.baoli.feature.talk.history;

import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;

import java.util.List;

public class AlarmHistoryAdapter extends BaseQuickAdapter<RecodeInfo, BaseViewHolder> {


    public AlarmHistoryAdapter(List<RecodeInfo> adList) {
        super(R.layout.item_abb_alarm_record, adList);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecodeInfo mRecodeInfo) {

        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);

        // A null part prints as the text null.
        tv_name.setText(mRecodeInfo.getBuildingName() + " " + mRecodeInfo.getUnitName() + " " +
                mRecodeInfo.getDeviceNo());
        tv_time.setText(mRecodeInfo.getCallDt());

    }
}
