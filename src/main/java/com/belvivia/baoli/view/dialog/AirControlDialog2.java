/*
 * Shows an air conditioner's state from a DeviceControlBeanEvent and lets the user change the set
 * temperature, mode and fan speed before confirming. onCreate fills the views from the event's
 * attribute list, then setStatus enables or disables the controls from the device's power state.
 * The toggle icon runs dealStatus, which shows the opposite power state and reports it through
 * onToggle. The confirm button passes temperature, mode code and fan code to onModify. The
 * temperature lives in mCurrentOc, which the plus and minus buttons and the confirm handler all
 * share.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.model.DeviceControlBeanEvent;
import com.belvivia.baoli.view.FlowRadioGroup;
import com.belvivia.baoli.view.dialog.base.BaseDasDialog;

import java.util.List;

/**
 * @Desc 空调控制弹框
 **/
public class AirControlDialog2 extends BaseDasDialog {

    private RadioButton mRbLow;
    private RadioButton mRbMid;
    private RadioButton mRbHigh;
    private int mCurrentOc;
    /**
     * Receives both confirm and toggle events; when it is null, taps still update the views but
     * nothing is reported.
     */
    private OnAirModifyListener listener;
    /**
     * Supplies the device name, power state and attributes read by onCreate, setStatus and
     * dealStatus.
     */
    private DeviceControlBeanEvent mData;
    private String mAirType;

    public void setAirType(String airType) {
        mAirType = airType;
    }

    public AirControlDialog2(Context context, DeviceControlBeanEvent data) {
        super(context);
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_air_control2);

        ImageView ivToggle = findViewById(R.id.iv_toggle);
        TextView tvAirName = findViewById(R.id.tv_air_name);
        ImageView ivOcDelete = findViewById(R.id.iv_oc_delete);
        ImageView ivOcAdd = findViewById(R.id.iv_oc_add);
        TextView tvOc = findViewById(R.id.tv_oc);
        TextView tvModeTag = findViewById(R.id.tv_mode_tag);
        FlowRadioGroup rgAirMode = findViewById(R.id.rg_air_mode);
        RadioButton rbCold = findViewById(R.id.rb_cold);
        RadioButton rbWind = findViewById(R.id.rb_wind);
        RadioButton rbCool = findViewById(R.id.rb_cool);
        RadioButton rbSleep = findViewById(R.id.rb_sleep);
        RadioButton rbWarm = findViewById(R.id.rb_warm);

        mRbLow = findViewById(R.id.rb_low);
        mRbMid = findViewById(R.id.rb_mid);
        mRbHigh = findViewById(R.id.rb_high);

        TextView tvWind = findViewById(R.id.tv_wind);
        TextView tvWarm = findViewById(R.id.tv_warm);
        Button btnSure = findViewById(R.id.btn_sure);


        // With no data the name, temperature and mode views keep their layout defaults and
        // mCurrentOc starts at 0.
        if (mData != null) {
            tvAirName.setText(mData.getDeviceName());
            List<DeviceControlBeanEvent.AttributeListBean> list = mData.getAttributeList();
            if (list != null) {
                for (DeviceControlBeanEvent.AttributeListBean bean : list) {
                    if (bean.getKey().equals("SET")) {
                        // The "SET" value must be a plain integer; any other text makes
                        // Integer.parseInt throw out of onCreate.
                        mCurrentOc = Integer.parseInt(bean.getValue());
                        tvOc.setText(mCurrentOc + "℃");
                    }
                    if (bean.getKey().equals("MS")) {
                        // Mode code 0 checks wind and 3 checks warm; any other value, such as 1 or
                        // 2, falls through to cold.
                        int type = Integer.parseInt(bean.getValue());
                        if (type == 0) {
                            rbWind.setChecked(true);
                        } else if (type == 3) {
                            rbWarm.setChecked(true);
                        } else {
                            rbCold.setChecked(true);
                        }
                    }
                }
            }
        }
        // Applies the power state after the stored values are shown, so a device that is off still
        // displays its temperature and mode with every control disabled.
        setStatus(ivToggle, ivOcAdd, ivOcDelete, rbCold, rbWind, rbWarm, rbCool, rbSleep, btnSure);

        ivToggle.setOnClickListener(v -> dealStatus(ivToggle, ivOcAdd, ivOcDelete, rbCold, rbWind, rbWarm, rbCool, rbSleep, btnSure));

