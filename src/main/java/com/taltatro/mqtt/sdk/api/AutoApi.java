/*
 * Wraps the host's automation feature on top of BaseApi: each request method builds a request
 * object, publishes it to the given host under a type code ("1022" for most automation requests,
 * "1021" for condition detail, edit and delete), and registers the caller's callback under a fixed
 * token from 500 to 509. The composite operations chain requests through nested callbacks.
 * getDetail fetches an automation and then its first condition's detail, and merges both into one
 * AutoFullDetail. delete runs getDetail, then deletes the automation, then deletes the condition.
 * edit with a builder saves the condition first and publishes the automation only after that
 * succeeds. The nested builders assemble the payloads: condition actions feed ConditionBuilder,
 * and ConditionBuilder, action builders and scene builders feed AutoBuilder, which serializes its
 * config to JSON.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionAction;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionCreatePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionDeletePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionDetail;
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionList;
import com.taltatro.mqtt.sdk.bean.auto.AutoCreatePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoDetail;
import com.taltatro.mqtt.sdk.bean.auto.AutoEnablePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoFullDetail;
import com.taltatro.mqtt.sdk.bean.auto.AutoList;
import com.taltatro.mqtt.sdk.bean.auto.AutoRemovePublish;
import com.taltatro.mqtt.sdk.bean.auto.AutoSettingNamePublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.AutoType;
import com.taltatro.mqtt.sdk.constant.Weekdays;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 自动场景相关接口
 *
 */
public final class AutoApi extends BaseApi {

