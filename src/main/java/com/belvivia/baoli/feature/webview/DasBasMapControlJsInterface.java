/*
 * Bridges the map page's JavaScript calls to device queries, device commands and native control
 * dialogs. Each bridge method first turns the page's JSON into Args. The query and command methods
 * then pass its fields straight to the BasControlUtil singleton. The show methods also read the
 * same JSON as a DeviceControlBeanEvent, build a dialog on the main thread and route the dialog's
 * callbacks back to BasControlUtil. The fragment is the shared state: it answers isAbbRoomType,
 * supplies the activity and context for dialogs, and is told through onControlDialog when a dialog
 * opens and closes.
 */
package com.belvivia.baoli.feature.webview;

import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.belvivia.baoli.feature.bascontrol.BasControlUtil;
import com.belvivia.baoli.feature.bascontrol.BasMapControlFragment;
import com.belvivia.baoli.model.DeviceControlBeanEvent;
import com.belvivia.baoli.view.SwitchButton;
import com.belvivia.baoli.view.dialog.AirControlDialog2;
import com.belvivia.baoli.view.dialog.CurtainControlDialog;
import com.belvivia.baoli.view.dialog.LampControlDialog;
import com.belvivia.baoli.view.dialog.LampControlDialog2;
import com.google.gson.Gson;

import android.widget.SeekBar;

/**
 * 地图页面调用的原生方法 (registered as "DasBasMapJsInterface"). Each method takes the JSON the page
 * sends; the answers come back to the page through the fragment's RxBus subscriptions.
 */
public class DasBasMapControlJsInterface {

    /**
     * The fields the page sends: a device (id, type, channel = zone id, address = 485 sub type),
     * a floor and room, and the value a control call writes.
     */
    static class Args {
        /**
         * Gson fills every field, each a string, by name; a key the JSON lacks leaves its field
         * null, and the methods below pass those nulls on unchanged.
         */
        String deviceType, deviceId, channel, address;
        String state, brightness, onOff, temp, mode, fanSpeed;
        String primaryAreaId, areaId;
    }

    /**
     * Must be attached to an activity whenever the page calls a show method, since requireActivity
     * and requireContext throw IllegalStateException otherwise.
     */
    private final BasMapControlFragment mFragment;