        // Each tap moves the value by one degree; for example, from 26 two taps on minus show 24℃,
        // and confirm then sends 24.
        ivOcDelete.setOnClickListener(v -> {
            tvOc.setText((--mCurrentOc) + "℃");
        });
        ivOcAdd.setOnClickListener(v -> {
            tvOc.setText((++mCurrentOc) + "℃");
        });

        // The dialog is dismissed before the listener runs. Fan speed is sent as 1, 2 or 3 for
        // low, mid or high, and 0 when none is selected.
        btnSure.setOnClickListener(v -> {
            this.dismiss();
            if (listener != null) {
                // Mode code sent back: cold gives 2, warm gives 3, and wind, cool, sleep or no
                // checked button all give 0.
                int wdsd = rbCold.isChecked() ? 2 : (rbWarm.isChecked() ? 3 : 0);
                int fs = mRbLow.isChecked() ? 1 : (mRbMid.isChecked() ? 2 : (mRbHigh.isChecked() ? 3 : 0));
                listener.onModify(mCurrentOc, wdsd, fs);
            }
        });

    }

    /**
     * The device counts as on only when getDeviceState() equals "1", so a null state counts as
     * off. On shows the open icon tinted #00C4D5 and off shows the plain closed icon. The same
     * flag enables or disables all eleven controls, confirm included. If mData is null, the
     * exception is caught and printed and the views keep their layout state.
     */
    private void setStatus(ImageView ivToggle, ImageView ivOcAdd, ImageView ivOcDelete, RadioButton rbCold, RadioButton rbWind, RadioButton rbWarm, RadioButton rbCool, RadioButton rbSleep, Button btnSure) {
        try {
            boolean open = TextUtils.equals(mData.getDeviceState(), "1");
            if (open) {
                ivToggle.setImageResource(R.mipmap.icon_air_open);
                ivToggle.setColorFilter(Color.parseColor("#00C4D5"));
            } else {
                ivToggle.setImageResource(R.mipmap.icon_air_close);
                ivToggle.clearColorFilter();
            }
            ivOcDelete.setEnabled(open);
            ivOcAdd.setEnabled(open);
            rbCold.setEnabled(open);
            rbWind.setEnabled(open);
            rbCool.setEnabled(open);
            rbSleep.setEnabled(open);
            rbWarm.setEnabled(open);
            btnSure.setEnabled(open);
            mRbLow.setEnabled(open);
            mRbMid.setEnabled(open);
            mRbHigh.setEnabled(open);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setStatus with the flag inverted: it reads the same stored state, shows the other
     * state and sends the requested new state to onToggle. For example, state "1" shows the closed
     * icon, disables the controls and calls onToggle(0). Any other state shows the open icon,
     * enables them and calls onToggle(1). The new state is not written back into mData.
     */
    private void dealStatus(ImageView ivToggle, ImageView ivOcAdd, ImageView ivOcDelete, RadioButton rbCold, RadioButton rbWind, RadioButton rbWarm, RadioButton rbCool, RadioButton rbSleep, Button btnSure) {
        try {
            boolean open = TextUtils.equals(mData.getDeviceState(), "1");
            if (!open) {
                ivToggle.setImageResource(R.mipmap.icon_air_open);
                ivToggle.setColorFilter(Color.parseColor("#00C4D5"));
            } else {
                ivToggle.setImageResource(R.mipmap.icon_air_close);
                ivToggle.clearColorFilter();
            }
            ivOcDelete.setEnabled(!open);
            ivOcAdd.setEnabled(!open);
            rbCold.setEnabled(!open);
            rbWind.setEnabled(!open);
            rbCool.setEnabled(!open);
            rbSleep.setEnabled(!open);
            rbWarm.setEnabled(!open);
            btnSure.setEnabled(!open);
            mRbLow.setEnabled(!open);
            mRbMid.setEnabled(!open);
            mRbHigh.setEnabled(!open);

            if (listener != null) {
                listener.onToggle(open ? 0 : 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setListener(OnAirModifyListener listener) {
        this.listener = listener;
    }

    /**
     * onModify receives temperature, mode code and fan code in that order; onToggle receives 1 to
     * turn on and 0 to turn off.
     */
    public interface OnAirModifyListener {
        void onModify(int wd, int dsd, int fs);

        void onToggle(int isOpen);
    }


}
