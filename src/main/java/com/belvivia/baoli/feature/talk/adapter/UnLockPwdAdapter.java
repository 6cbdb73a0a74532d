/*
 * Shows one password character per cell and sizes each cell so that six cells fill the row.
 */
package com.belvivia.baoli.feature.talk.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.util.DensityUtils;

import java.util.List;

public class UnLockPwdAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UnLockPwdAdapter(List<String> mDatas) {
        super(R.layout.item_pwd, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        tvValue.setText(item);
        // The usable width is the screen width minus 120dp, split into six. For example, a 1080px
        // screen where 120dp is 360px gives cells of 720 / 6 = 120px. The cast requires the cell's
        // parent in item_pwd to be a FrameLayout.
        int recyclerViewWidth = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(120);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvValue.getLayoutParams();
        params.width = recyclerViewWidth / 6;
        tvValue.setLayoutParams(params);
    }
}
