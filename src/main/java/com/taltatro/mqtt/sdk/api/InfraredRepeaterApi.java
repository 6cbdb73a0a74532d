/*
 * Wraps the infrared forwarder's requests as static calls. Each method fills a request bean from
 * its arguments and sends it with BaseApi.publish. It then hands the resulting long to
 * addCallback, together with a numeric code, the caller's callback and the expected response type,
 * and returns whatever addCallback returns. Most requests go to the given host under "1010", while
 * the code-list and configuration-step requests use the two-argument publish with "8010" and
 * "8011". The learning request also parks the caller's callback in the MqttReportDispatcher
 * singleton, keyed by the publish result, and clears it once the request completes.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.MqttReportDispatcher;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredDevice;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderAddDevicePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderControlDevicePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderDeviceList;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderFit;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnRemoveKeyPublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnSettingKeyNamePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderRemoveDevicePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderSettingDeviceNamePublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.util.List;

/**
 * 红外转发器
 */
public final class InfraredRepeaterApi extends BaseApi{

    public static long getSubDeviceList(String hostId, String zoneId, IBaseCallback<InfraredForwarderDeviceList.Recv> callback) {
        return addCallback(612,
                publish(hostId, "1010", new InfraredForwarderDeviceList.Publish(getUserId(),
                        hostId, zoneId)),
                callback, getCallbackType(InfraredForwarderDeviceList.Recv.class));
    }

    /**
     * Builds the device record sent with the add request, stamped with the current user, the host
     * and getCurrentTime(). The zoneID argument fills the record's device id and the deviceId
     * argument fills its type id, while zoneID is also passed separately to the publish bean.
     */
    public static long addSubDevice(String hostId, String zoneID, String deviceId, String typeName,
                                    IBaseCallback<String> callback) {
        InfraredDevice infraredDevice = new InfraredDevice();
        infraredDevice.setDeviceId(zoneID);
        infraredDevice.setTypeId(deviceId);
        infraredDevice.setTypeName(typeName);
        infraredDevice.setUserId(getUserId());
        infraredDevice.setHostId(hostId);
        infraredDevice.setDateTime(getCurrentTime());
        return addCallback(613,
                publish(hostId, "1010", new InfraredForwarderAddDevicePublish(getUserId(),
                        hostId, zoneID, infraredDevice)),
                callback, getCallbackType(String.class));
    }

    public static long deleteSubDevice(String hostId, String zoneId, String deviceId,
                                       IBaseCallback<String> callback) {
        return addCallback(614,
                publish(hostId, "1010", new InfraredForwarderRemoveDevicePublish(getUserId(),
                        hostId, zoneId, deviceId)),
                callback, getCallbackType(String.class));
    }

    public static long editSubDeviceName(String hostId, String zoneId,
                                         String typeId, String dname, IBaseCallback<String> callback) {
        return addCallback(615,
                publish(hostId, "1010", new InfraredForwarderSettingDeviceNamePublish(
                        getUserId(), hostId, zoneId, typeId, dname)),
                callback, getCallbackType(String.class));
    }

    /**
     * Short form of the learning request: it passes empty strings for deviceType and zoneId, so
     * the mode type and subtype below are looked up from an empty key.
     */
    public static long studyInfrared(String hostId, String deviceId, String typeId, String keyId,
                                     String keyName, boolean isStudy,
                                     IBaseCallback<InfraredForwarderLearing.Recv> callback) {
        return studyInfrared(hostId, deviceId, "", "", typeId, keyId, keyName, isStudy, callback);
    }

