/*
 * Shows scene actions as rows, with the action remark as the name and a switch reflecting the
 * action's attribute value. Taps on fl_container go to the child-click listener.
 */
package com.belvivia.baoli.feature.bascontrol.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.view.SwitchButton;
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail;

import java.util.List;

public class McModeDeviceAdapter extends BaseQuickAdapter<SceneDetail.Recv.Scene.Action, BaseViewHolder> {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public McModeDeviceAdapter(List<SceneDetail.Recv.Scene.Action> list) {
        super(R.layout.item_mc_mode_device, list);
        addChildClickViewIds(R.id.fl_container);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneDetail.Recv.Scene.Action item) {
        ImageView ivAirState = helper.getView(R.id.iv_air_state);
        TextView tvAirName = helper.getView(R.id.tv_air_name);
        FrameLayout flContainer = helper.getView(R.id.fl_container);
        SwitchButton ivSwitch = helper.getView(R.id.iv_switch);
        LinearLayout llAirState = helper.getView(R.id.ll_air_state);
        tvAirName.setText(item.getRemark());

        // The switch is on only for the exact string "on"; null, "off" or "ON" all leave it off.
        // It is set on every bind, so a recycled row never keeps an old state.
        ivSwitch.setChecked(TextUtils.equals(item.getAttrValue(), "on"));
    }
}
