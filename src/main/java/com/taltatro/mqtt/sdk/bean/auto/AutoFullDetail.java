/*
 * Gathers a whole automation into one object holding lists of conditions, scenes and actions. Each
 * nested class subclasses the type a reply delivers and adds a constructor that copies a source
 * item by passing each getter's result to the matching setter. Items read from separate replies
 * can therefore be converted and kept here together.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import java.util.List;

/**
 * 将自动化场景信息进行汇总（场景、条件、行为）
 */
public class AutoFullDetail {


    /**
     * The three lists start null and are set only through the setters. Nothing here keeps them
     * consistent with one another, for example by matching ids across lists.
     */
    private List<Condition> conditionList;
    private List<Scene> sceneList;
    private List<Action> actionList;

    public List<Condition> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<Condition> conditionList) {
        this.conditionList = conditionList;
    }

    public List<Scene> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<Scene> sceneList) {
        this.sceneList = sceneList;
    }

    public List<Action> getActionList() {
        return actionList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public static class Condition extends AutoConditionAction {
        /**
         * Copies twelve properties from the given condition, from the ids through status and
         * remark. A null argument throws NullPointerException, and any AutoConditionAction
         * property not listed here keeps its default value.
         */
        public Condition(AutoConditionAction conditionAction) {
            setConditionId(conditionAction.getConditionId());
            setConditionDetailId(conditionAction.getConditionDetailId());

            setConditionExpress(conditionAction.getConditionExpress());
            setConditionDesc(conditionAction.getConditionDesc());

            setObjId(conditionAction.getObjId());
            setObjName(conditionAction.getObjName());
            setObjType(conditionAction.getObjType());
            setAttrId(conditionAction.getAttrId());
            setAttrValue(conditionAction.getAttrValue());
            setAttrOperChar(conditionAction.getAttrOperChar());
            setStatus(conditionAction.getStatus());
            setRemark(conditionAction.getRemark());
        }
    }

    public static class Scene extends AutoDetail.Recv.Content.Scene {
        /**
         * Copies the auto id, id, name, image and order index from the given scene; any other
         * property of the parent type is left at its default.
         */
        public Scene(AutoDetail.Recv.Content.Scene scene) {
            setAutoId(scene.getAutoId());
            setId(scene.getId());
            setName(scene.getName());
            setImg(scene.getImg());
            setOrderIndex(scene.getOrderIndex());
        }
    }

    public static class Action extends AutoDetail.Recv.Content.Action{
        /**
         * Copies eight properties from the given action in the same way, including delay time and
         * order index.
         */
        public Action(AutoDetail.Recv.Content.Action action) {
            setAutoId(action.getAutoId());
            setId(action.getId());
            setDeviceId(action.getDeviceId());
            setDeviceType(action.getDeviceType());
            setAttrId(action.getAttrId());
            setAttrValue(action.getAttrValue());
            setDelayTime(action.getDelayTime());
            setOrderIndex(action.getOrderIndex());
        }
    }
}
