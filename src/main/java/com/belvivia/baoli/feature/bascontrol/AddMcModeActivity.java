/*
 * Lets the user create a mode scene from a name plus a list of device actions, or edit or delete
 * an existing scene whose id comes in the intent. An empty or missing scene id means create mode.
 * Otherwise the scene detail is fetched through SceneApi into mDataList, the list both the adapter
 * and the save paths read. Device choice is handed to AddMcModeDeviceActivity, whose
 * McModeSelectDeviceEvent on RxBus comes back to registerRxBus and replaces mDataList. Saving
 * creates the scene directly, or for an edit deletes the old scene first and then creates a new
 * one.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.McModeSelectDeviceEvent;
import com.belvivia.baoli.feature.bascontrol.adapter.McModeDeviceAdapter;
import com.belvivia.baoli.model.McModeSelectBean;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomEditText;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.dialog.DasConfirmDialog;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.google.gson.Gson;
import com.taltatro.mqtt.sdk.api.SceneApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 模式设置
 */
public class AddMcModeActivity extends BaseActivity {

    /**
     * Intent extra keys written by the start methods and read back in initViewBefore.
     */
    private static final String SCENE_ID = "scene_id";
    private static final String SCENE_NAME = "scene_name";
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;
    @BindView(R.id.et_scene_name)
    CustomEditText mEtName;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Null or empty when started through start(Context). isCreate() reads it, and that choice sets
     * the title, the delete button, the initial load, the back behaviour and the save path.
     */
    private String mSceneId;
    private String mSceneName;
    /**
     * Set once editScene2 has deleted mSceneId, so a later save only creates the replacement.
     */
    private boolean mOldSceneDeleted;

