/*
 * Lists scenes by name in item_my_mode_list rows. The tv_edit view is registered for child clicks,
 * so taps on it are reported through the adapter's child-click listener.
 */
package com.belvivia.baoli.feature.bascontrol.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.util.StringUtils;
import com.taltatro.mqtt.sdk.bean.scene.SceneList;

import java.util.List;

public class MyModeAdapter extends BaseQuickAdapter<SceneList.Recv.Scene, BaseViewHolder> {
    public MyModeAdapter(List<SceneList.Recv.Scene> list) {
        super(R.layout.item_my_mode_list, list);
        addChildClickViewIds(R.id.tv_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneList.Recv.Scene item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvEdit = helper.getView(R.id.tv_edit);
        View viewLine = helper.getView(R.id.view_line);

        tvName.setText(StringUtils.notNull(item.getName()));
        // A divider is shown under every row but the last by comparing adapter positions; with 3
        // scenes, only position 2 hides it.
        viewLine.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
