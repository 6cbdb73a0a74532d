/*
 * Binds InformationBean rows of the user-information list into item_user_info, and decides what
 * each row shows from its fixed adapter position rather than from the bean. Row 0 shows the
 * circular head image instead of a text value, rows 4 and 5 change the dividers, and rows 2 and 5
 * may hide the right arrow. Name and value text come from the bean, with the value passed through
 * StringUtils.notNull.
 */
package com.belvivia.baoli.feature.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.InformationBean;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.ImageLoadUtil;
import com.belvivia.baoli.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @ Description: 用户信息
 */
public class UserInfoAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> {
    public UserInfoAdapter(List<InformationBean> data) {
        super(R.layout.item_user_info, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, InformationBean item) {
        View viewDivider = helper.getView(R.id.view_divider);
        View viewDividerLine = helper.getView(R.id.view_divider_line);
        TextView tvName = helper.getView(R.id.tv_name);
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvValue = helper.getView(R.id.tv_value);
        ImageView ivArrowRight = helper.getView(R.id.iv_arrow_right);

        // Position 5 alone shows the separate view_divider, and position 4 alone hides
        // view_divider_line.
        viewDivider.setVisibility(helper.getAdapterPosition() == 5 ? View.VISIBLE : View.GONE);
        viewDividerLine.setVisibility(helper.getAdapterPosition() == 4 ? View.GONE : View.VISIBLE);

        ivHead.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        tvValue.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        // The arrow turns INVISIBLE, keeping its space, in two cases: at position 5 when the value
        // passes StringUtils.isPhone, and at position 2 when the logged-in user's true name is
        // already non-empty. Every other case shows it.
        if (helper.getAdapterPosition() == 5 && StringUtils.isPhone(item.getValue())) {
            ivArrowRight.setVisibility(View.INVISIBLE);
        } else if (helper.getAdapterPosition() == 2 && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getTrueName())) {
            ivArrowRight.setVisibility(View.INVISIBLE);
        } else {
            ivArrowRight.setVisibility(View.VISIBLE);
        }
        // The head image is loaded for every row, with ic_head_default as the fallback, even
        // though only position 0 makes it visible.
        ImageLoadUtil.loadImage(ivHead, item.getHeadUrl(), R.mipmap.ic_head_default);
        tvName.setText(item.getName());
        tvValue.setText(StringUtils.notNull(item.getValue()));
    }

}
