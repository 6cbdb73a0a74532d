/*
 * Bottom sheet that shows a lamp's name and state and lets the user change it with a switch area
 * or a brightness seek bar. onCreate reads the device's attribute list once. A key "S" gives a
 * brightness level and shows the seek bar; otherwise a key "OC" gives an on/off value. The
 * matching attribute object is kept so later taps can write the new value back into it. Seek bar
 * releases and container taps are reported through OnLampSeekBarChange.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.model.DeviceControlBeanEvent;
import com.belvivia.baoli.view.SwitchButton;
import com.belvivia.baoli.view.dialog.base.BaseDasBottomDialog;

import java.util.List;

public class LampControlDialog extends BaseDasBottomDialog {

    private OnLampSeekBarChange onLampSeekBarChange;
    private DeviceControlBeanEvent mData;

    /**
     * The "S" attribute, held so a toggle can overwrite its value inside the caller's
     * DeviceControlBeanEvent. It is null when the device has no brightness entry.
     */
    private DeviceControlBeanEvent.AttributeListBean beanS;

    /**
     * The "OC" attribute, looked up only when no "S" attribute was found, so it stays null
     * whenever beanS is set.
     */
    private DeviceControlBeanEvent.AttributeListBean beanOC;

    public LampControlDialog(Context context, DeviceControlBeanEvent mData) {
        super(context);
        this.mData = mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lamp_control);
        ImageView ivLampState = findViewById(R.id.iv_lamp_state);
        TextView tvLampName = findViewById(R.id.tv_lamp_name);
        SwitchButton mSb = findViewById(R.id.iv_switch);
        SeekBar seekBar = findViewById(R.id.seek_bar);
        tvLampName.setText(mData.getDeviceName());
        // Hidden by default and shown only once an "S" attribute is found.
        seekBar.setVisibility(View.GONE);
        seekBar.setProgress(0);
        List<DeviceControlBeanEvent.AttributeListBean> attributeList = mData.getAttributeList();
        if (attributeList != null) {
            boolean isFind = false;
            for (DeviceControlBeanEvent.AttributeListBean bean : attributeList) {
                if (bean.getKey().equals("S")) {
                    beanS = bean;
                    seekBar.setVisibility(View.VISIBLE);
                    // The value must be a decimal integer or parseInt throws. Any value above zero
                    // counts as on: "40" shows the lamp-on icon and checks the switch, while "0"
                    // shows it off.
                    int p = Integer.parseInt(bean.getValue());
                    seekBar.setProgress(p);
                    ivLampState.setImageResource(p > 0 ? R.mipmap.ic_lamp_on : R.mipmap.ic_lamp_off);
                    mSb.setChecked(p > 0);
                    isFind = true;
                    break;
                }
            }

            // Runs only when no "S" attribute was found. Here the lamp counts as on only for the
            // exact value "1".
            for (DeviceControlBeanEvent.AttributeListBean bean : attributeList) {
                if (!isFind) {
                    if (bean.getKey().equals("OC")) {
                        beanOC = bean;
                        ivLampState.setImageResource(TextUtils.equals(bean.getValue(), "1") ? R.mipmap.ic_lamp_on : R.mipmap.ic_lamp_off);
                        mSb.setChecked(TextUtils.equals(bean.getValue(), "1"));
                        break;
                    }
                }
            }
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the switch in step while dragging, so dragging down to 0 unchecks it.
                mSb.setChecked(progress > 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports only when the user lets go, so one drag produces one onProgress call
                // carrying the final progress.
                if (onLampSeekBarChange != null)
                    onLampSeekBarChange.onProgress(mData, seekBar.getProgress());
            }
        });

        findViewById(R.id.fl_container).setOnClickListener(v -> {
            if (onLampSeekBarChange != null) {
                // The callback gets the switch before its state changes here, so it sees the state
                // from before the tap.
                onLampSeekBarChange.onToggle(mSb, seekBar);

                // A checked switch means the lamp was on, so the stored values move to off ("0",
                // progress 0). An unchecked switch moves them to on ("1", full brightness 100).
                if (mSb.isChecked()) {
                    if (beanOC != null) {
                        beanOC.setValue("0");
                    }
                    if (beanS != null) {
                        beanS.setValue("0");
                        seekBar.setProgress(0);
                    }
                } else {
                    if (beanOC != null) {
                        beanOC.setValue("1");
                    }
                    if (beanS != null) {
                        beanS.setValue("100");
                        seekBar.setProgress(100);
                    }
                }

                // With a brightness attribute, setProgress above flips the switch through
                // onProgressChanged when the progress actually changes. Without one, the switch is
                // toggled here.
                if (beanS == null) {
                    mSb.toggle();
                }
            }
        });

    }

    public void setOnLampSeekBarChange(OnLampSeekBarChange onLampSeekBarChange) {
        this.onLampSeekBarChange = onLampSeekBarChange;
    }

    public interface OnLampSeekBarChange {
        void onToggle(SwitchButton sb, SeekBar seekBar);

        void onProgress(DeviceControlBeanEvent data, int progress);
    }

}
