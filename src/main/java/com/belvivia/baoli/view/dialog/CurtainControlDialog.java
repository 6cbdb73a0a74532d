/*
 * Bottom sheet that shows a curtain's position and sends open, half-open or close commands.
 * onCreate reads the "R" attribute to highlight one of three buttons. Each button then
 * re-highlights itself and reports a command code to the listener. The highlighted button uses
 * circle_blue with white text, and the other two use circle_blue_border with the theme color. All
 * setup runs in one try block, so a failure at any step stops the steps after it.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.model.DeviceControlBeanEvent;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.view.dialog.base.BaseDasBottomDialog;

/**
 * @Desc 窗帘控制弹框
 **/
public class CurtainControlDialog extends BaseDasBottomDialog {
    /**
     * Optional; without it taps still move the highlight, but nothing is sent.
     */
    private OnCurtainControlListener listener;
    private DeviceControlBeanEvent mData;

    public CurtainControlDialog(Context context, DeviceControlBeanEvent data) {
        super(context);
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_curtain_control);
        try {
            TextView tvOpenHalf = findViewById(R.id.tv_open_half);
            TextView tvOpen = findViewById(R.id.tv_open);
            TextView tvClose = findViewById(R.id.tv_close);
            TextView tvName = findViewById(R.id.tv_name);
            // A null mData throws here, and the catch below leaves the dialog with no name and no
            // click handlers.
            tvName.setText(StringUtils.notNull(mData.getDeviceName() + " 升降调控"));

            // Stays 0 when no "R" attribute exists, so a missing position is shown as closed.
            int rValue = 0;
            if (mData.getAttributeList() != null) {
                for (DeviceControlBeanEvent.AttributeListBean bean : mData.getAttributeList()) {
                    if (TextUtils.equals(bean.getKey(), "R")) {
                        // Only the first "R" entry is used. A non-numeric value throws, and
                        // because the listeners are registered later in the same try, all three
                        // buttons are left without click handlers.
                        rValue = Integer.parseInt(bean.getValue());
                        break;
                    }
                }
            }
            // Only the exact values 0, 50 and 100 pick a button; a value such as 30 matches none,
            // and all three keep their layout styles.
            if (rValue == 0) {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.white));

            } else if (rValue == 50) {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));

            } else if (rValue == 100) {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.white));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            }


            // The command codes differ from the R scale: half-open sends 2, open sends 1 and close
            // sends 0, while R reads 50, 100 and 0. Taps do not dismiss the dialog, so several
            // commands can be sent in a row.
            tvOpenHalf.setOnClickListener(v -> {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                if (listener != null) {
                    //半开
                    listener.onCurtain(2);
                }
            });

            tvOpen.setOnClickListener(v -> {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.white));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                if (listener != null) {
                    //全开
                    listener.onCurtain(1);
                }
            });

            tvClose.setOnClickListener(v -> {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.white));
                if (listener != null) {
                    //关闭
                    listener.onCurtain(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setListener(OnCurtainControlListener listener) {
        this.listener = listener;
    }

    /**
     * dsdType is 0 for close, 1 for fully open or 2 for half-open.
     */
    public interface OnCurtainControlListener {
        void onCurtain(int dsdType);
    }

}
