/*
 * Binds each MineListBean row of the mine list into item_mine_list: the icon and title come
 * straight from the bean, while a tips label and a dot are shown or hidden together according to
 * isShowTips.
 */
package com.belvivia.baoli.feature.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.MineListBean;

import java.util.List;

/**
 * @ Description: 我的列表
 */
public class MineHomeAdapter extends BaseQuickAdapter<MineListBean, BaseViewHolder> {
    public MineHomeAdapter(List<MineListBean> data) {
        super(R.layout.item_mine_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineListBean item) {
        ImageView ivType = helper.getView(R.id.iv_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewDot = helper.getView(R.id.view_dot);
        TextView tvTips = helper.getView(R.id.tv_tips);
        // Only the row with id 5 has its tips text replaced here. For every row, isShowTips alone
        // still decides whether the tips and dot appear.
        if (item.getId() == 5) {
            tvTips.setText("有新的审批");
        }
        tvTips.setVisibility(item.isShowTips() ? View.VISIBLE : View.GONE);
        viewDot.setVisibility(item.isShowTips() ? View.VISIBLE : View.GONE);
        ivType.setImageResource(item.getIcon());
        tvTitle.setText(item.getTitle());
    }
}
