/*
 * Builds device-control requests as OperateDeviceReq objects. Each static method creates a new
 * request, sets the systemId, a device type string ("air", "lamp", "curtain" or "door") and a
 * fresh list of key/value attributes. The area-wide methods leave deviceKey unset, and the
 * single-device methods also set it. Nothing is shared between calls, so each result can be
 * changed or sent on its own. The results match what BasDeviceOperatePresent.operateDevice
 * accepts.
 */
package com.belvivia.baoli.feature.bascontrol.command;

import android.text.TextUtils;

import com.belvivia.baoli.model.BasDeviceListRes;
import com.belvivia.baoli.model.OperateDeviceReq;

import java.util.ArrayList;
import java.util.List;

public class CmdUtil {
    //区域全开全关空调
    public static OperateDeviceReq buildAllAirControl(String systemId, int value) {
        // Sends a single "C" attribute carrying value unchanged, with no range check; e.g. value 1
        // gives [C=1].
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setType("air");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("C");
        bean.setValue(value);
        attributes.add(bean);
        req.setAttributes(attributes);
        return req;
    }

    //区域全开关调节温度
    public static OperateDeviceReq buildAllAirWdControl(String systemId, int value) {
        // Same shape as the area-wide air switch but with key "SET", so only that value is sent
        // and no other air attribute.
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setType("air");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("SET");
        bean.setValue(value);
        attributes.add(bean);
        req.setAttributes(attributes);
        return req;
    }

    //区域全开全关灯
    public static OperateDeviceReq buildAllLampControl(String systemId, int value) {
        // Adds two attributes in the order OC then S, with S derived from value. Value 0 gives
        // OC=0 and S=0, while any non-zero value, even a negative one, gives S=100; e.g. value 1
        // yields [OC=1, S=100].
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setType("lamp");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean1 = new OperateDeviceReq.AttributesBean();
        bean1.setKey("OC");
        bean1.setValue(value);

        OperateDeviceReq.AttributesBean bean2 = new OperateDeviceReq.AttributesBean();
        bean2.setKey("S");
        bean2.setValue(value == 0 ? 0 : 100);

        attributes.add(bean1);
        attributes.add(bean2);
        req.setAttributes(attributes);
        return req;
    }

    //区域全开全关窗户
    public static OperateDeviceReq buildAllWindowControl(String systemId, int value) {
        // Curtain counterpart of the area-wide air switch: one "C" attribute with value as given.
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setType("curtain");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("C");
        bean.setValue(value);
        attributes.add(bean);
        req.setAttributes(attributes);
        return req;
    }

    //区域门禁控制
    public static OperateDeviceReq buildAllDoorControl(String systemId, int value) {
        // Builds the same OC/S pair as the area-wide lamp method, only with type "door"; e.g.
        // value 0 gives [OC=0, S=0] and value 1 gives [OC=1, S=100].
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setType("door");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean1 = new OperateDeviceReq.AttributesBean();
        bean1.setKey("OC");
        bean1.setValue(value);

        OperateDeviceReq.AttributesBean bean2 = new OperateDeviceReq.AttributesBean();
        bean2.setKey("S");
        bean2.setValue(value == 0 ? 0 : 100);
        attributes.add(bean1);
        attributes.add(bean2);
        req.setAttributes(attributes);
        return req;
    }

    //灯单灯开关按钮
    public static OperateDeviceReq buildLampSwControl(String systemId, String deviceKey, int value) {
        // Sends only OC for one device, leaving S out of the request.
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("lamp");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("OC");
        bean.setValue(value);
        attributes.add(bean);
        req.setAttributes(attributes);
        return req;
    }

    //灯单灯调光
    public static OperateDeviceReq buildLampLevelControl(String systemId, String deviceKey, int value) {
        // S is sent first with value as given, then OC is derived from it. Any value above 0 gives
        // OC=1, and zero or a negative value gives OC=0; e.g. 40 yields [S=40, OC=1] and 0 yields
        // [S=0, OC=0].
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("lamp");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("S");
        bean.setValue(value);
        attributes.add(bean);

        OperateDeviceReq.AttributesBean bean1 = new OperateDeviceReq.AttributesBean();
        bean1.setKey("OC");
        bean1.setValue(value > 0 ? 1 : 0);
        attributes.add(bean1);
        req.setAttributes(attributes);
        return req;
    }