    /**
     * 获取自动化场景列表
     *
     * @param taltatroId 主机id
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    public static long getList(String taltatroId, IBaseCallback<AutoList.Recv> iBaseCallback) {
        // Sends a list request with the literal "all" as its last field under token 500. No long
        // argument is passed to addCallback here, unlike the delete and edit requests, which pass
        // 20000L.
        return addCallback(500, publish(taltatroId, "1022", new AutoList.Publish(getUserId(), taltatroId, "all")),iBaseCallback, getCallbackType(AutoList.Recv.class));
    }


    /**
     * 编辑自动化场景名字
     * @param taltatroId 主机id
     * @param autoId 自动化场景id
     * @param autoName 自动化场景名字
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    public static long editName(String taltatroId, String autoId, String autoName, IBaseCallback<String> iBaseCallback) {
        // Uses token 503. The user id comes from getUserId and is not a parameter.
        return addCallback(503, publish(taltatroId, "1022", new AutoSettingNamePublish(getUserId(), taltatroId, autoId, autoName)), iBaseCallback, getCallbackType(String.class));
    }

    /**
     * 获取自动化场景内容
     * @param taltatroId 主机id
     * @param autoId  自动化场景id
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    private static long getAutoDetail(String taltatroId, String autoId, IBaseCallback<AutoDetail.Recv> iBaseCallback) {
        // Uses token 501, the same token getDetail reports on both success and failure. The raw
        // reply is only seen by getDetail's adapter callback.
        return addCallback(501, publish(taltatroId, "1022", new AutoDetail.Publish(getUserId(), taltatroId, autoId)), iBaseCallback, getCallbackType(AutoDetail.Recv.class));
    }

    /**
     * 获取自动化场景内容
     * @param taltatroId 主机id
     * @param autoId  自动化场景id
     * @param callback 回调结果接口
     * @return 回调id
     */
    public static long getDetail(String taltatroId, String autoId, IBaseCallback<AutoFullDetail> callback) {
        // The returned id belongs only to this first request. The nested condition-detail request
        // registers its own callback, and its id never reaches the caller.
        return getAutoDetail(taltatroId, autoId, new IBaseCallback<AutoDetail.Recv>() {
            @Override
            public void onSuccess(AutoDetail.Recv result, int token, String msg) {
                // Only the first entry of the config list is used. A null or empty reply is turned
                // into failure with token 501 and message "-1" by calling this adapter's own
                // onFailure, which forwards to the caller.
                if(result == null || result.getConfig().isEmpty()) {
                    onFailure(501, "-1");
                    return;
                }
                AutoDetail.Recv.Content res = result.getConfig().get(0);
                List<AutoDetail.Recv.Content.Condition> conditionList = res.getConditionList();
                // An automation without a condition is reported as failure, because the second
                // request needs a condition id.
                if (conditionList == null || conditionList.isEmpty()) {
                    onFailure(501, "-1");
                    return;
                }
                AutoFullDetail autoFullDetail = new AutoFullDetail();
                // 解析设备动作
                ArrayList<AutoFullDetail.Action> actions = new ArrayList<>();
                // A null action or scene list becomes an empty list, so the merged result never
                // carries null lists for these two.
                if (res.getActionList() != null) {
                    for (AutoDetail.Recv.Content.Action action : res.getActionList()) {
                        actions.add(new AutoFullDetail.Action(action));
                    }
                }
                autoFullDetail.setActionList(actions);
                // 解析情景
                ArrayList<AutoFullDetail.Scene> scenes = new ArrayList<>();
                if (res.getSceneList() != null) {
                    for (AutoDetail.Recv.Content.Scene scene : res.getSceneList()) {
                        scenes.add(new AutoFullDetail.Scene(scene));
                    }
                }
                autoFullDetail.setSceneList(scenes);
                // 只查找第一个触发条件
                AutoDetail.Recv.Content.Condition condition = conditionList.get(0);
                String conditionId = condition.getId();
                AutoApi.getConditionDetail(taltatroId, conditionId, new IBaseCallback<AutoConditionDetail.Recv>() {
                    @Override
                    public void onSuccess(AutoConditionDetail.Recv result, int token, String msg) {
                        // Here onFailure resolves to the inner callback, which also forwards to
                        // the caller with token 501, so "-1" reaches the caller unchanged.
                        if (result == null || result.getConfig().isEmpty() || result.getConfig().get(0).getConditionList().isEmpty()) {
                            //处理结果异常
                            onFailure(501, "-1");
                            return;
                        }
                        // 解析触发条件
                        ArrayList<AutoFullDetail.Condition> list = new ArrayList<>();
                        for (AutoConditionAction detail : result.getConfig().get(0).getConditionList()) {
                            list.add(new AutoFullDetail.Condition(detail));
                        }
                        autoFullDetail.setConditionList(list);
                        // Success is always reported with token 501 and message "00000", whatever
                        // token and message the condition reply carried.
                        callback.onSuccess(autoFullDetail, 501, "00000");
                    }

                    @Override
                    public void onFailure(int token, String msg) {
                        // Failures of the condition request are re-tagged with token 501, so the
                        // caller sees one token for both stages.
                        callback.onFailure(501, msg);
                    }
                });
            }

            @Override
            public void onFailure(int token, String msg) {
                callback.onFailure(501, msg);
            }
        });
    }
    /**
     * 删除自动化场景
     * @param taltatroId 主机id
     * @param autoId  自动化场景id
     * @param callback 回调结果接口
     * @return 回调id
     */
    public static long delete(String taltatroId, String autoId, IBaseCallback<String> callback) {
       // Steps run in a fixed order: detail, then delete automation, then delete condition. Each
       // step starts only when the previous one succeeds. The returned id is that of the detail
       // request.
       return getDetail(taltatroId, autoId, new IBaseCallback<AutoFullDetail>() {
            @Override
            public void onSuccess(AutoFullDetail result, int token, String msg) {
                // With no condition in the detail, success is reported with an empty string and
                // token 502, and no delete request is sent.
                if(result == null || result.getConditionList().isEmpty()) {
                    callback.onSuccess("",502, msg);
                    return;
                }
                // The condition id is read before the automation is removed, because it is needed
                // in the later step.
                String conditionId = result.getConditionList().get(0).getConditionId();
                AutoApi.deleteAuto(taltatroId, autoId, new IBaseCallback<String>() {
                    @Override
                    public void onSuccess(String result, int token, String msg) {
                        // If this second delete fails, the caller gets a failure even though the
                        // automation delete already succeeded.
                        AutoApi.deleteCondition(taltatroId, conditionId, new IBaseCallback<String>() {
                            @Override
                            public void onSuccess(String result, int token, String msg) {
                                // 删除触发条件成功
                                callback.onSuccess(result, 502, msg);
                            }

                            @Override
                            public void onFailure(int token, String msg) {
                                // 删除触发条件出错
                                callback.onFailure(502, msg);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int token, String msg) {
                        // 删除自动化场景出错
                        callback.onFailure(502, msg);
                    }
                });
            }

            @Override
            public void onFailure(int token, String msg) {
                callback.onFailure(502, msg);
            }
        });
    }

    /**
     * 删除自动化场景
     * @param taltatroId 主机id
     * @param autoId  自动化场景id
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    private static long deleteAuto(String taltatroId, String autoId, IBaseCallback<String> iBaseCallback) {
        // Uses token 502 and passes 20000L as the extra long argument that the shorter addCallback
        // calls omit.
        return addCallback(502, publish(taltatroId, "1022", new AutoRemovePublish(getUserId(), taltatroId, autoId)), 20000L, iBaseCallback, getCallbackType(String.class));
    }

    /**
     * 设置自动化场景开关
     * @param taltatroId 主机id
     * @param autoId  自动化场景id
     * @param isEnable  是否开启
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    public static long editAutoStatus(String taltatroId, String autoId,  boolean isEnable, IBaseCallback<String> iBaseCallback) {
        // Maps true to "1" and false to "0". The request body carries the user id and automation
        // id but not the host id, although the publish is still addressed to taltatroId.
        return addCallback(504, publish(taltatroId, "1022", new AutoEnablePublish(getUserId(), autoId, isEnable ? "1" : "0")), iBaseCallback, getCallbackType(String.class));
    }
    /**
     * 编辑自动化场景，将自动化对象转换为json格式进行发布
     * @param taltatroId 主机id
     * @param autoBuilder 自动化对象
     * @param callback 回调接口
     * @return 回调id
     */
    public static long edit(String taltatroId, AutoBuilder autoBuilder, IBaseCallback<String> callback) {
        // Each validation failure (null builder, null condition builder, or build() throwing)
        // reports token 505 with "-30003" synchronously and returns -1 without publishing
        // anything.
        if (autoBuilder == null) {
            callback.onFailure(505, "-30003");
            return -1;
        }
        ConditionBuilder conditionBuilder = autoBuilder.getConditionBuilder();
        if (conditionBuilder == null) {
            callback.onFailure(505, "-30003");
            return -1;
        }
        try {
            // build() is called here only to validate, so an invalid automation is rejected before
            // the condition gets saved. It is called again after the condition succeeds.
            autoBuilder.build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(505, "-30003");
            return -1;
        }
        // Returns the id of the condition request. The automation publish that follows registers
        // separately, and its id is discarded.
        return editCondition(taltatroId, conditionBuilder, new IBaseCallback<String>() {
            @Override
            public void onSuccess(String result, int token, String msg) {
                // 触发条件保存成功后再发布自动化
                AutoCreatePublish build = autoBuilder.build();
                build.setUserId(getUserId());
                build.setHostId(taltatroId);
                AutoApi.addCallback(505, AutoApi.publish(taltatroId, "1022", build), 20000L,
                        callback, getCallbackType(String.class));
            }

            @Override
            public void onFailure(int token, String msg) {
                // 保存触发条件失败
                callback.onFailure(505, msg);
            }
        });
    }

    /**
     * 自动化编辑
     * @param taltatroId 主机id
     * @param publish 自动化对象
     * @param iBaseCallback 回调结果接口
     * @return 回调id
     */
    public static long edit(String taltatroId, AutoCreatePublish publish, IBaseCallback<String> iBaseCallback) {
        // Unlike the builder overload, this one publishes the object as given, so the caller must
        // already have set its user and host ids. A null object fails with 505 and "-30003" and
        // returns -1.
        if (publish != null) {
            return addCallback(505, publish(taltatroId, "1022", publish), 20000L, iBaseCallback, getCallbackType(String.class));
        } else {
            iBaseCallback.onFailure(505, "-30003");
            return -1;
        }
    }

    /**
     * 获取自动化场景的触发条件列表
     * @param taltatroId 主机id
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    private static long getConditionList(String taltatroId, IBaseCallback<AutoConditionList.Recv> iBaseCallback) {
        // Uses token 506. This condition-list request goes out under "1022", not the "1021" used
        // by the other condition requests.
        return addCallback(506, publish(taltatroId, "1022", new AutoConditionList.Publish(getUserId(), taltatroId)), iBaseCallback, getCallbackType(AutoConditionList.Recv.class));
    }

    /**
     * 获取触发条件详情
     * @param taltatroId 主机id
     * @param conditionId 触发条件id
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    private static long getConditionDetail(String taltatroId, String conditionId, IBaseCallback<AutoConditionDetail.Recv> iBaseCallback) {
        // Uses token 507 with code "1021". getDetail calls it to fetch a single condition's
        // actions.
        return addCallback(507, publish(taltatroId, "1021", new AutoConditionDetail.Publish(getUserId(), taltatroId, conditionId)), iBaseCallback, getCallbackType(AutoConditionDetail.Recv.class));
    }

    /**
     * 删除自动化条件
     * @param taltatroId 主机id
     * @param conditionId  自动化条件id
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    private static long deleteCondition(String taltatroId, String conditionId, IBaseCallback<String> iBaseCallback) {
        // Uses token 509 with code "1021", plus the same 20000L long argument as the other delete
        // and edit requests.
        return addCallback(509, publish(taltatroId, "1021", new AutoConditionDeletePublish(getUserId(),taltatroId, conditionId)), 20000L ,iBaseCallback, getCallbackType(String.class));
    }

    /**
     * 编辑自动化条件
     * @param taltatroId 主机id
     * @param publish 自动化条件
     * @param iBaseCallback 回调接口
     * @return 回调id
     */
    public static long editCondition(String taltatroId, AutoConditionCreatePublish publish, IBaseCallback<String> iBaseCallback) {
        if (publish != null) {
            // Uses token 508. As with the other public edit overload, the payload is sent without
            // filling in any ids.
            return addCallback(508, publish(taltatroId, "1021", publish), 20000L, iBaseCallback, getCallbackType(String.class));
        } else {
            iBaseCallback.onFailure(508, "-30003");
            return -1;
        }
    }

    /**
     * 编辑自动化条件， 通过自动化条件生成器模式生成
     * @param taltatroId 主机id
     * @param builder 自动化条件生成器
     * @param callback 回调结果接口
     * @return 回调id
     */
    private static long editCondition(String taltatroId, ConditionBuilder builder, IBaseCallback<String> callback) {
        // A null builder fails synchronously with token 508 and "-30003", and the method returns
        // -1.
        if (builder == null) {
            callback.onFailure(508, "-30003");
            return -1;
        }
        // build() also stamps a fresh update date. User id, creator id and host id are then
        // overwritten, so a builder made under another user is re-attributed to the current one.
        AutoConditionCreatePublish publish = builder.build();
        publish.setUserId(getUserId());
        publish.setCreateUserId(getUserId());
        publish.setHostId(taltatroId);
        return addCallback(508, publish(taltatroId, "1021", publish), 20000L,
                callback, getCallbackType(String.class));
    }

    /**
     * 自动化条件生成器接口
     */
    public interface ConditionActionBuilder {
        /**
         * 生成自动化条件
         * @return 自动化条件
         */
        AutoConditionAction build();
    }

    /**
     * 自动化场景生成器
     */
    public static class AutoSceneBuilder {
        /**
         * build() returns this same instance each time, so setter calls made after build still
         * change the already-returned scene.
         */
        private final AutoCreatePublish.Scene mTarget;

        /**
         * The id is fixed at construction because the scene entry must reference an existing scene
         * by id.
         */
        public AutoSceneBuilder(String id) {
            mTarget = new AutoCreatePublish.Scene();
            mTarget.setId(id);
        }

        public AutoSceneBuilder setName(String name) {
            mTarget.setName(name);
            return this;
        }

        public AutoSceneBuilder setImg(String img) {
            mTarget.setImg(img);
            return this;
        }

        public AutoSceneBuilder setOrderIndex(String index) {
            mTarget.setOrderIndex(index);
            return this;
        }

        public AutoCreatePublish.Scene build() {
            return mTarget;
        }

    }
    /**
     * Common type for device and push-message action builders; AutoBuilder.setActions calls
     * build() on each one.
     */
    public interface AutoActionBuilder {
        AutoCreatePublish.Action build();
    }

    /**
     * 设备自动化动作生成器模式
     */
    public static class AutoDeviceActionBuilder implements AutoActionBuilder {
        /**
         * Each new builder gets a random UUID as its action id. build() returns this same object
         * every time.
         */
        private final AutoCreatePublish.Action mTarget = new AutoCreatePublish.Action();

        public AutoDeviceActionBuilder() {
            mTarget.setId(UUID.randomUUID().toString());
        }

        public AutoDeviceActionBuilder setKey(String key) {
            mTarget.setAttrId(key);
            return this;
        }

        public AutoDeviceActionBuilder setValue(String value) {
            mTarget.setAttrValue(value);
            return this;
        }

        public AutoDeviceActionBuilder setDeviceId(String deviceId) {
            mTarget.setDeviceId(deviceId);
            return this;
        }

        public AutoDeviceActionBuilder setDeviceType(String deviceType) {
            mTarget.setDeviceType(deviceType);
            return this;
        }

        public AutoDeviceActionBuilder setDelayTime(String delayTime) {
            mTarget.setDelayTime(delayTime);
            return this;
        }

        public AutoDeviceActionBuilder setOrderIndex(String orderIndex) {
            mTarget.setOrderIndex(orderIndex);
            return this;
        }

        @Override
        public AutoCreatePublish.Action build() {
            return mTarget;
        }
    }

    /**
     * 自动化推送消息动作生成器
     */
    public static class AutoMessageActionBuilder implements AutoActionBuilder {
        private final AutoCreatePublish.Action target = new AutoCreatePublish.Action();

        /**
         * A message action also gets a random id. Every other field except the message text is
         * fixed in build().
         */
        public AutoMessageActionBuilder() {
            target.setId(UUID.randomUUID().toString());
        }

        public AutoMessageActionBuilder setMessage(String msg) {
            target.setAttrValue(msg);
            return this;
        }

        @Override
        public AutoCreatePublish.Action build() {
            // These fixed values mark the action as a push message. AutoBuilder.build does not
            // count actions whose device type is "auto_push_msg", so an automation with only
            // message actions and no scenes is rejected.
            target.setAttrId("00");
            target.setDeviceId("0");
            target.setDeviceType("auto_push_msg");
            target.setDelayTime("0");
            target.setOrderIndex("0");
            return target;
        }
    }

    /**
     * 自动化生成器，可以通过该生成器生成自动化对象
     */
    public static class AutoBuilder {
        /**
         * mTarget is the payload that gets published. mConfig is serialized into it as JSON on
         * each build(). mConditionBuilder is kept so that edit can save the condition before the
         * automation.
         */
        private final AutoCreatePublish mTarget;
        private final AutoCreatePublish.Config mConfig;
        private ConditionBuilder mConditionBuilder;

        /**
         * The no-argument constructor creates a new automation with a random id. The String
         * constructor targets an existing automation by its id.
         */
        public AutoBuilder() {
            mTarget = new AutoCreatePublish();
            mTarget.setAutoId(UUID.randomUUID().toString());
            mConfig = new AutoCreatePublish.Config();
        }

        public AutoBuilder(String id) {
            mTarget = new AutoCreatePublish();
            mTarget.setAutoId(id);
            mConfig = new AutoCreatePublish.Config();
        }

        public AutoBuilder enable(boolean b) {
            mTarget.setStatus(b ? "1" : "0");
            return this;
        }

        public AutoBuilder enablePushMessage(boolean b) {
            mTarget.setAutoPushMsg(b ? "1" : "0");
            return this;
        }

        public AutoBuilder setName(String name) {
            mTarget.setAutoName(name);
            return this;
        }

        public AutoBuilder setType(AutoType autoType) {
            // Stores the enum constant's name, for example the text of the constant itself, not an
            // ordinal.
            mTarget.setAutoType(autoType.name());
            return this;
        }

        /**
         * Builds the condition immediately and copies its id and name into a single-entry
         * reference list, with img and orderIndex both set to "0". This replaces any previously
         * set condition list.
         */
        public AutoBuilder setCondition(ConditionBuilder builder) {
            mConditionBuilder = builder;
            ArrayList<AutoCreatePublish.Condition> list = new ArrayList<>();
            AutoConditionCreatePublish build = builder.build();
            AutoCreatePublish.Condition condition = new AutoCreatePublish.Condition();
            condition.setId(build.getId());
            // The name is copied at this moment, so a later setName on the ConditionBuilder is not
            // reflected here unless setCondition is called again.
            condition.setName(build.getName());
            condition.setImg("0");
            condition.setOrderIndex("0");
            list.add(condition);
            mConfig.setConditionList(list);
            return this;
        }

        public ConditionBuilder getConditionBuilder() {
            return mConditionBuilder;
        }

        /**
         * Unlike setCondition, this leaves the condition list in mConfig untouched, so build()
         * still throws unless setCondition was called at some point.
         */
        public void setConditionBuilder(ConditionBuilder builder) {
            mConditionBuilder = builder;
        }

        /**
         * Each action is built at call time, so a message builder's fixed fields are applied here.
         * Calling this again replaces the whole action list.
         */
        public AutoBuilder setActions(List<AutoActionBuilder> actions) {
            ArrayList<AutoCreatePublish.Action> actionArrayList = new ArrayList<>();
            for (AutoActionBuilder action : actions) {
                actionArrayList.add(action.build());
            }
            mConfig.setActionList(actionArrayList);
            return this;
        }

        public AutoBuilder setScenes(List<AutoSceneBuilder> scenes) {
            ArrayList<AutoCreatePublish.Scene> sceneList = new ArrayList<>();
            for (AutoSceneBuilder builder : scenes) {
                sceneList.add(builder.build());
            }
            mConfig.setSceneList(sceneList);
            return this;
        }

        public AutoBuilder setCreateDate(Date date) {
            // The date is converted with BaseApi's getCurrentTime(Date) before being stored.
            mTarget.setCreateDate(getCurrentTime(date));
            return this;
        }

        /**
         * Rules: at least one condition, and either at least one scene or at least one action that
         * is not a push message. For example, one push-message action with no scenes leaves both
         * actionEmpty and sceneEmpty true, so it throws.
         */
        public AutoCreatePublish build() {
            if (mConfig.getConditionList() == null || mConfig.getConditionList().isEmpty()) {
                throw new IllegalArgumentException("自动化必须设置触发条件");
            }
            boolean sceneEmpty = mConfig.getSceneList() == null || mConfig.getSceneList().isEmpty();
            boolean actionEmpty = true;
            if (mConfig.getActionList() != null) {
                for (AutoCreatePublish.Action action : mConfig.getActionList()) {
                    if (!"auto_push_msg".equals(action.getDeviceType())) {
                        actionEmpty = false;
                        break;
                    }
                }
            }
            if (actionEmpty && sceneEmpty) {
                throw new IllegalArgumentException("自动化必须设置至少一个设备动作或者至少一个情景动作");
            }
            // The config is serialized again on every call, so changes made after a build only
            // reach the payload through another build().
            mTarget.setConfig(toJson(mConfig));
            return mTarget;
        }
    }

    /**
     * 自动化条件生成器，可以生成对应的自动化条件
     */
    public static class ConditionBuilder {
        /**
         * The creator id is taken from getUserId at construction. editCondition later overwrites
         * it with the current user.
         */
        private final AutoConditionCreatePublish mTarget;

        /**
         * A new condition gets a random id. The String constructor reuses an existing condition's
         * id.
         */
        public ConditionBuilder() {
            mTarget = new AutoConditionCreatePublish();
            mTarget.setCreateUserId(getUserId());
            mTarget.setId(UUID.randomUUID().toString());
        }

        public ConditionBuilder(String id) {
            mTarget = new AutoConditionCreatePublish();
            mTarget.setCreateUserId(getUserId());
            mTarget.setId(id);
        }

        public ConditionBuilder setName(String name) {
            mTarget.setName(name);
            return this;
        }

        public ConditionBuilder setDescription(String desc) {
            mTarget.setDesc(desc);
            return this;
        }

        public ConditionBuilder setCreateDate(Date date) {
            mTarget.setCreateDate(getCurrentTime(date));
            return this;
        }

        /**
         * Each action is stamped with this condition's id, which is fixed by the constructor. The
         * list is then serialized to JSON as the config. A second call replaces the config
         * entirely.
         */
        public ConditionBuilder setAction(List<ConditionActionBuilder> actionBuilders) {
            ArrayList<AutoConditionAction> actions = new ArrayList<>();
            for (ConditionActionBuilder builder : actionBuilders) {
                AutoConditionAction action = builder.build();
                action.setConditionId(mTarget.getId());
                actions.add(action);
            }
            AutoConditionCreatePublish.ActionList actionList = new AutoConditionCreatePublish.ActionList();
            actionList.setActionList(actions);
            mTarget.setConfig(toJson(actionList));
            return this;
        }

        public AutoConditionCreatePublish build() {
            // Every build() restamps the update date. setCondition, edit and editCondition each
            // call it, so the date reflects the latest of those calls.
            mTarget.setUpdateDate(getCurrentTime());
            return mTarget;
        }
    }

    /**
     * 触发条件生成器，通过时间生成触发条件，就是定时触发条件
     */
    public static class ConditionTimeActionBuilder implements ConditionActionBuilder {
        /**
         * Each action object is built by mutating this one instance, and build() returns it.
         */
        private final AutoConditionAction mTarget;

        public ConditionTimeActionBuilder() {
            mTarget = new AutoConditionAction();
            mTarget.setConditionDetailId(UUID.randomUUID().toString());
        }

        public ConditionTimeActionBuilder(String detailId) {
            mTarget = new AutoConditionAction();
            mTarget.setConditionDetailId(detailId);
        }

        public ConditionTimeActionBuilder setName(String name) {
            mTarget.setObjName(name);
            return this;
        }

        public ConditionTimeActionBuilder setDescription(String desc) {
            mTarget.setConditionDesc(desc);
            return this;
        }

        /**
         * 表示哪些天需要定时触发
         *
         * @param weekdays 需要触发的星期
         * @return 当前生成器
         */
        public ConditionTimeActionBuilder setWeekdays(Weekdays... weekdays) {
            // Joins each day's value with commas and drops the trailing comma, so two days a and b
            // give "a,b," trimmed to "a,b". With no arguments, substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            StringBuilder builder = new StringBuilder();
            for (Weekdays day : weekdays) {
                builder.append(day.day).append(",");
            }
            mTarget.setAttrId(builder.substring(0, builder.length() - 1)); //去除最后一个逗号
            return this;
        }

        public ConditionTimeActionBuilder setWeekdays(String weekdays) {
            mTarget.setAttrId(weekdays);
            return this;
        }

        /**
         * 定时触发的时间点
         *
         * @param date 触发时间点
         * @return 当前生成器
         */
        public ConditionTimeActionBuilder setTime(Date date) {
            // Formats as 24-hour time in the default time zone, so 7:05 PM becomes "19:05".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            mTarget.setAttrValue(format.format(date));
            return this;
        }

        /**
         * 定时触发的区间
         *
         * @param d1 区间起始时间点
         * @param d2 区间结束时间点
         * @return 当前生成器
         */
        public ConditionTimeActionBuilder setTime(Date d1, Date d2) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // A range is stored as two formatted times joined by "-", for example "08:00-18:00".
            // build() relies on that dash.
            mTarget.setAttrValue(format.format(d1) + "-" + format.format(d2));
            return this;
        }

        public ConditionTimeActionBuilder setTime(String time) {
            mTarget.setAttrValue(time);
            return this;
        }

        @Override
        public AutoConditionAction build() {
            // objType is always "time". A new random objId is generated on every build() call, so
            // building twice changes it.
            mTarget.setObjType("time");
            mTarget.setConditionExpress("");
            mTarget.setObjId(UUID.randomUUID().toString());
            String value = mTarget.getAttrValue();
            // A single time without "-" gets operator "in". A range, or a value that was never set
            // (null), gets "Open". For example, "07:30" gives "in" and "08:00-18:00" gives "Open".
            if (value != null && !value.contains("-")) {
                mTarget.setAttrOperChar("in");
            }else {
                mTarget.setAttrOperChar("Open");
            }
            mTarget.setStatus("1");
            mTarget.setRemark("");
            return mTarget;
        }
    }

    /**
     * 自动化触发条件，通过设备生成触发条件
     */
    public static class ConditionDeviceActionBuilder implements ConditionActionBuilder {
        /**
         * The device id, name and type go into the obj fields, and key and value go into the attr
         * fields. build() adds only the fixed fields.
         */
        private final AutoConditionAction mTarget;

        public ConditionDeviceActionBuilder() {
            mTarget = new AutoConditionAction();
            mTarget.setConditionDetailId(UUID.randomUUID().toString());
        }

        public ConditionDeviceActionBuilder(String detailId) {
            mTarget = new AutoConditionAction();
            mTarget.setConditionDetailId(detailId);
        }

        public ConditionDeviceActionBuilder setDescription(String desc) {
            mTarget.setConditionDesc(desc);
            return this;
        }

        public ConditionDeviceActionBuilder setDeviceId(String deviceId) {
            mTarget.setObjId(deviceId);
            return this;
        }

        public ConditionDeviceActionBuilder setDeviceName(String deviceName) {
            mTarget.setObjName(deviceName);
            return this;
        }

        public ConditionDeviceActionBuilder setDeviceType(String deviceType) {
            mTarget.setObjType(deviceType);
            return this;
        }

        public ConditionDeviceActionBuilder setKey(String key) {
            mTarget.setAttrId(key);
            return this;
        }

        public ConditionDeviceActionBuilder setValue(String value) {
            mTarget.setAttrValue(value);
            return this;
        }

        @Override
        public AutoConditionAction build() {
            // The operator is left empty for device conditions. Status "1" and the empty
            // expression and remark match what the time builder sets.
            mTarget.setConditionExpress("");
            mTarget.setAttrOperChar("");
            mTarget.setStatus("1");
            mTarget.setRemark("");
            return mTarget;
        }
    }
}
