/*
 * Sends scene-management requests for a gateway: listing, reading, creating or editing, renaming,
 * deleting and triggering scenes, plus binding scenes to numbered slots of a device. Each method
 * wraps a payload bean in publish together with the host id, and registers the callback via
 * addCallback with a per-operation request code and a reply type. SceneActionBuilder produces the
 * action entries. SceneBuilder's setConfig turns those actions into JSON config, and build stamps
 * fixed remark and status values onto the SceneCreatePublish that edit sends. Both edit overloads
 * give addCallback an extra 20000L argument that the other calls omit.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.scene.SceneChangeNamePublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneControlPublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneCreatePublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneDeletePublish;
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail;
import com.taltatro.mqtt.sdk.bean.scene.SceneList;
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBind;
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBindUnbindPublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class SceneApi extends BaseApi {

  /**
   * 获取场景列表
   *
   * @param callback 回调
   */
  public static long getList(String hostId, IBaseCallback<SceneList.Recv> callback) {
    // The payload carries the current user id and the host id, and the reply is parsed as
    // SceneList.Recv.
    return addCallback(300,
        publish(hostId, "1012", new SceneList.Publish(getUserId(), hostId)),
        callback, getCallbackType(SceneList.Recv.class));
  }

  /**
   * 控制场景
   *
   * @param sceneId 场景id
   * @param callback 回调
   */
  public static long control(String hostId, String sceneId, IBaseCallback<String> callback) {
    // Triggering a scene publishes under "1013", whereas the other scene requests in this class
    // use "1012".
    return addCallback(304,
        publish(hostId, "1013",
            new SceneControlPublish(getUserId(), hostId, sceneId)), callback,
        getCallbackType(String.class));
  }

  /**
   * 获取场景详情
   *
   * @param sceneId 场景id
   * @param callback 回调
   */
  public static long getDetail(String hostId, String sceneId,
      IBaseCallback<SceneDetail.Recv> callback) {
    return addCallback(301,
        publish(hostId, "1012",
            new SceneDetail.Publish(getUserId(), hostId, sceneId)), callback,
        getCallbackType(SceneDetail.Recv.class));
  }

  /**
   * 增加或修改场景
   *
   * @param callback 回调
   */
  public static long edit(String hostId, SceneBuilder value, IBaseCallback<String> callback) {
    // A null builder is rejected before anything is published. The callback receives code 305 with
    // "-30003" straight away and the method returns -1, so callback must be non-null even on this
    // path.
    if (value == null) {
      callback.onFailure(305, "-30003");
      return -1;
    } else {
      // build() runs here at send time, so remark "" and status "0" are stamped on the payload
      // just before it is published.
      return addCallback(305,
          publish(hostId, "1012", value.build()), 20000L, callback,
          getCallbackType(String.class));
    }
  }

  /**
   * 删除场景
   *
   * @param sceneId 场景id
   * @param callback 回调
   */
  public static long delete(String hostId, String sceneId, IBaseCallback<String> callback) {
    return addCallback(302,
        publish(hostId, "1012",
            new SceneDeletePublish(getUserId(), hostId, sceneId)), callback,
        getCallbackType(String.class));
  }

  /**
   * 修改名称
   *
   * @param sceneId 场景id
   * @param name 新名称
   * @param callback 回调
   */
  public static long editName(String hostId, String sceneId, String name,
      IBaseCallback<String> callback) {
    return addCallback(303,
        publish(hostId, "1012",
            new SceneChangeNamePublish(getUserId(), hostId, sceneId, name)), callback,
        getCallbackType(String.class));
  }

  /**
   * 增加或修改场景，
   *
   * @param callback 回调
   */
  public static long edit(String hostId, SceneCreatePublish value, IBaseCallback<String> callback) {
    // The null handling matches the builder overload. This overload publishes the payload as given
    // without calling build(), so remark and status are only whatever the caller already set.
    if (value == null) {
      callback.onFailure(305, "-30003");
      return -1;
    } else {
      return addCallback(305,
          publish(hostId, "1012", value), 20000L, callback,
          getCallbackType(String.class));
    }
  }

  /**
   * 绑定场景
   *
   * @param sceneId 场景id
   * @param callback 回调
   */
  public static long bindScene(String hostId, String deviceId, String deviceType, String sceneId,
      int index, IBaseCallback<String> callback) {
    SceneSwitchBindUnbindPublish _switchScene = new SceneSwitchBindUnbindPublish(hostId,
        getUserId(), deviceId, deviceType);
    // An index from 0 to 7 selects which scene slot receives the id. Any other index, such as 9 or
    // -1, falls through to slot 0. Only the chosen slot is written, and the others stay as the
    // constructor left them.
    switch (index) {
      case 0:
        _switchScene.setSceneId0(sceneId);
        break;
      case 1:
        _switchScene.setSceneId1(sceneId);
        break;
      case 2:
        _switchScene.setSceneId2(sceneId);
        break;
      case 3:
        _switchScene.setSceneId3(sceneId);
        break;
      case 4:
        _switchScene.setSceneId4(sceneId);
        break;
      case 5:
        _switchScene.setSceneId5(sceneId);
        break;
      case 6:
        _switchScene.setSceneId6(sceneId);
        break;
      case 7:
        _switchScene.setSceneId7(sceneId);
        break;
      default:
        _switchScene.setSceneId0(sceneId);
        break;
    }

    return addCallback(307,
        publish(hostId, "1010", _switchScene), callback,
        getCallbackType(String.class));
  }

  /**
   * 解绑场景
   *
   * @param callback 回调
   */
  public static long unbindScene(String hostId, String deviceId, String deviceType, int index,
      IBaseCallback<String> callback) {
    SceneSwitchBindUnbindPublish _switchScene = new SceneSwitchBindUnbindPublish(hostId,
        getUserId(), deviceId, deviceType);
    // Unbinding writes an empty string into the chosen slot, and an out-of-range index clears slot
    // 0, mirroring bindScene.
    switch (index) {
      case 0:
        _switchScene.setSceneId0("");
        break;
      case 1:
        _switchScene.setSceneId1("");
        break;
      case 2:
        _switchScene.setSceneId2("");
        break;
      case 3:
        _switchScene.setSceneId3("");
        break;
      case 4:
        _switchScene.setSceneId4("");
        break;
      case 5:
        _switchScene.setSceneId5("");
        break;
      case 6:
        _switchScene.setSceneId6("");
        break;
      case 7:
        _switchScene.setSceneId7("");
        break;
      default:
        _switchScene.setSceneId0("");
        break;
    }

    return addCallback(308,
        publish(hostId, "1010", _switchScene), callback,
        getCallbackType(String.class));
  }

  /**
   * 获取场景绑定情况
   *
   * @param callback 回调
   */
  public static long getBindScenes(String hostId, String deviceId, String deviceType,
      IBaseCallback<SceneSwitchBind.BindSceneRecv> callback) {
    // The bind query publishes under "2003", and its reply is parsed as
    // SceneSwitchBind.BindSceneRecv.
    return addCallback(306,
        publish(hostId, "2003",
            new SceneSwitchBind.Publish(getUserId(), hostId, deviceId)), callback,
        getCallbackType(SceneSwitchBind.BindSceneRecv.class));
  }


  /**
   * Fluent builder around a single SceneCreatePublish. Every setter mutates that same object and
   * returns this, so calls can be chained before build().
   */
  public static class SceneBuilder {

    private final SceneCreatePublish mTarget;

    /**
     * @param hostId 网关id
     */
    public SceneBuilder(String hostId) {
      mTarget = new SceneCreatePublish(getUserId(), hostId);
      mTarget.setSceneUserId(getUserId());
      // A new scene gets a random UUID as its id, and both create and update dates are set to the
      // current time.
      mTarget.setSceneId(UUID.randomUUID().toString());
      mTarget.setCreateDate(getCurrentTime());
      mTarget.setUpdateDate(getCurrentTime());
    }

    /**
     * @param hostId 网关id
     * @param sceneId 场景id
     */
    public SceneBuilder(String hostId, String sceneId) {
      // This constructor is for editing an existing scene id. Only the update date is stamped, so
      // the create date stays unset unless setCreateDate is called.
      mTarget = new SceneCreatePublish(getUserId(), hostId);
      mTarget.setSceneUserId(getUserId());
      mTarget.setSceneId(sceneId);
      mTarget.setUpdateDate(getCurrentTime());
    }

    /**
     * @param value 场景图片
     * @return builder
     */
    public SceneBuilder setImg(String value) {
      mTarget.setSceneImg(value);
      return this;
    }

    /**
     * @param value 设置名称
     * @return builder
     */
    public SceneBuilder setName(String value) {
      mTarget.setSceneName(value);
      return this;
    }

    /**
     * @param value 创建日期
     * @return builder
     */
    public SceneBuilder setCreateDate(Date value) {
      // The given Date is converted through getCurrentTime(Date) into the same format the
      // constructors use for "now".
      mTarget.setCreateDate(getCurrentTime(value));
      return this;
    }

    /**
     * @param value 配置
     * @return builder
     */
    public SceneBuilder setConfig(List<SceneActionBuilder> value) {
      // Each action builder's build() is called in list order, so every action gets condId "0".
      // The resulting Content is stored as a JSON string via toJson. An empty list yields an empty
      // action list, a null list throws when iterated, and a second call replaces the earlier
      // config.
      SceneCreatePublish.Content config = new SceneCreatePublish.Content();
      ArrayList<SceneCreatePublish.Content.Action> actionList = new ArrayList<>();
      for (SceneActionBuilder sceneActionBuilder : value) {
        actionList.add(sceneActionBuilder.build());
      }
      config.setActionList(actionList);
      mTarget.setConfig(toJson(config));
      return this;
    }

    public SceneCreatePublish build() {
      // Remark and status are forced to "" and "0" on every build, overwriting any earlier values
      // on the shared target.
      mTarget.setRemark("");
      mTarget.setStatus("0");
      return mTarget;
    }
  }


  /**
   * Builds one scene action. As in SceneBuilder, setters mutate a single Action and return this.
   */
  public static class SceneActionBuilder {

    private final SceneCreatePublish.Content.Action mTarget;

    public SceneActionBuilder() {
      mTarget = new SceneCreatePublish.Content.Action();
      // Without an explicit id, each action gets a random UUID.
      mTarget.setActionId(UUID.randomUUID().toString());
    }

    public SceneActionBuilder(String actionId) {
      mTarget = new SceneCreatePublish.Content.Action();
      mTarget.setActionId(actionId);
    }

    /**
     * @param value attrid
     * @return builder
     */
    public SceneActionBuilder setAttrId(String value) {
      mTarget.setAttrId(value);
      return this;
    }

    /**
     * @param value 属性值
     * @return builder
     */
    public SceneActionBuilder setAttrValue(String value) {
      mTarget.setAttrValue(value);
      return this;
    }

    /**
     * @param value 延时时间
     * @return builder
     */
    public SceneActionBuilder setDelayTime(String value) {
      mTarget.setDelayTime(value);
      return this;
    }

    /**
     * @param value 设备id
     * @return builder
     */
    public SceneActionBuilder setDeviceId(String value) {
      mTarget.setDeviceId(value);
      return this;
    }

    /**
     * @param value 设备类型
     * @return builder
     */
    public SceneActionBuilder setDeviceType(String value) {
      mTarget.setDeviceType(value);
      return this;
    }

    /**
     * @param value 设备名称
     * @return builder
     */
    public SceneActionBuilder setDeviceName(String value) {
      // The device name is stored in the action's remark field, since the setter calls setRemark.
      mTarget.setRemark(value);
      return this;
    }

    /**
     * @param value 执行顺序
     * @return builder
     */
    public SceneActionBuilder setOrder(String value) {
      mTarget.setOrder(value);
      return this;
    }

    public SceneCreatePublish.Content.Action build() {
      // condId is fixed to "0" whenever build runs, and the same Action instance is returned each
      // time.
      mTarget.setCondId("0");
      return mTarget;
    }

  }

}
