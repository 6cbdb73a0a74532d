/*
 * Device picker for a mode. It receives the devices already chosen as a serialized
 * McModeSelectBean list, rebuilds them as Device objects in mSelectList, and loads the host's
 * device list from DeviceApi into mDataList. A tap on a row toggles that device in the selection,
 * matched by device id. The toolbar add action posts the selection as a McModeSelectDeviceEvent on
 * RxBus for AddMcModeActivity and then closes. Leaving any other way posts nothing.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.McModeSelectDeviceEvent;
import com.belvivia.baoli.feature.bascontrol.adapter.McModeAddDeviceAdapter;
import com.belvivia.baoli.model.McModeSelectBean;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模式：新增设备
 */
public class AddMcModeDeviceActivity extends BaseActivity {

    private static final String SELECT_LIST = "select_list";
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;
    @BindView(R.id.tv_apply_num)
    TextView mTvApplyNum;
    @BindView(R.id.rv)
    RecyclerView mRvDevice;

    private List<DeviceList.Recv.Device> mDataList = new ArrayList<>();
    /**
     * Chosen devices, compared with mDataList entries only by device id, since the preselected
     * entries are new objects built from beans. The adapter receives this same list through
     * setSelectList.
     */
    private List<DeviceList.Recv.Device> mSelectList = new ArrayList<>();
    private McModeAddDeviceAdapter mAdapter;


    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        try {
            // A missing extra makes the loop throw, which is caught here, so the picker then
            // starts with nothing selected.
            List<McModeSelectBean> list = (List<McModeSelectBean>) getIntent().getSerializableExtra(SELECT_LIST);
            for (McModeSelectBean mcModeSelectBean : list) {
                DeviceList.Recv.Device device = new DeviceList.Recv.Device();
                device.setDeviceId(mcModeSelectBean.getDeviceId());
                device.setDeviceType(mcModeSelectBean.getDeviceType());
                device.setDeviceName(mcModeSelectBean.getDeviceName());
                mSelectList.add(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("设备添加");
        mToolbar.getTvRight1().setVisibility(View.VISIBLE);
        mToolbar.getTvRight1().setText("添加");
        // Posts mSelectList itself and finishes. AddMcModeActivity rebuilds its whole action list
        // from it.
        mToolbar.getTvRight1().setOnClickListener(v -> {
            McModeSelectDeviceEvent event = new McModeSelectDeviceEvent();
            event.setSelectList(mSelectList);
            RxBus.getInstance().post(event);

            finish();
        });
    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        // Loading stays until getDeviceList's callback shows the content or the error view.
        mMvLoad.showLoading();
        mMvLoad.setOnRetryClickListener(v -> {
            mMvLoad.showLoading();
            getDeviceList();
        });
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initRv();
        getDeviceList();
    }

    private void initRv() {
        mRvDevice.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new McModeAddDeviceAdapter(mDataList);
        mRvDevice.setAdapter(mAdapter);
        mAdapter.setSelectList(mSelectList);
        // Removes the first selected entry with the same device id, otherwise adds the tapped
        // device. The break right after remove ends the loop, so the list is not iterated after
        // being changed. For example, with [A, B] selected, tapping B gives [A] and count 1, and
        // tapping C then gives [A, C] and count 2.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DeviceList.Recv.Device device = mDataList.get(position);
            boolean isSelected = false;
            if (mSelectList != null) {
                for (DeviceList.Recv.Device deviceInfo : mSelectList) {
                    if (TextUtils.equals(deviceInfo.getDeviceId(), device.getDeviceId())) {
                        isSelected = true;
                        mSelectList.remove(deviceInfo);
                        break;
                    }
                }
            }
            if (!isSelected) {
                mSelectList.add(device);
            }
            // Shows the selection size after each toggle.
            mTvApplyNum.setText(String.valueOf(mSelectList.size()));
            mAdapter.notifyDataSetChanged();
        });
    }

    public static void start(Context context, List<McModeSelectBean> selectList) {
        Intent starter = new Intent(context, AddMcModeDeviceActivity.class);
        // The cast needs a Serializable list implementation. AddMcModeActivity passes an
        // ArrayList.
        starter.putExtra(SELECT_LIST, (Serializable) selectList);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_mc_mode_device;
    }

    public void getDeviceList() {
        try {
            String hostId = UserManager.getInstance().getUserHostId();
            DeviceApi.getDeviceList(hostId, new MqttCallback<DeviceList.Recv>() {
                @Override
                public void onSuccess(DeviceList.Recv response, int reqId, String topic) {
                    try {
                        mMvLoad.showContent();
                        // A null response or config throws here and is caught. The error view then
                        // replaces the content view, and the old list stays.
                        List<DeviceList.Recv.Device> dataList = response.getConfig();
                        mDataList.clear();
                        mDataList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    mMvLoad.showError(R.layout.layout_custom_server_error);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
