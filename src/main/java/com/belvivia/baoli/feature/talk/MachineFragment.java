/*
 * Lists the signed-in user's intercom devices and lets them call or unlock one. On resume it
 * registers as the cloud server state listener. If the app user is logged in, it makes sure a
 * cloud server session exists, and either a login-state callback or an existing session leads to
 * fetching the device list. Cloud callbacks do not touch views: they store results in fields or a
 * message and post to the handler built in initHandler, which updates the status view and list.
 * Tapping an online item either requests permissions and fetches device info before starting a
 * monitor call, or opens a dialog that chooses an unlock screen.
 */
package com.belvivia.baoli.feature.talk;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerStateListener;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineListRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudRemoteInfo;
import cn.com.oblenex.star.cloudtalk.general.utils.NetWorkTools;

import com.belvivia.baoli.AppMessage;
import com.belvivia.baoli.HouseManage;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseFragment;
import com.belvivia.baoli.base.permission.PermissionUtil;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.feature.talk.adapter.MachineAdapter;
import com.belvivia.baoli.feature.talk.history.HistoryActivity;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.res.MyHouseListRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.presenter.TalkBackPresenter;
import com.belvivia.baoli.util.CheckUtils;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.dialog.OpenLockTypeSelectDialog;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MachineFragment extends BaseFragment implements ICloudServerStateListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    private MachineAdapter mAdapter;
    /**
     * Latest device list reply, or null when the request failed; written by the getDeviceList
     * callback and read by the handler's GET_MACHINE_LIST case.
     */
    private MachineListRet machineListRet = null;
    /**
     * Backing list shared with mAdapter; it is only cleared and refilled in place so the adapter
     * keeps the same instance, and click positions index into it.
     */
    private List<MachineInfo> deviceList = new ArrayList<>();
    /**
     * Device of the last accepted item click; call, the unlock dialog and the GET_MACHINE case all
     * read it.
     */
    private MachineInfo currentMachine;

    /**
     * Reply from getDeviceInfo, handed to the GET_MACHINE case through this field rather than
     * through the message.
     */
    private BaseRet ret = null;

    /**
     * Handler message codes; onLoginState uses 0 and 1 directly for login success and failure,
     * which do not collide with these.
     */
    private static final int GET_MACHINE_LIST = 2;
    private static final int DEL_MACHINE = 3;
    private static final int GET_MACHINE = 4;
    private static final int BIND_DEVICE = 5;
    private static final int UNLOCK_RESULT = 6;

    /**
     * Intent extra keys under which showLockTypeDialog passes the selected device to the unlock
     * screens.
     */
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_ADDRESS = "device_address";
    public static final String DEVICE_TYPE = "device_type";

    /**
     * Key of the device being called, captured when permissions are granted and later used as the
     * user id of the monitor request.
     */
    private String call_phone;

    public static MachineFragment newInstance() {
        return new MachineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_machine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so login-state callbacks are delivered while the
        // fragment is in the foreground.
        CloudServerManage.getInstance().setiCloudServerStateListener(this);
        // Logged-out users get the un-login error layout and no history button; that layout's
        // retry view routes to LoginActivity through buildLoad.
        if (UserManager.getInstance().isLogin()) {
            doLoginAbb();
        } else {
            mToolbar.getTvRight1().setVisibility(View.GONE);
            mMvLoad.showError(R.layout.layout_custom_un_login_error);
        }
    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        mMvLoad.showLoading();
        // The error_retry_view sends a logged-out user to login or restarts the cloud login; any
        // other view passed to this listener opens AddHouseActivity.
        mMvLoad.setOnRetryClickListener(view -> {
            if (view.getId() == R.id.error_retry_view) {
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(mContext);
                } else {
                    mMvLoad.showLoading();
                    doLoginAbb();
                }
            } else {
                AddHouseActivity.start(mContext);
            }
        });
    }

    @Override
    protected void buildRefresh() {
        super.buildRefresh();
        // Only pull-to-refresh is used; it reruns doLoginAbb so a missing cloud session is
        // established again before the list is fetched.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.start(mContext);
            } else {
                doLoginAbb();
            }
        });
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("云对讲");
        mToolbar.getIvLeft().setVisibility(View.GONE);
        // Hidden until the handler's login-success case makes it visible.
        mToolbar.getTvRight1().setVisibility(View.GONE);
        mToolbar.getTvRight1().setText("历史记录");
        mToolbar.getTvRight1().setOnClickListener(v -> HistoryActivity.start(mContext));
    }

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
    }

    @Override
    protected void initViewAfter(View rootView) {
        super.initViewAfter(rootView);
        // Built first because every request callback below reports through it.
        initHandler();
        mAdapter = new MachineAdapter(deviceList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When offline, a click only shows a toast; it is ignored silently when the device's
            // online flag is "0", null or empty.
            if (!NetWorkTools.isNetWorkConnect(mContext)) {
                ToastUtils.showCustomTxtToast("网络异常，请检查网络是否连接");
                return;
            }
            currentMachine = deviceList.get(position);
            if ("0".equals(currentMachine.getOnline()) || CheckUtils.isNullOrEmpty(currentMachine.getOnline())) {
                return;
            }
            // shadow_call, shadow_contain and shadow_contain_inside all start a call;
            // shadow_open_door shows the unlock type chooser.
            switch (view.getId()) {
                case R.id.shadow_call:
                case R.id.shadow_contain:
                case R.id.shadow_contain_inside:
                    call();
                    break;
                case R.id.shadow_open_door:
                    showLockTypeDialog();
                    break;
            }
        });
    }

    /**
     * Requests the four permissions as one combined result, granted only when all are granted. On
     * grant it saves the device key, shows loading and fetches device info, and the callback
     * stores the reply in ret and posts GET_MACHINE. If a permission is denied with no rationale
     * to show, the permission dialog appears; a plain denial does nothing.
     */
    private void call() {
        final String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        Disposable disposable = mRxPermissions
                .requestEachCombined(permissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> {
                    if (permission.granted) {
                        call_phone = currentMachine.getKey();
                        showLoading();
                        CloudServerRequest.getDeviceInfo(currentMachine.getDeviceId(), (result, ret) -> {
                            MachineFragment.this.ret = ret;
                            handler.sendEmptyMessage(GET_MACHINE);
                        });
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        PermissionUtil.getInstance(getActivity()).permissionDialog(permissions, true);
                    }
                });
        // Added to the fragment's composite so it can be disposed together with the other
        // subscriptions.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Both choices dismiss the dialog and pass the same extras: the device id, the community name
     * as the name, the building, unit and device name joined by spaces as the address, and the
     * device type name. Only the target differs: UnlockQRActivity for scan and
     * UnlockRandomActivity for password.
     */
    private void showLockTypeDialog() {
        OpenLockTypeSelectDialog dialog = new OpenLockTypeSelectDialog(mContext);
        dialog.showDialog(0.8f, 0.5f);
        dialog.setListener(new OpenLockTypeSelectDialog.OnLockTypeSelectListener() {
            @Override
            public void onScanLock() {
                dialog.dismiss();
                Intent intent = new Intent(mContext, UnlockQRActivity.class);
                intent.putExtra(DEVICE_ID, currentMachine.getDeviceId());
                intent.putExtra(DEVICE_NAME, currentMachine.getCommunityName());
                intent.putExtra(DEVICE_ADDRESS, currentMachine.getBuildingName() + " " + currentMachine.getUnitName() + " " + currentMachine.getDeviceName());
                intent.putExtra(DEVICE_TYPE, currentMachine.getDeviceTypeName());
                startActivity(intent);
            }

            @Override
            public void onPwdLock() {
                dialog.dismiss();
                Intent intent = new Intent(mContext, UnlockRandomActivity.class);
                intent.putExtra(DEVICE_ID, currentMachine.getDeviceId());
                intent.putExtra(DEVICE_NAME, currentMachine.getCommunityName());
                intent.putExtra(DEVICE_ADDRESS, currentMachine.getBuildingName() + " " + currentMachine.getUnitName() + " " + currentMachine.getDeviceName());
                intent.putExtra(DEVICE_TYPE, currentMachine.getDeviceTypeName());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the device list: the callback stores the reply, or null on failure, and posts
     * GET_MACHINE_LIST if the handler exists. HouseManage's house list refresh starts right after
     * the request is sent, without waiting for its reply. When offline it only shows a toast and
     * ends the refresh animation.
     */
    private void getHouseList() {
        if (!NetWorkTools.isNetWorkConnect(mContext)) {
            ToastUtils.showCustomTxtToast("网络异常，请检查网络是否连接");
            mRefresh.finishRefresh();
            return;
        }

        CloudServerRequest.getDeviceList((result, ret) -> {
            if( result )
                MachineFragment.this.machineListRet = (MachineListRet)ret;
            else
                MachineFragment.this.machineListRet = null;

            if( handler != null )
                handler.sendEmptyMessage(GET_MACHINE_LIST);
        });

        HouseManage.getInstance().refreshHouseList();
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Every message first shows content and ends any pull refresh; failing cases then
                // replace the content with an error or empty layout.
                mMvLoad.showContent();
                mRefresh.finishRefresh();
                switch (message.what) {
                    case BIND_DEVICE:
                        break;
                    case DEL_MACHINE:
                        break;
                    case GET_MACHINE:
                        dismissLoading();
                        // A null reply only shows a toast; a result code other than "10000" shows
                        // a toast and reloads the device list; "10000" builds the call address and
                        // starts monitoring.
                        if( CheckUtils.isNull(ret) ){
                            ToastUtils.showCustomTxtToast(getResources().getString(R.string.msg_api_get_device_info_err));
                        }else if( !"10000".equals(ret.getResultCode()) ){
                            ToastUtils.showCustomTxtToast(getResources().getString(R.string.msg_api_get_device_info_err));
                            getHouseList();
                        }else{
                            String callPhone;
                            // For type name 门口机 the address is the community, then ":OS:", then
                            // the building with 栋 turned into "-", then the unit with 单元 turned
                            // into "-", then the device name without 号. For example, community C,
                            // 3栋, 2单元 and 1号 give "C:OS:3-2-1".
                            if( currentMachine.getDeviceTypeName().equals("门口机") ) {
                                //取小区节点
                                String callPhone_lv1__ = currentMachine.getCommunityName();
                                //取栋号节点
                                String callPhone_lv2__ = currentMachine.getBuildingName().replace("栋", "-");
                                //取单元和设备编号节点
                                String callPhone_lv3__ = currentMachine.getUnitName().replace("单元", "-") + currentMachine.getDeviceName().replace("号", "");

                                callPhone = callPhone_lv1__ + ":OS:" + callPhone_lv2__ + callPhone_lv3__;
                            }
                            else
                            {
                                //取小区节点
                                String callPhone_lv1__ = currentMachine.getCommunityName();
                                //取栋号节点
                                String callPhone_lv2__ = currentMachine.getBuildingName().replace("栋", "-");
                                //取设备编号节点
                                String callPhone_lv3__ = currentMachine.getDeviceName().replace("号", "");

                                // Other device types leave out the unit and use ":GS:", so C, 3栋
                                // and 1号 give "C:GS:3-1".
                                callPhone = callPhone_lv1__ + ":GS:" + callPhone_lv2__ + callPhone_lv3__;
                            }

                            // CallActivity starts in monitor mode with the same address the
                            // presenter is then asked to monitor, using the key saved in call() as
                            // the user id.
                            Intent intent = new Intent(mContext, CallActivity.class);
                            intent.putExtra("TYPE", "monitor");
                            intent.putExtra("DEST", callPhone);
                            startActivity(intent);

                            CloudRemoteInfo remoteInfo = new CloudRemoteInfo();
                            remoteInfo.setUserId(call_phone);
                            remoteInfo.setDestAddr(callPhone);
                            TalkBackPresenter.getInstance().monitor(remoteInfo);
                        }
                        break;
                    case UNLOCK_RESULT:
                        // arg1 of 1 means the unlock succeeded; any other value is reported as a
                        // failure.
                        if (message.arg1 == 1) {
                            ToastUtils.showCustomTxtToast(getResources().getString(R.string.unlock_success));
                        }else{
                            ToastUtils.showCustomTxtToast(getResources().getString(R.string.unlock_failed));
                        }
                        break;
                    case GET_MACHINE_LIST:
                        // A null reply shows the generic error; a code other than "10000" logs the
                        // mapped message and shows the server error layout; otherwise the list is
                        // replaced in place, and an empty result shows the empty-house layout.
                        if( CheckUtils.isNull(machineListRet) ){
                            ToastUtils.showCustomTxtToast(getResources().getString(R.string.msg_api_get_device_err));
                            mMvLoad.showError();
                        }else if( !"10000".equals(machineListRet.getResultCode()) ){
                            LogUtils.e(AppMessage.getInstance().getMessage(machineListRet.getResultCode(), getResources().getString(R.string.msg_api_get_device_err)));
                            mMvLoad.showError(R.layout.layout_custom_server_error);
                        }else{
                            deviceList.clear();
                            deviceList.addAll(machineListRet.getDeviceList());
                            mAdapter.notifyDataSetChanged();
                            if( deviceList.size() == 0 ){
                                mMvLoad.showEmpty(R.layout.layout_custom_empty_house);
                            }
                        }
                        break;
                    // Login success from onLoginState: load the devices and reveal the history
                    // button.
                    case 0:
                        getHouseList();
                        mToolbar.getTvRight1().setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Login failure: message.obj holds the error info, which is passed to
                        // AppMessage together with the login-failed string, then logged, shown as
                        // a toast and followed by the server error layout.
                        String errMsg = AppMessage.getInstance().getMessage((String) message.obj, getResources().getString(R.string.msg_login_failed));
                        LogUtils.e(errMsg);
                        ToastUtils.showCustomTxtToast(errMsg);
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                        break;
                }
            }
        };
    }

    /**
     * Makes sure a cloud server session exists before listing devices. When offline it shows the
     * server error layout and stops the refresh. Otherwise it calls refreshLogin and then checks
     * the login state. If the session is not logged in, it starts userLogin with the user's
     * account id and password, and the outcome arrives later through onLoginState. If the session
     * is already logged in, it fetches the list at once.
     */
    private void doLoginAbb() {
        if (!NetWorkTools.isNetWorkConnect(mContext)) {
            ToastUtils.showCustomTxtToast("网络异常，请检查网络是否连接");
            mMvLoad.showError(R.layout.layout_custom_server_error);
            mRefresh.finishRefresh();
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        LogUtils.d(userInfo.getAbbAccountId());

        CloudServerManage.getInstance().refreshLogin();
        LogUtils.d("loginState" + CloudServerManage.getInstance().getLogInState());

        if (CloudServerManage.getInstance().getLogInState() != CloudServerManage.SERVER_LOGIN_SUCCESS) {
            CloudServerManage.getInstance().userLogin("YOUR_APP_KEY", userInfo.getAbbAccountId(), userInfo.getAbbAccountPwd());
        } else {
            getHouseList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume.
        CloudServerManage.getInstance().removeiCloudServerStateListener(this);
    }

    @Override
    public void onLoginState(int state, String errInfo) {
        if (state == CloudServerManage.SERVER_LOGIN_SUCCESS) {
            Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = errInfo;
            handler.sendMessage(message);
        }else if( state == CloudServerManage.SERVER_LOGIN_FAIL){
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = errInfo;
            handler.sendMessage(message);
        }
    }

    /**
     * Asks the DAS API for the user's houses. With at least one house it runs doLoginAbb;
     * otherwise it shows the empty-house layout and opens AddHouseActivity. A failed request shows
     * the server error layout.
     */
    private void getMyHouse() {
        DasSystemApi.getInstance().getService().getMyHouse(UserManager.getInstance().getUserInfo().getId())
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<MyHouseListRes>() {

                    @Override
                    public void onResult(MyHouseListRes res) {
                        if (res != null && res.getList() != null && res.getList().size() > 0) {
                            doLoginAbb();
                        } else {
                            mMvLoad.showEmpty(R.layout.layout_custom_empty_house);
                            AddHouseActivity.start(mContext);
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String errorCode) {
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                });
    }
}
