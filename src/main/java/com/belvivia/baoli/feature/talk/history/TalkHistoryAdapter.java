/*
 * Binds each call record in the shared list to one row of the call record layout, showing
 * location, device type, talk length and call time.
 */
package com.belvivia.baoli.feature.talk.history;

import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;

import java.util.List;

public class TalkHistoryAdapter extends BaseQuickAdapter<RecodeInfo, BaseViewHolder> {


    public TalkHistoryAdapter(List<RecodeInfo> adList) {
        super(R.layout.item_abb_talk_record, adList);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecodeInfo mRecodeInfo) {

        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_device_type = baseViewHolder.getView(R.id.tv_device_type);
        TextView tv_during = baseViewHolder.getView(R.id.tv_during);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);


        // Building, unit and device number are joined by single spaces, e.g. parts A, 2 and 01
        // give "A 2 01"; a null part prints as null.
        tv_name.setText(mRecodeInfo.getBuildingName() + " "  + mRecodeInfo.getUnitName() + " " +
                mRecodeInfo.getDeviceNo());

        tv_device_type.setText(mRecodeInfo.getDeviceTypeName());
        // Passed straight through as text; no unit or formatting is added.
        tv_during.setText(mRecodeInfo.getTalkLenght());
        tv_time.setText(mRecodeInfo.getCallDt());

    }
}
