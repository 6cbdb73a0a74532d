/*
 * Fills an add-house form with one row per AddHouseBean. Each row shows its name, then either an
 * editable field or a read-only text with a right arrow, depending on isInput. Text typed into an
 * editable row is written straight back into that row's bean through a TextWatcher. The watcher is
 * stored as a tag on the EditText so the next bind can remove it. The beans therefore hold the
 * form state, and rows may be rebound in any order.
 */
package com.belvivia.baoli.feature.talk.adapter;

import android.text.Editable;
import android.text.InputType;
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
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.EditTextUtil;

import java.util.List;

public class AddHouseAdapter extends BaseQuickAdapter<AddHouseBean, BaseViewHolder> {

    public AddHouseAdapter(List<AddHouseBean> mVipInfoBeans) {
        super(R.layout.item_add_house, mVipInfoBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddHouseBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        EditText etInfo = helper.getView(R.id.et_info);
        // Recycled rows still carry the watcher from their last item. Removing it before any
        // setText below stops that text from being written into the previous bean.
        Object oldWatcher = etInfo.getTag(R.id.et_info);
        if (oldWatcher instanceof TextWatcher) {
            etInfo.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextView tvInfo = helper.getView(R.id.tv_info);
        ImageView ivRight = helper.getView(R.id.iv_right);
        View viewLine = helper.getView(R.id.view_line);
        // The divider is hidden only under the last row. For a 4-item list, position 3 hides it.
        viewLine.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        tvName.setText(item.getName());
        etInfo.setVisibility(item.isInput() ? View.VISIBLE : View.GONE);
        tvInfo.setVisibility(item.isInput() ? View.GONE : View.VISIBLE);
        // The 手机号 row is prefilled with the logged-in user's phone and limited to 11 characters.
        // If the bean is still empty, the phone is copied into it, so it counts as entered without
        // being typed. The 身份证号 row allows 20 characters and every other row allows 10.
        if (TextUtils.equals(item.getName(), "手机号")) {
            etInfo.setText(UserManager.getInstance().getUserInfo().getPhone());
            if (TextUtils.isEmpty(item.getTxtInfo())) {
                item.setTxtInfo(UserManager.getInstance().getUserInfo().getPhone());
            }
            etInfo.setFilters(EditTextUtil.getFilters(11));
        } else if (TextUtils.equals(item.getName(), "身份证号")) {
            etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
            etInfo.setFilters(EditTextUtil.getFilters(20));
        } else {
            etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
            etInfo.setFilters(EditTextUtil.getFilters(10));
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Read-only rows ignore text changes, so only editable rows update their bean.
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
        // This runs after the new watcher is attached, so setting the field text also writes the
        // same value back into the bean. An empty value shows the hint on both views.
        if (TextUtils.isEmpty(item.getTxtInfo())) {
            tvInfo.setText("");
            tvInfo.setHint(item.getHintTxt());
            if (item.isInput()) {
                etInfo.setText("");
                etInfo.setHint(item.getHintTxt());
            }
        } else {
            tvInfo.setText(item.getTxtInfo());
            if (item.isInput()) {
                etInfo.setText(item.getTxtInfo());
            }
        }
        ivRight.setVisibility(item.isInput() ? View.GONE : View.VISIBLE);
    }
}
