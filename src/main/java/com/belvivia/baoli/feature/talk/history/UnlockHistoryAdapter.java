/*
 * Binds each unlock record in the shared list to one row of the unlock record layout, showing
 * location, device type, a readable unlock method and the time. The method label comes from
 * matching the record's unlock type id string against fixed codes.
 */
package com.belvivia.baoli.feature.talk.history;

import android.text.TextUtils;
import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;

import java.util.List;

public class UnlockHistoryAdapter extends BaseQuickAdapter<RecodeInfo, BaseViewHolder> {


    public UnlockHistoryAdapter(List<RecodeInfo> adList) {
        super(R.layout.item_abb_unlock_record, adList);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecodeInfo mRecodeInfo) {

        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_device_type = baseViewHolder.getView(R.id.tv_device_type);
        TextView tv_lock_type = baseViewHolder.getView(R.id.tv_lock_type);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);


        tv_name.setText(mRecodeInfo.getBuildingName() + " " + mRecodeInfo.getUnitName() + " " +
                mRecodeInfo.getDeviceNo());

        tv_device_type.setText(mRecodeInfo.getDeviceTypeName());

        //开锁类型id:
        //刷卡开锁
        //用户密码开锁
        //公共密码开锁
        //通话开锁
        //内门开锁
        //随机密码开锁
        //微信开锁
        //二维码开锁
        //一键开锁
        //app开锁
        //蓝牙开锁
        //人脸识别开锁
        String unlockType = mRecodeInfo.getUnlockTypeId();
        // Always overwritten below; the else branch means no row is left blank.
        String unlockName = "";
        // TextUtils.equals is null-safe, so a null id matches no code and reaches the final else.
        if (TextUtils.equals(unlockType, "129")) {//刷卡开锁
            unlockName = "刷卡开锁";

        } else if (TextUtils.equals(unlockType, "130")) {//用户密码开锁
            unlockName = "用户密码开锁";

        } else if (TextUtils.equals(unlockType, "131")) {//公共密码开锁
            unlockName = "公共密码开锁";

        } else if (TextUtils.equals(unlockType, "132")) {//通话开锁
            unlockName = "通话开锁";

        } else if (TextUtils.equals(unlockType, "133")) {//内门开锁
            unlockName = "内门开锁";

        } else if (TextUtils.equals(unlockType, "135")) {
            unlockName = "随机密码开锁";

        } else if (TextUtils.equals(unlockType, "136")) {
            unlockName = "一键开锁";

        } else if (TextUtils.equals(unlockType, "137")) {
            unlockName = "微信开锁";

        } else if (TextUtils.equals(unlockType, "138")) {
            unlockName = "app开锁";

        } else if (TextUtils.equals(unlockType, "139")) {
            unlockName = "蓝牙开锁";

        } else if (TextUtils.equals(unlockType, "140")) {
            unlockName = "人脸识别开锁";

        } else {
            // Catch-all: null, 134 and any code outside 129 to 133 and 135 to 140 all get this
            // label, e.g. id 200 shows it.
            unlockName = "二维码开锁";

        }

        tv_lock_type.setText(unlockName);
        // Unlock rows reuse the call date field for their time.
        tv_time.setText(mRecodeInfo.getCallDt());

    }
}
