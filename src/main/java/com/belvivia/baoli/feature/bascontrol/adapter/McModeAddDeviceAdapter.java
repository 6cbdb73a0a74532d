/*
 * Lists devices as checkable rows, where a row is checked when its deviceId appears in selectList,
 * a list the caller supplies and reads back. Taps on the row container and on the check image go
 * to the child-click listener. Marks are read only while binding, so a change to selectList shows
 * only after the adapter is refreshed.
 */
package com.belvivia.baoli.feature.bascontrol.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.util.StringUtils;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;

import java.util.List;

public class McModeAddDeviceAdapter extends BaseQuickAdapter<DeviceList.Recv.Device, BaseViewHolder> {

    /**
     * Stored and returned by reference, not copied; null means no row is checked.
     */
    private List<DeviceList.Recv.Device> selectList;

    public List<DeviceList.Recv.Device> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<DeviceList.Recv.Device> selectList) {
        this.selectList = selectList;
    }

    public McModeAddDeviceAdapter(List<DeviceList.Recv.Device> data) {
        super(R.layout.item_add_mc_mode_device, data);
        addChildClickViewIds(R.id.ll_container,R.id.cb_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceList.Recv.Device item) {
        View viewLine = helper.getView(R.id.view_line);
        ImageView cbMember = helper.getView(R.id.cb_member);
        TextView tvDeviceName = helper.getView(R.id.tv_device_name);
        // The divider is hidden only on the last row; e.g. with 5 devices, only position 4 has
        // none.
        viewLine.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        tvDeviceName.setText(StringUtils.notNull(item.getDeviceName()));

        boolean isCheck = false;
        if (selectList != null) {
            for (DeviceList.Recv.Device bean : selectList) {
                // Matches by deviceId with TextUtils.equals, so two null ids count as equal; each
                // bound row scans selectList once.
                if (TextUtils.equals(bean.getDeviceId(), item.getDeviceId())){
                    isCheck = true;
                    break;
                }
            }
        }
        cbMember.setImageResource(isCheck ? R.mipmap.ic_member_select : R.mipmap.ic_member_normal);

    }

}
