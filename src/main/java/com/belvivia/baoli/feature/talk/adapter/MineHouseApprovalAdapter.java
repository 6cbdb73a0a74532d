/*
 * Lists house membership requests awaiting approval. Each row shows the applicant's name, phone,
 * address, and a role badge, plus an agree/disagree bar while the request is pending. Null name,
 * phone and building values are shown through StringUtils.notNull. The two buttons are reported to
 * the screen as child clicks.
 */
package com.belvivia.baoli.feature.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.res.MyHouseApprovalListRes;
import com.belvivia.baoli.util.ImageLoadUtil;
import com.belvivia.baoli.util.StringUtils;

import java.util.List;

public class MineHouseApprovalAdapter extends BaseQuickAdapter<MyHouseApprovalListRes.ListDTO, BaseViewHolder> {

    public MineHouseApprovalAdapter(List<MyHouseApprovalListRes.ListDTO> mVipInfoBeans) {
        super(R.layout.item_my_house_approval_list, mVipInfoBeans);
        // Taps on these two ids reach the child-click listener along with the row position, so the
        // screen can decide which request to accept or reject.
        addChildClickViewIds(R.id.tv_un_agree, R.id.tv_agree);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseApprovalListRes.ListDTO item) {
        ImageView ivTag = helper.getView(R.id.iv_tag);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvAddress = helper.getView(R.id.tv_address);
        LinearLayout llContainer = helper.getView(R.id.ll_container);

        tvName.setText(StringUtils.notNull(item.getTrueName()));
        tvPhone.setText(StringUtils.notNull(item.getPhone()));
        tvAddress.setText(StringUtils.notNull(item.getBuildingName()) + " " + item.getUnitName()+ " " + item.getRoomName());
        if (item.getUserRole()==1){
            ImageLoadUtil.loadImage(ivTag, R.mipmap.ic_house_owner);
        } else if (item.getUserRole()==2){
            ImageLoadUtil.loadImage(ivTag, R.mipmap.ic_house_family);
        } else {
            ImageLoadUtil.loadImage(ivTag, R.mipmap.ic_house_other);
        }

        // Only state 1 shows the buttons. Every other state hides them, so settled requests cannot
        // be acted on from the row.
        if (item.getState()==1){
            llContainer.setVisibility(View.VISIBLE);
        } else {
            llContainer.setVisibility(View.GONE);
        }

    }
}