    public DasBasMapControlJsInterface(BasMapControlFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Gson returns null for null or empty input, so such a call gets an Args with every field null
     * instead of failing here; malformed JSON still throws JsonSyntaxException out of the bridge
     * call.
     */
    private static Args args(String json) {
        Args args = new Gson().fromJson(json, Args.class);
        return args == null ? new Args() : args;
    }

    /**
     * The one bridge method that returns a value: the page gets the fragment's answer at once, as
     * a JavaScript boolean.
     */
    @JavascriptInterface
    public boolean isAbbRoomType() {
        return mFragment.isAbbRoomType();
    }

    @JavascriptInterface
    public void getFloor() {
        BasControlUtil.getInstance().getFloor();
    }

    /** {"primaryAreaId":"F1","areaId":"R1"} */
    @JavascriptInterface
    public void getRoomList(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().getRoomList(a.primaryAreaId, a.areaId);
    }

    @JavascriptInterface
    public void getDeviceList() {
        BasControlUtil.getInstance().getDeviceList();
    }

    /** {"deviceType":"0102","deviceId":"D0001","channel":"01"} */
    @JavascriptInterface
    public void getDeviceStatus(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().getDeviceStatus(a.deviceType, a.deviceId, a.channel);
    }

    /** {"deviceType":"0102","deviceId":"D0001","channel":"01","state":"onoff","brightness":"1"}: state is the attribute, brightness its value. */
    @JavascriptInterface
    public void controlDevice(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().controlDevice(a.deviceType, a.deviceId, a.channel, a.state, a.brightness);
    }

    /** {"deviceType":"485AC","deviceId":"D0004","address":"0"} */
    @JavascriptInterface
    public void getDeviceStatus485(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().getDeviceStatus485(a.deviceType, a.deviceId, a.address);
    }

    /** onOff is the current state: "0" switches on. */
    @JavascriptInterface
    public void turnOnOrOff485(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().turnOnOrOff485(a.deviceType, a.deviceId, a.address, a.onOff);
    }

    @JavascriptInterface
    public void setTemp485(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().setTemp485(a.deviceType, a.deviceId, a.address, a.temp);
    }

    @JavascriptInterface
    public void setMode485(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().setMode485(a.deviceType, a.deviceId, a.address, a.mode);
    }

    @JavascriptInterface
    public void setFanSpeed485(String json) {
        Args a = args(json);
        BasControlUtil.getInstance().setFanSpeed485(a.deviceType, a.deviceId, a.address, a.fanSpeed);
    }

    /** A lamp: a DeviceControlBeanEvent (attributes OC on/off, S brightness) with its channel. */
    @JavascriptInterface
    public void showLampControl(String json) {
        Args a = args(json);
        // The same JSON is read twice: Args holds the routing fields the commands need, and this
        // object holds the name, state and attributes the dialog shows.
        DeviceControlBeanEvent data = new Gson().fromJson(json, DeviceControlBeanEvent.class);
        // Bridge calls arrive on a WebView background thread, so the dialog is built and shown on
        // the main thread; requireActivity itself still runs on the bridge thread.
        mFragment.requireActivity().runOnUiThread(() -> {
            LampControlDialog dialog = new LampControlDialog(mFragment.requireContext(), data);
            dialog.setOnLampSeekBarChange(new LampControlDialog.OnLampSeekBarChange() {
                @Override
                public void onToggle(SwitchButton sb, SeekBar seekBar) {
                    BasControlUtil.getInstance().controlDevice(a.deviceType, a.deviceId, a.channel, "onoff", sb.isChecked() ? "0" : "1");
                }

                @Override
                public void onProgress(DeviceControlBeanEvent bean, int progress) {
                    // progress goes out as decimal text under attribute S, e.g. 75 becomes "75".
                    BasControlUtil.getInstance().controlDevice(a.deviceType, a.deviceId, a.channel, "S", String.valueOf(progress));
                }
            });
            // show runs before showDialog so the mode button is already hidden and the dismiss
            // listener set when the dialog appears.
            show(dialog);
            dialog.showDialog();
        });
    }

    /** A lamp with modes: close, half, open, second open (attribute R 0, 50, 100, 60). */
    @JavascriptInterface
    public void showLampControl2(String json) {
        Args a = args(json);
        DeviceControlBeanEvent data = new Gson().fromJson(json, DeviceControlBeanEvent.class);
        mFragment.requireActivity().runOnUiThread(() -> {
            LampControlDialog2 dialog = new LampControlDialog2(mFragment.requireContext(), data);
            dialog.setListener(position -> controlPosition(a, position));
            show(dialog);
            dialog.showDialog();
        });
    }

    /** A curtain: close, open, half open (attribute R 0, 100, 50). */
    @JavascriptInterface
    public void showCurtainControl(String json) {
        Args a = args(json);
        DeviceControlBeanEvent data = new Gson().fromJson(json, DeviceControlBeanEvent.class);
        mFragment.requireActivity().runOnUiThread(() -> {
            CurtainControlDialog dialog = new CurtainControlDialog(mFragment.requireContext(), data);
            dialog.setListener(dsdType -> controlPosition(a, dsdType));
            show(dialog);
            dialog.showDialog();
        });
    }

    /** A 485 air conditioner (attributes SET temperature, MS mode). */
    @JavascriptInterface
    public void showAirControl(String json) {
        Args a = args(json);
        DeviceControlBeanEvent data = new Gson().fromJson(json, DeviceControlBeanEvent.class);
        mFragment.requireActivity().runOnUiThread(() -> {
            AirControlDialog2 dialog = new AirControlDialog2(mFragment.requireContext(), data);
            dialog.setAirType(a.deviceType);
            dialog.setListener(new AirControlDialog2.OnAirModifyListener() {
                @Override
                public void onModify(int wd, int dsd, int fs) {
                    // One change sends three separate commands, temperature, mode, then fan speed,
                    // whether or not each value changed; e.g. wd 26, dsd 1, fs 2 send "26", "1"
                    // and "2".
                    BasControlUtil.getInstance().setTemp485(a.deviceType, a.deviceId, a.address, String.valueOf(wd));
                    BasControlUtil.getInstance().setMode485(a.deviceType, a.deviceId, a.address, String.valueOf(dsd));
                    BasControlUtil.getInstance().setFanSpeed485(a.deviceType, a.deviceId, a.address, String.valueOf(fs));
                }

                @Override
                public void onToggle(int isOpen) {
                    // turnOnOrOff485 takes the current state: 1 (switch on) means it is off now.
                    BasControlUtil.getInstance().turnOnOrOff485(a.deviceType, a.deviceId, a.address, isOpen == 1 ? "0" : "1");
                }
            });
            show(dialog);
            dialog.showDialog(0.9f);
        });
    }

    /** 0 close, 1 open, 2 half open, 3 the lamp's second open mode, as the dialogs send them. */
    private static void controlPosition(Args a, int type) {
        // Any type other than 0, 1 or 3 falls through to "50", so 2 and also an unexpected value
        // such as 7 both give half open; type 3 gives "60".
        String value = type == 0 ? "0" : (type == 1 ? "100" : (type == 3 ? "60" : "50"));
        BasControlUtil.getInstance().controlDevice(a.deviceType, a.deviceId, a.channel, "R", value);
    }

    /** The mode button hides while a control dialog is open. */
    private void show(android.app.Dialog dialog) {
        // android.app.Dialog keeps a single dismiss listener, so this replaces any the dialog set
        // for itself; the button returns however the dialog is dismissed.
        mFragment.onControlDialog(true);
        dialog.setOnDismissListener((DialogInterface d) -> mFragment.onControlDialog(false));
    }
}