    public static long studyInfrared(String hostId, String deviceId, String deviceType, String zoneId,
                                     String typeId, String keyId, String keyName, boolean isStudy,
                                     IBaseCallback<InfraredForwarderLearing.Recv> callback) {
        // The mode lookups take deviceType and zoneId joined with no separator; for example
        // deviceType "ab" and zoneId "1" give the key "ab1".
        String type = getModeType(deviceType + zoneId);
        String subtype = getModeSubtype(deviceType + zoneId);
        InfraredForwarderLearing.Publish publish = new InfraredForwarderLearing.Publish(getUserId(), hostId);
        publish.setDeviceId(deviceId);
        publish.setDeviceType(deviceType);
        publish.setZoneId(zoneId);
        publish.setTypeId(typeId);
        publish.setKeyId(keyId);
        publish.setKeyName(keyName);
        // isStudy only picks the state string: true sends "open_study" and false sends
        // "close_study".
        publish.setState(isStudy ? "open_study" : "close_study");
        publish.setType(type);
        publish.setSubtype(subtype);
        long publish1 = publish(hostId, "1010", publish);
        // The caller's callback is registered with the dispatcher under String.valueOf of the
        // publish result, so the dispatcher can reach it separately from the direct response
        // handled below.
        MqttReportDispatcher.getInstance().setInfraredStudyCallback(String.valueOf(publish1), callback);
        // The callback is wrapped rather than passed straight to addCallback so that, after the
        // direct result or failure is forwarded, the dispatcher entry is cleared with nulls;
        // forwarding comes first, so the caller runs while the entry is still set.
        return addCallback(616, publish1,
                new IBaseCallback<InfraredForwarderLearing.Recv>() {
                    @Override
                    public void onSuccess(InfraredForwarderLearing.Recv recv, int code, String message) {
                        callback.onSuccess(recv, code, message);
                        MqttReportDispatcher.getInstance().setInfraredStudyCallback(null, null);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code, message);
                        MqttReportDispatcher.getInstance().setInfraredStudyCallback(null, null);
                    }
                }, getCallbackType(InfraredForwarderLearing.Recv.class));
    }

    public static long getStudyInfraredKeyList(String hostId, String keyId, String typeId,
                                               IBaseCallback<InfraredForwarderLearnedKeys.Recv> callback) {
        return addCallback(617,
                publish(hostId, "1010", new InfraredForwarderLearnedKeys.Publish(getUserId(),
                        hostId, keyId, typeId)),
                callback, getCallbackType(InfraredForwarderLearnedKeys.Recv.class));
    }

    public static long deleteStudyInfraredKey(String hostId, String keyId, String typeId, String dtype,
                                              IBaseCallback<String> callback) {
        return addCallback(6182,
                publish(hostId, "1010", new InfraredForwarderLearnRemoveKeyPublish(getUserId(),
                        hostId, keyId, typeId, dtype)),
                callback, getCallbackType(String.class));
    }

    public static long editStudyInfraredKeyName(String hostId, String keyId, String typeId, String dtype,
                                                String dname, IBaseCallback<String> callback) {
        // The arguments map onto the bean as follows: keyId becomes the device id, typeId the type
        // id, dtype the key id and dname the key name.
        InfraredForwarderLearnSettingKeyNamePublish publish = new InfraredForwarderLearnSettingKeyNamePublish(getUserId(), hostId);
        publish.setDeviceId(keyId);
        publish.setTypeId(typeId);
        publish.setKeyId(dtype);
        publish.setKeyName(dname);
        // Uses the same code 6181 as the batch edit below, while key removal above uses 6182.
        return addCallback(6181,
                publish(hostId, "1010", publish),
                callback, getCallbackType(String.class));
    }

    /**
     * Sends several key-name edits in one publish. A null list fails at once through the callback
     * with code 6181 and message "-30003", and returns -1 without publishing; an empty list still
     * publishes an empty array.
     */
    public static long editStudyInfraredKey(String hostId, List<InfraredForwarderLearnSettingKeyNamePublish> publishList,
                                            IBaseCallback<String> callback) {
        if (publishList == null) {
            callback.onFailure(6181, "-30003");
            return -1;
        }
        InfraredForwarderLearnSettingKeyNamePublish[] publishArray = new InfraredForwarderLearnSettingKeyNamePublish[publishList.size()];
        for (int i = 0; i < publishList.size(); i++) {
            InfraredForwarderLearnSettingKeyNamePublish publish = publishList.get(i);
            // Each caller-supplied bean is changed in place, with its user and host ids
            // overwritten, so the caller's objects keep these values afterwards; a null element
            // throws NullPointerException here.
            publish.setUserId(getUserId());
            publish.setHostId(hostId);
            publishArray[i] = publish;
        }
        return addCallback(6181,
                publish(hostId, "1010", publishArray), callback, getCallbackType(String.class));
    }

    /**
     * Triggers a control action on a sub-device; controlKeyValue below builds the same bean type
     * under the same code 619.
     */
    public static long controlSubDeviceKey(String hostId, String id, String zoneId,
                                           String zoneHostId, IBaseCallback<String> callback) {
        return addCallback(619,
                publish(hostId, "1010", new InfraredForwarderControlDevicePublish(getUserId(),
                        hostId, id, zoneId, zoneHostId)),
                callback, getCallbackType(String.class));
    }

    public static long controlKeyValue(String hostId, String typeId, String dtype, IBaseCallback<String> callback) {
        // Reuses the control bean with typeId in the id position and empty zone and zone-host ids,
        // and carries dtype as the on/off value.
        InfraredForwarderControlDevicePublish publish = new InfraredForwarderControlDevicePublish(getUserId(), hostId, typeId, "", "");
        publish.setOnOrOff(dtype);
        return addCallback(619,
                publish(hostId, "1010", publish),
                callback, getCallbackType(String.class));
    }

    /**
     * Unlike the host requests, this one uses the two-argument publish on "8010" and passes an
     * explicit 20000 ms timeout to addCallback; brand, remote and key ids are set on the bean as
     * given.
     */
    public static long getInfraredCodeList(String hostId, String typeId,
                                           String brandId, String remoteId, String keyId,
                                           IBaseCallback<InfraredForwarderCode.Recv> callback) {
        InfraredForwarderCode.Publish publish = new InfraredForwarderCode.Publish(getUserId(), hostId);
        publish.setTypeId(typeId);
        publish.setKeyId(keyId);
        publish.setBrandId(brandId);
        publish.setRemoteId(remoteId);
        return addCallback(6183, publish("8010", publish), 20000L, callback,
                getCallbackType(InfraredForwarderCode.Recv.class));
    }

    /**
     * Goes through "8011", where hostId travels only inside the bean, and passes no timeout to
     * addCallback.
     */
    public static long getSubDeviceConfigStep(String hostId, String tip, String className, String typeId,
                                              IBaseCallback<InfraredForwarderFit.Recv> callback) {
        return addCallback(659,
                publish("8011", new InfraredForwarderFit.Publish(getUserId(), hostId, tip, className, typeId)),
                callback, getCallbackType(InfraredForwarderFit.Recv.class));
    }
}