    //单个窗户模式
    public static OperateDeviceReq buildWindowModeControl(String systemId, String deviceKey, int value) {
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("curtain");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        // Value 2 becomes a single "W" attribute fixed at 50, and no "C" is sent. Every other
        // value, e.g. 0 or 1, is passed through unchanged as "C".
        if (value == 2) {
            OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
            bean.setKey("W");
            bean.setValue(50);
            attributes.add(bean);
        } else {
            OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
            bean.setKey("C");
            bean.setValue(value);
            attributes.add(bean);
        }

        req.setAttributes(attributes);
        return req;
    }

    //单个空调全功能控制
    public static OperateDeviceReq buildSingleAirALlControl(String systemId, String deviceKey,
                                                            int value, int modeValue, int speedValue, boolean control) {
        // Always sends four attributes in the order C, SET, MS, FS, with C fixed at 1 whatever the
        // other arguments are.
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("air");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("C");
        bean.setValue(1);//打开
        attributes.add(bean);

        OperateDeviceReq.AttributesBean bean1 = new OperateDeviceReq.AttributesBean();
        bean1.setKey("SET");
        // With control true, SET is 100 plus twice value, e.g. value 22 gives 144 and value 0
        // gives 100; with control false, value is sent as is.
        bean1.setValue(control ? 100 + value * 2 : value);//温度控制
        attributes.add(bean1);

        OperateDeviceReq.AttributesBean bean2 = new OperateDeviceReq.AttributesBean();
        bean2.setKey("MS");
        bean2.setValue(modeValue);//模式
        attributes.add(bean2);

        OperateDeviceReq.AttributesBean bean3 = new OperateDeviceReq.AttributesBean();
        bean3.setKey("FS");
        bean3.setValue(speedValue);//风速
        attributes.add(bean3);

        req.setAttributes(attributes);
        return req;
    }

    //单个空调开关控制
    public static OperateDeviceReq buildAirSwControl(String systemId, String deviceKey,
                                                     int value, List<BasDeviceListRes.ListBean.AttributeListBean> attrList) {
        // The switch value goes first as "C", and the attributes after it copy attrList key for
        // key in list order. A null attrList yields only the C entry.
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("air");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("C");
        bean.setValue(value);
        attributes.add(bean);

        //保存空调风速，模式，以及设置的温度
        if (attrList != null) {
            for (BasDeviceListRes.ListBean.AttributeListBean attr : attrList) {
                OperateDeviceReq.AttributesBean item = new OperateDeviceReq.AttributesBean();
                item.setKey(attr.getKey());
                // Only non-empty strings made of digits are parsed, so "26" becomes 26, while
                // "-1", "26.5" or null skip setValue entirely. A digit string beyond int range
                // makes Integer.parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(attr.getValue()) && TextUtils.isDigitsOnly(attr.getValue())) {
                    item.setValue(Integer.parseInt(attr.getValue()));
                }
                // The item is added even when no value was set. A "C" key in attrList is added
                // again after the leading C, giving two C entries.
                attributes.add(item);
            }
        }

        req.setAttributes(attributes);
        return req;
    }

    //单个空调调节温度
    public static OperateDeviceReq buildAirWdControl(String systemId, String deviceKey, int value) {
        // Single-device form of the SET attribute: one entry with value unchanged, e.g. value 26
        // gives [SET=26].
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("air");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("SET");
        bean.setValue(value);
        attributes.add(bean);
        req.setAttributes(attributes);
        return req;
    }

    //单个空调模式设置
    public static OperateDeviceReq buildAirModeControl(String systemId, String deviceKey, int value) {
        // One "MS" attribute with value as given; no other attribute of the unit is sent.
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("air");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("MS");
        bean.setValue(value);
        attributes.add(bean);
        req.setAttributes(attributes);
        return req;
    }

    //单个空调风速设置
    public static OperateDeviceReq buildAirWindControl(String systemId, String deviceKey, int value) {
        // One "FS" attribute with value as given, the single-device counterpart of the FS entry in
        // the full air-control builder.
        OperateDeviceReq req = new OperateDeviceReq();
        req.setSystemId(systemId);
        req.setDeviceKey(deviceKey);
        req.setType("air");
        List<OperateDeviceReq.AttributesBean> attributes = new ArrayList<>();
        OperateDeviceReq.AttributesBean bean = new OperateDeviceReq.AttributesBean();
        bean.setKey("FS");
        bean.setValue(value);
        attributes.add(bean);
        req.setAttributes(attributes);
        return req;
    }
}
