/*
 * Fills a house-approval info list with one row per AddHouseBean, using the same row layout as the
 * add-house form. Each row shows its name, then either an editable field or a read-only text with
 * an arrow, depending on isInput. A TextWatcher on the field writes typed text into the row's
 * bean. The watcher is also kept in the field's tag so the next bind of this row can detach it.
 */
package com.belvivia.baoli.feature.talk.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvivia.baoli.R;
import com.belvivia.baoli.model.abb.AddHouseBean;

import java.util.List;

public class HouseApprovalInfoAdapter extends BaseQuickAdapter<AddHouseBean, BaseViewHolder> {

    public HouseApprovalInfoAdapter(List<AddHouseBean> mVipInfoBeans) {
        super(R.layout.item_add_house, mVipInfoBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddHouseBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        EditText etInfo = helper.getView(R.id.et_info);
        TextView tvInfo = helper.getView(R.id.tv_info);
        ImageView ivRight = helper.getView(R.id.iv_right);
        View viewLine = helper.getView(R.id.view_line);
        // The divider is hidden only on the last position.
        viewLine.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        tvName.setText(item.getName());
        etInfo.setVisibility(item.isInput() ? View.VISIBLE : View.GONE);
        tvInfo.setVisibility(item.isInput() ? View.GONE : View.VISIBLE);

        // Detach the watcher left by the item this row was previously bound to, and drop its text.
        if (etInfo.getTag(R.id.et_info) instanceof TextWatcher) {
            etInfo.removeTextChangedListener((TextWatcher) etInfo.getTag(R.id.et_info));
        }
        // The field is cleared while no watcher is attached, so the wipe changes no bean. The new
        // item's own text is applied further down.
        etInfo.setText("");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!item.isInput()) {
                    return;
                }
                item.setTxtInfo(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etInfo.addTextChangedListener(watcher);
        etInfo.setTag(R.id.et_info, watcher);
        // An empty value leaves the field blank and shows the hint. Otherwise setText runs with
        // the new watcher attached, so the bean receives its own value back unchanged.
        if (TextUtils.isEmpty(item.getTxtInfo())) {
            tvInfo.setText("");
            tvInfo.setHint(item.getHintTxt());
            if (item.isInput()) {
                etInfo.setHint(item.getHintTxt());
            }
        } else {
            tvInfo.setText(item.getTxtInfo());
            if (item.isInput()) {
                etInfo.setText(item.getTxtInfo());
            }
        }
        // The arrow shows only on read-only rows.
        ivRight.setVisibility(item.isInput() ? View.GONE : View.VISIBLE);
    }
}
