/*
 * Lists the current user's houses. Each row shows a building, unit and room title, a role badge,
 * and a pending-review tip. All values come straight from MyHouseListRes.ListDTO, and the row
 * registers no click targets.
 */
package com.belvivia.baoli.feature.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.res.MyHouseListRes;
import com.belvivia.baoli.util.ImageLoadUtil;
import com.belvivia.baoli.util.StringUtils;

import java.util.List;

public class MineHouseAdapter extends BaseQuickAdapter<MyHouseListRes.ListDTO, BaseViewHolder> {

    public MineHouseAdapter(List<MyHouseListRes.ListDTO> mVipInfoBeans) {
        super(R.layout.item_my_house_list, mVipInfoBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseListRes.ListDTO item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        TextView tvTips = helper.getView(R.id.tv_tips);

        tvTitle.setText(StringUtils.notNull(item.getBuildingName()) + " " + item.getUnitName()+ " " + item.getRoomName());
        // Role 1 shows the owner badge, role 2 the family badge, and any other value the generic
        // badge.
        if (item.getUserRole()==1){
            ImageLoadUtil.loadImage(ivTag, R.mipmap.ic_house_owner);
        } else if (item.getUserRole()==2){
            ImageLoadUtil.loadImage(ivTag, R.mipmap.ic_house_family);
        } else {
            ImageLoadUtil.loadImage(ivTag, R.mipmap.ic_house_other);
        }

        // States 1 and 2 show the 审核中 tip. Any other state hides it, and that branch also resets
        // recycled rows.
        if (item.getState()==1 || item.getState()==2){
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("审核中");
        } else {
            tvTips.setVisibility(View.GONE);
        }

    }
}
