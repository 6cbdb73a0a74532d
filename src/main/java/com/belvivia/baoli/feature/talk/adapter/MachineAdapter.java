/*
 * Shows one row per intercom device (MachineInfo): community name, a building/unit/device address
 * line, device type, and online state. The open-door and call buttons, plus the two container
 * panels, are registered as child-click targets, and the screen handles those clicks through the
 * adapter's child-click listener. Each bind sets every state-dependent property in both branches.
 * That keeps recycled rows from carrying another device's online or offline look.
 */
package com.belvivia.baoli.feature.talk.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.util.CheckUtils;
import com.belvivia.baoli.view.shadow.ShadowLayout;

import java.util.List;

public class MachineAdapter extends BaseQuickAdapter<MachineInfo, BaseViewHolder> {

    public MachineAdapter(List<MachineInfo> mVipInfoBeans) {
        super(R.layout.item_machine, mVipInfoBeans);
        // Only these four ids send child-click events. The caller tells them apart by view id and
        // row position.
        addChildClickViewIds(R.id.shadow_contain, R.id.shadow_contain_inside, R.id.shadow_open_door, R.id.shadow_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, MachineInfo item) {
        ShadowLayout mShadowContain = helper.getView(R.id.shadow_contain);
        ShadowLayout mShadowType = helper.getView(R.id.shadow_type);
        ShadowLayout mShadowOpenDoor = helper.getView(R.id.shadow_open_door);
        ShadowLayout mShadowCall = helper.getView(R.id.shadow_call);
        ImageView mIvLock = helper.getView(R.id.iv_lock);
        ImageView mIvCall = helper.getView(R.id.iv_call);
        TextView mTvLock = helper.getView(R.id.tv_lock);
        TextView mTvCall = helper.getView(R.id.tv_call);
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvAddress = helper.getView(R.id.tv_address);
        TextView mTvState = helper.getView(R.id.tv_state);
        ImageView mIvState = helper.getView(R.id.iv_state);
        TextView mTvType = helper.getView(R.id.tv_type);

        mTvName.setText(item.getCommunityName());
        // Building, unit and device names are joined with single spaces into one address line.
        mTvAddress.setText(item.getBuildingName() + " " + item.getUnitName() + " " + item.getDeviceName());
        mTvType.setText(item.getDeviceTypeName());
        // An online value of "0", null or empty counts as offline. Any other value, such as "1",
        // counts as online. Offline rows show the 离线 label, disable the lock and call icons and
        // labels, switch the button and container panels to the offline colors, and make the type
        // panel invisible while keeping its space.
        if ("0".equals(item.getOnline()) || CheckUtils.isNullOrEmpty(item.getOnline())){
            mTvState.setText("离线");
            mTvState.setTextColor(Color.parseColor("#FFE2B35A"));
            mIvState.setImageResource(R.mipmap.ic_mic_offline);
            mIvCall.setEnabled(false);
            mIvLock.setEnabled(false);
            mTvLock.setEnabled(false);
            mTvCall.setEnabled(false);
            mShadowCall.setLayoutBackground(Color.parseColor("#FFEFEFEF"));
            mShadowOpenDoor.setLayoutBackground(Color.parseColor("#FFEFEFEF"));
            mShadowCall.setShadowColor(Color.parseColor("#FFEFEFEF"));
            mShadowOpenDoor.setShadowColor(Color.parseColor("#FFEFEFEF"));
            mShadowContain.setLayoutBackground(Color.parseColor("#FFC8C8C8"));
            mShadowType.setVisibility(View.INVISIBLE);
        } else {
            mTvState.setText("在线");
            mTvState.setTextColor(Color.parseColor("#FF00C4D5"));
            mIvState.setImageResource(R.mipmap.ic_mic_online);
            mIvCall.setEnabled(true);
            mIvLock.setEnabled(true);
            mTvLock.setEnabled(true);
            mTvCall.setEnabled(true);
            mShadowCall.setLayoutBackground(Color.parseColor("#FFFFFFFF"));
            mShadowOpenDoor.setLayoutBackground(Color.parseColor("#FFFFFFFF"));
            mShadowCall.setShadowColor(Color.parseColor("#03DAC5"));
            mShadowOpenDoor.setShadowColor(Color.parseColor("#03DAC5"));
            mShadowContain.setLayoutBackground(Color.parseColor("#FF66DCE6"));
            mShadowType.setVisibility(View.VISIBLE);

        }

    }
}