    /**
     * Actions shown in the list and sent on save. The code only changes it in place, with clear,
     * add and addAll followed by notifyDataSetChanged, and never assigns a new list. The adapter
     * was built with this list.
     */
    private List<SceneDetail.Recv.Scene.Action> mDataList = new ArrayList<>();
    private McModeDeviceAdapter mAdapter;

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        // buildToolbar, initViewAfter and onBackPressed all branch on isCreate(), which depends on
        // this value.
        mSceneId = getIntent().getStringExtra(SCENE_ID);
        mSceneName = getIntent().getStringExtra(SCENE_NAME);
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setOnBackClickListener(() -> onBackPressed());
        mToolbar.setTitle(isCreate() ? "模式添加" : "模式编辑");
        // The delete action is only offered for an existing scene, because showDeleteWarmDialog
        // deletes mSceneId.
        mToolbar.getTvRight1().setVisibility(isCreate() ? View.GONE : View.VISIBLE);
        mToolbar.getTvRight1().setText("删除");
        mToolbar.getTvRight1().setOnClickListener(v -> showDeleteWarmDialog());


    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        mMvLoad.setOnRetryClickListener(v -> {
            mMvLoad.showLoading();
            getSceneInfo();
        });
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        // Only an existing scene has detail to load. getSceneInfo's callbacks use mAdapter, which
        // initView creates a few lines below.
        if (!isCreate()) {
            mMvLoad.showLoading();
            getSceneInfo();
        }
        initView();
        mEtName.setText(mSceneName);
        mTvAdd.setText(isCreate() ? "添加" : "编辑");
        // Passes the current devices as McModeSelectBean (id, remark as name, type) so the picker
        // opens with them selected. On/off values are not passed, and the picker's result resets
        // every action to off (see registerRxBus).
        mTvAdd.setOnClickListener(v -> {
            List<McModeSelectBean> selectList = new ArrayList<>();
            for (SceneDetail.Recv.Scene.Action action : mDataList) {
                selectList.add(new McModeSelectBean(action.getDeviceId(), action.getRemark(), action.getDeviceType()));
            }
            AddMcModeDeviceActivity.start(mContext, selectList);
        });
        mBtnSubmit.setOnClickListener(v -> {
            // The name is checked first, then the need for at least one device. Either failure
            // only shows a toast and sends nothing.
            if (TextUtils.isEmpty(mEtName.getText().toString())) {
                ToastUtils.showCustomTxtToast("请输入模式名称");
                return;
            }
            if (mDataList.size() == 0) {
                ToastUtils.showCustomTxtToast("请添加设备");
                return;
            }
            // The create path shows loading here because createScene does not. editScene2 shows
            // its own loading.
            if (isCreate()) {
                showLoading();
                createScene();
            } else {
                editScene2();
            }
        });
    }

    private void initView() {
        mAdapter = new McModeDeviceAdapter(mDataList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        // Tapping a row's child view flips a "status" action between on and off. Any value other
        // than "on" becomes "on", and actions with another attribute id are left as they are. The
        // change stays local until submit.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SceneDetail.Recv.Scene.Action action = mDataList.get(position);
            if (TextUtils.equals(action.getAttrId(), "status")) {
                if (TextUtils.equals(action.getAttrValue(), "on")) {
                    action.setAttrValue("off");
                } else {
                    action.setAttrValue("on");
                }
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void registerRxBus() {
        super.registerRxBus();
        // Receives the picker's selection and replaces the whole list. Each device becomes a
        // "status" action set to "off", with its name stored as remark, so on/off values set
        // earlier are lost. For example, actions [A on, B off] followed by a selection of A and C
        // give [A off, C off].
        Disposable subscribe = RxBus.getInstance().toObservable(McModeSelectDeviceEvent.class)
                .compose(RxUtils.io2Main())
                .subscribe(event -> {
                    mDataList.clear();
                    for (DeviceList.Recv.Device device : event.getSelectList()) {
                        SceneDetail.Recv.Scene.Action action = new SceneDetail.Recv.Scene.Action();
                        action.setDeviceId(device.getDeviceId());
                        action.setDeviceType(device.getDeviceType());
                        action.setRemark(device.getDeviceName());
                        action.setAttrId("status");
                        action.setAttrValue("off");
                        mDataList.add(action);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The add label switches to the edit label once any device is present.
                    mTvAdd.setText(mDataList.size() == 0 ? "添加" : "编辑");
                });
        mCompositeDisposable.add(subscribe);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddMcModeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Edit-mode entry. An empty sceneId still gives create mode, because isCreate() only checks
     * for empty.
     */
    public static void start(Context context, String sceneId, String sceneName) {
        Intent starter = new Intent(context, AddMcModeActivity.class);
        starter.putExtra(SCENE_ID, sceneId);
        starter.putExtra(SCENE_NAME, sceneName);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_mc_mode;
    }

    public void getSceneInfo() {
        try {
            String hostId = UserManager.getInstance().getUserHostId();
            // Only the first config entry's action list is used. A null or empty response clears
            // the list but still shows the content view. An exception thrown while sending shows
            // the error view, and retry calls this again.
            SceneApi.getDetail(hostId, mSceneId, new MqttCallback<SceneDetail.Recv>() {
                @Override
                public void onSuccess(SceneDetail.Recv response, int reqId, String topic) {
                    mMvLoad.showContent();
                    mDataList.clear();
                    if (response != null && response.getConfig() != null
                            && response.getConfig().size() > 0
                            && response.getConfig().get(0).getActionList() != null) {
                        LogUtils.d(new Gson().toJson(response));
                        mDataList.addAll(response.getConfig().get(0).getActionList());
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    mMvLoad.showError(R.layout.layout_custom_server_error);
                }
            });
        } catch (Exception e) {
            mMvLoad.showError(R.layout.layout_custom_server_error);
            LogUtils.e(e.getMessage());
        }
    }

    private boolean isCreate() {
        return TextUtils.isEmpty(mSceneId);
    }

    private void createScene() {
        // The builder gets only the host id and no scene id. Every action gets order "0" and delay
        // "0", and the create date is the current time. editScene2 calls this after deleting the
        // old scene.
        SceneApi.SceneBuilder stepScene = new SceneApi.SceneBuilder(UserManager.getInstance().getUserHostId());
        ArrayList<SceneApi.SceneActionBuilder> actionsList = new ArrayList<>();
        for (SceneDetail.Recv.Scene.Action action : mDataList) {
            SceneApi.SceneActionBuilder sceneActionBuilder = new SceneApi.SceneActionBuilder()
                    .setDeviceId(action.getDeviceId())
                    .setDeviceType(action.getDeviceType())
                    .setDeviceName(action.getRemark())
                    .setAttrId(action.getAttrId())
                    .setAttrValue(action.getAttrValue())
                    .setOrder("0")
                    .setDelayTime("0");
            actionsList.add(sceneActionBuilder);
        }
        stepScene
                .setImg("00")
                .setName(mEtName.getText().toString())
                .setCreateDate(new Date())
                .setConfig(actionsList);
        // On success the loading is dismissed, including the one shown by editScene2, and the
        // screen closes. On failure the screen stays open for another try. In edit mode
        // mOldSceneDeleted makes that retry skip the delete.
        SceneApi.edit(UserManager.getInstance().getUserHostId(), stepScene, new MqttCallback<String>() {
            @Override
            public void onSuccess(String response, int reqId, String topic) {
                dismissLoading();
                ToastUtils.showCustomTxtToast("保存成功");
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                ToastUtils.showCustomTxtToast("保存失败");
            }
        });
    }

    private void editScene() {
        SceneApi.SceneBuilder stepScene = new SceneApi.SceneBuilder(UserManager.getInstance().getUserHostId(), mSceneId);
        ArrayList<SceneApi.SceneActionBuilder> actionsList = new ArrayList<>();
        for (SceneDetail.Recv.Scene.Action action : mDataList) {
            SceneApi.SceneActionBuilder sceneActionBuilder = new SceneApi.SceneActionBuilder(action.getActionId())
                    .setDeviceId(action.getDeviceId())
                    .setDeviceType(action.getDeviceType())
                    .setDeviceName(action.getRemark())
                    .setAttrId(action.getAttrId())
                    .setAttrValue(action.getAttrValue());
            actionsList.add(sceneActionBuilder);
        }
        stepScene
                .setImg("00")
                .setName(mEtName.getText().toString())
                .setConfig(actionsList);
        showLoading();
        SceneApi.edit(UserManager.getInstance().getUserHostId(), stepScene, new MqttCallback<String>() {
            @Override
            public void onSuccess(String response, int reqId, String topic) {
                dismissLoading();
                ToastUtils.showCustomTxtToast(getString(R.string.save_success));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                ToastUtils.showCustomTxtToast(getString(R.string.save_fail));
            }
        });

    }

    /**
     * Saves an edit as a delete followed by a create. createScene runs only after the delete
     * succeeds and dismisses the loading shown here. Once the delete has succeeded, a later
     * save only creates.
     */
    private void editScene2() {
        showLoading();
        if (mOldSceneDeleted) {
            createScene();
            return;
        }
        // If the delete fails nothing has changed and the flag stays false, so the next save tries
        // the delete again.
        SceneApi.delete(UserManager.getInstance().getUserHostId(), mSceneId, new MqttCallback<String>() {
            @Override
            public void onSuccess(String response, int reqId, String topic) {
                mOldSceneDeleted = true;
                createScene();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                ToastUtils.showCustomTxtToast(getString(R.string.save_fail));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Create mode leaves without a prompt. Edit mode asks first, because unsaved changes would
        // be dropped.
        if (isCreate()) {
            super.onBackPressed();
            return;
        }
        showBackWarmDialog();
    }

    /**
     * Confirm-before-leaving prompt. The left button does nothing in code, and only the right
     * button finishes the activity.
     */
    private void showBackWarmDialog() {
        DasConfirmDialog dialog = new DasConfirmDialog(mContext);
        dialog.showDialog(0.9f);
        dialog.setContent("返回后，信息不会保存，是否返回？");
        dialog.setLeftTxt("否");
        dialog.setRightTxt("是");
        dialog.setListener(new DasConfirmDialog.OnClickListeners() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                finish();
            }
        });
    }

    /**
     * Delete flow for an existing scene. After the right button is tapped, mSceneId is deleted.
     * Success closes the screen, and failure shows a toast and stays.
     */
    private void showDeleteWarmDialog() {
        DasConfirmDialog dialog = new DasConfirmDialog(mContext);
        dialog.showDialog(0.9f);
        dialog.setContent("是否删除？");
        dialog.setLeftTxt("否");
        dialog.setRightTxt("是");
        dialog.setListener(new DasConfirmDialog.OnClickListeners() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                showLoading();
                SceneApi.delete(UserManager.getInstance().getUserHostId(), mSceneId, new MqttCallback<String>() {
                    @Override
                    public void onSuccess(String response, int reqId, String topic) {
                        dismissLoading();
                        ToastUtils.showCustomTxtToast("删除成功");
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoading();
                        ToastUtils.showCustomTxtToast("删除失败");
                    }
                });
            }
        });
    }
}
