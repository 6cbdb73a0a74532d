/*
 * Bottom sheet with four mode buttons for a device. The current mode is highlighted when the sheet
 * opens, and a tapped button is highlighted and its position reported through
 * OnCurtainControlListener. The starting value is 50 if the device state is "1" and 0 otherwise;
 * an "R" attribute, when present, replaces it. Only the values 0, 50, 60 and 100 highlight a
 * button, and any other value leaves the layout's default look. A highlighted button has a filled
 * blue circle with white text, the others a blue outline with theme-colored text.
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

public class LampControlDialog2 extends BaseDasBottomDialog {

    private OnCurtainControlListener listener;
    private DeviceControlBeanEvent mData;

    public LampControlDialog2(Context context, DeviceControlBeanEvent data) {
        super(context);
        this.mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lamp_control2);

        // Any exception during setup, such as a non-numeric "R" value reaching parseInt, is
        // printed and the rest of setup is skipped. Buttons that would have been wired after the
        // failing line then get no click handlers.
        try {
            TextView tvOpenHalf = findViewById(R.id.tv_open_half);
            TextView tvOpen = findViewById(R.id.tv_open);
            TextView tvOpen2 = findViewById(R.id.tv_open2);
            TextView tvClose = findViewById(R.id.tv_close);

            TextView tvName = findViewById(R.id.tv_name);
            tvName.setText(StringUtils.notNull(mData.getDeviceName() + " 模式调控"));
            // 0 is the default start value. A device state of exactly "1" starts at 50 before the
            // "R" lookup.
            int state = 0;
            if (TextUtils.equals(mData.getDeviceState(), "1")) {
                state = 50;
            }
            if (mData.getAttributeList() != null) {
                for (DeviceControlBeanEvent.AttributeListBean attributeListBean : mData.getAttributeList()) {
                    // The first "R" attribute wins. For example, state "1" with R = "100" ends at
                    // 100, which highlights tvOpen.
                    if (TextUtils.equals(attributeListBean.getKey(), "R")) {
                        state = Integer.parseInt(attributeListBean.getValue());
                        break;
                    }
                }
            }

            // Mapping from stored value to highlighted button: 0 to tvClose, 50 to tvOpenHalf, 60
            // to tvOpen2 and 100 to tvOpen.
            if (state == 0) {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (state == 50) {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else if (state == 60) {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.white));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else if (state == 100) {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            }

            // Each click handler restyles all four buttons so only the tapped one stays
            // highlighted, then reports its position. Positions differ from stored values:
            // tvOpenHalf matches stored 50 but sends 2.
            tvOpenHalf.setOnClickListener(v -> {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                // The highlight changes even when no listener is set, so the view can show a mode
                // that was never reported.
                if (listener != null) {
                    // Positions sent are tvOpenHalf 2, tvOpen 1, tvOpen2 3 and tvClose 0.
                    listener.onCurtain(2);
                }
            });

            // Highlights the button that matches stored value 100 and sends position 1.
            tvOpen.setOnClickListener(v -> {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                if (listener != null) {
                    listener.onCurtain(1);
                }
            });

            // Highlights the button that matches stored value 60 and sends position 3.
            tvOpen2.setOnClickListener(v -> {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.white));
                tvClose.setBackgroundResource(R.drawable.circle_blue_border);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                if (listener != null) {
                    listener.onCurtain(3);
                }
            });

            // Highlights the button that matches stored value 0 and sends position 0.
            tvClose.setOnClickListener(v -> {
                tvOpenHalf.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpenHalf.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvOpen2.setBackgroundResource(R.drawable.circle_blue_border);
                tvOpen2.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvClose.setBackgroundResource(R.drawable.circle_blue);
                tvClose.setTextColor(mContext.getResources().getColor(R.color.white));
                if (listener != null) {
                    listener.onCurtain(0);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置监听
     */
    public void setListener(OnCurtainControlListener listener) {
        this.listener = listener;
    }

    /**
     * Called on every button tap, including a tap on the button that is already highlighted, so
     * the same position can arrive twice in a row.
     */
    public interface OnCurtainControlListener {

        /**
         * position is 0, 1, 2 or 3, as sent by the buttons in onCreate.
         */
        void onCurtain(int position);

    }

}
