/*
 * Shows a web map of the user's selected house for controlling its building devices, plus a side
 * drawer of modes or scenes that can be applied. On each resume while logged in, getMyHouse loads
 * the houses and initBasView keeps the usable ones and matches the stored host id. It then either
 * posts McConnectSuccess directly, for the building type held in isAbbRoomType, or starts a device
 * connection through BasControlUtil. The McConnectSuccess subscription uploads the device list and
 * calls getMapUrl, which loads the map page into the WebView. RxBus events and tab changes are
 * forwarded to the page as JSON through evaluateJavascript. The flags isRoomConnect, isRoomChange
 * and isAbbRoomType carry state between these asynchronous steps.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseFragment;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.McConnectFail;
import com.belvivia.baoli.event.McConnectSuccess;
import com.belvivia.baoli.event.McDevice;
import com.belvivia.baoli.event.McDeviceStatus;
import com.belvivia.baoli.event.McDeviceStatus485;
import com.belvivia.baoli.event.MyFloorList;
import com.belvivia.baoli.event.OnLoginSuccessEvent;
import com.belvivia.baoli.event.RoomObject;
import com.belvivia.baoli.feature.bascontrol.adapter.BasModeListAdapter;
import com.belvivia.baoli.feature.login.LoginActivity;
import com.belvivia.baoli.feature.talk.AddHouseActivity;
import com.belvivia.baoli.feature.webview.DasBasMapControlJsInterface;
import com.belvivia.baoli.feature.webview.utils.WebProgress;
import com.belvivia.baoli.feature.webview.utils.X5WebView;
import com.belvivia.baoli.model.AddMcDeviceReq;
import com.belvivia.baoli.model.BasModeListRes;
import com.belvivia.baoli.model.ChangeAreaBean;
import com.belvivia.baoli.model.MapUrlRes;
import com.belvivia.baoli.model.MyHouseBean;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.abb.AbbModeListRes;
import com.belvivia.baoli.model.abb.AbbModeReq;
import com.belvivia.baoli.model.res.MyHouseListRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.dialog.AreaSelectDialog;
import com.belvivia.baoli.view.dialog.DasConfirmDialog;
import com.belvivia.baoli.view.loading.MultipleStatusView;
import com.belvivia.baoli.view.shadow.ShadowLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.api.SceneApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.scene.SceneList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment driving the map page: view state comes from MultipleStatusView layouts, and the
 * selected house is identified by the host id stored in UserManager.
 */
public class BasMapControlFragment extends BaseFragment {


    @BindView(R.id.webView)
    X5WebView mWebView;


    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;

    @BindView(R.id.tab_area)
    SegmentTabLayout mTabArea;

    @BindView(R.id.tv_select_area)
    TextView mTvSelectArea;

    @BindView(R.id.web_progress)
    WebProgress mProgressBar;

    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.ib_bas_mode)
    ImageView mIvMode;


    @BindView(R.id.rv_mode)
    RecyclerView mRvMode;

    @BindView(R.id.refresh_mode)
    SmartRefreshLayout mRefreshMode;

    @BindView(R.id.mv_load_mode)
    MultipleStatusView mMvLoadMode;


    @BindView(R.id.ic_edit)
    ImageView mIvModeEdit;

    @BindView(R.id.card_mode)
    ShadowLayout mSlMode;

    @BindView(R.id.card_floor)
    ShadowLayout mSlFloor;

    /**
     * Wraps mDataListMode directly, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private BasModeListAdapter mModeListAdapter;

    /**
     * Holds both server modes and scene entries, mapped into the same bean type so one adapter
     * shows either source.
     */
    private List<BasModeListRes.ListBean> mDataListMode;

    /**
     * Houses with state 3 only, rebuilt by initBasView and cleared by the login-success
     * subscription.
     */
    private List<MyHouseBean> mHouseList = new ArrayList<>();

    /**
     * Area type sent to the page: tab position plus one, so the first tab gives 1 and the second
     * gives 2.
     */
    private int mCurrentFloorType = 1;

    /**
     * Room id of the current selection, handed to the area dialog so it can mark that room.
     */
    private String mCurrentRoomId;

    /**
     * Set when the user is sent to log in or a login event arrives; the next onResume shows the
     * loading view and resets it.
     */
    private boolean isTurnToLogin;

    /**
     * Becomes true after the first McConnectSuccess; together with isRoomChange it decides whether
     * the map page is reloaded.
     */
    private boolean isRoomConnect;

    /**
     * Set when a room is picked in the dialog, and cleared in the McConnectSuccess handler and in
     * getMapUrl.
     */
    private boolean isRoomChange;

    /**
     * Derived in initBasView from the matched house's building type; it chooses the mode source,
     * the control path, and whether a device connection is made.
     */
    private boolean isAbbRoomType;


    public static BasMapControlFragment newInstance() {
        return new BasMapControlFragment();
    }

    /**
     * Runs before the views are bound, so the mode list exists by the time initMenu passes it to
     * the adapter.
     */
    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        initData();
    }

    /**
     * Starts in the loading state and sets one retry listener for all status layouts. A click on
     * the error retry view reloads houses if logged in, otherwise opens login and sets
     * isTurnToLogin. Any other clicked view opens the house selector if houses exist, or the
     * add-house screen if the list is empty.
     */
    private void initLoading() {
        mMvLoad.showLoading();
        mMvLoad.setOnRetryClickListener(v -> {
            if (v.getId() == R.id.error_retry_view) {
                if (UserManager.getInstance().isLogin()) {
                    mMvLoad.showLoading();
                    getMyHouse();
                } else {
                    LoginActivity.start(mContext);
                    isTurnToLogin = true;
                }
            } else {
                if (mHouseList.size() > 0) {
                    showAreaSelect();
                } else {
                    AddHouseActivity.start(mContext);
                }

            }
        });
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    /**
     * Reloads the house list on every resume while logged in, so returning from login or from
     * adding a house refreshes the screen. Logged out, it shows the login-required layout and
     * hides the area selector and tabs. The login flag is reset in both branches.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLogin()) {
            if (isTurnToLogin) {
                mMvLoad.showLoading();
            }
            getMyHouse();
        } else {
            mMvLoad.showError(R.layout.layout_custom_un_login_error);
            mTvSelectArea.setVisibility(View.GONE);
            mTabArea.setVisibility(View.INVISIBLE);
        }
        isTurnToLogin = false;
    }

    private void initData() {
        mDataListMode = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bas_map_control;
    }

    /**
     * Order: status listener, drawer and mode list, floor tabs, and then the bus subscriptions.
     */
    @Override
    protected void initViewAfter(View rootView) {
        initLoading();
        initMenu();
        initFloorSelect();
        registerRx();
    }

    /**
     * Lets the user pick another house and stores its host id in UserManager before anything else
     * runs. isRoomChange is set so that the next McConnectSuccess reloads the map.
     */
    private void showAreaSelect() {
        AreaSelectDialog selectDialog = new AreaSelectDialog(mContext, mHouseList);
        selectDialog.setCurrentRoomId(mCurrentRoomId);
        selectDialog.showDialog();
        selectDialog.setListener(bean -> {
            isRoomChange = true;
            mTvSelectArea.setText(StringUtils.notNull(bean.getBuildName() + " " + bean.getUnitName() + " " + bean.getRoomName()));
            UserManager.getInstance().setUserHostId(bean.getHostId());
            // A house without a host id cannot be connected, so the empty-host layout is shown
            // locally and no server update is made.
            if (TextUtils.isEmpty(bean.getHostId())) {
                mCurrentRoomId = bean.getRoomId();
                mMvLoad.showEmpty(R.layout.layout_custom_empty_house_host);
                mTvSelectArea.setVisibility(View.VISIBLE);
                mTabArea.setVisibility(View.INVISIBLE);
            } else {
                // On success modifyUserInfo disconnects and reloads the houses, which rebuilds the
                // selection for the new host id.
                modifyUserInfo(UserManager.getInstance().getUserInfo());
                showLoading();
            }
            selectDialog.dismiss();

        });
    }


    /**
     * Each tab change sends the page a JSON object with the current host id and the area type. For
     * example, tapping the second tab gives position 1, so areaType 2 is passed to changeArea.
     */
    private void initFloorSelect() {
        String[] titles = {"楼下", "楼上"};
        mTabArea.setTabData(titles);
        mTabArea.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentFloorType = position + 1;
                ChangeAreaBean bean = new ChangeAreaBean();
                bean.setHostId(UserManager.getInstance().getUserHostId());
                bean.setAreaType(mCurrentFloorType);
                String beanStr = new Gson().toJson(bean);
                LogUtils.d(beanStr);
                // The JSON is placed inside single quotes in the script call, and the returned
                // value is ignored.
                mWebView.evaluateJavascript("javascript:changeArea('" + beanStr + "')", value -> {

                });
            }

            @Override
            public void onTabReselect(int position) {


            }
        });
    }

    /**
     * Clears the WebView cache before each load, so the page is fetched again for every new URL.
     * It then sets the progress callback and exposes this fragment to the page under the name
     * DasBasMapJsInterface.
     */
    private void initBasMapWebView(String mapUrl) {

        mWebView.clearCache(true);
        mWebView.loadUrl(mapUrl);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        mWebView.setWebChromeClient(new WebChromeClient() {
            // Below 100 the bar is shown and updated with the value; at 100 it is hidden.
            public void onProgressChanged(WebView view, int newProgress) {
                // 网页正在加载,打开进度条
                if (newProgress < 100) {
                    mProgressBar.show();
                    mProgressBar.setWebProgress(newProgress);
                } else {
                    // 网页加载完成,关闭进度条
                    mProgressBar.hide();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.addJavascriptInterface(new DasBasMapControlJsInterface(this), "DasBasMapJsInterface");

    }

    /**
     * Locking the drawer closed stops swipe gestures, so it opens only through openDrawer from the
     * mode button. Each open refetches the mode list, pull-to-refresh does the same, and load-more
     * is disabled because getSceneList always replaces the whole list.
     */
    private void initMenu() {

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                getSceneList();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        mRefreshMode.setEnableLoadMore(false);

        mRefreshMode.setOnRefreshListener(refreshLayout -> {
            getSceneList();
        });

        mModeListAdapter = new BasModeListAdapter(mDataListMode);

        mRvMode.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMode.setAdapter(mModeListAdapter);

        // The clicked position indexes mDataListMode directly, which is the list the adapter
        // shows.
        mModeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            showModeWarmDialog(mDataListMode.get(position));
        });

    }


    /**
     * The edit icon opens the mode editing screen; the mode button opens the drawer from the left
     * edge.
     */
    @OnClick({R.id.tv_select_area, R.id.ic_edit, R.id.ib_bas_mode})
    public void onViewClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_select_area:
                showAreaSelect();
                break;
            case R.id.ic_edit:
                McModeActivity.start(mContext);
                break;
            case R.id.ib_bas_mode:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            default:
        }
    }


    /**
     * Asks the user to confirm before applying a mode. On confirmation there are two paths. For
     * the isAbbRoomType case, a server request sends the host id, the bean id as device id and the
     * mode type as device type id, with a loading dialog dismissed on either outcome. Otherwise
     * the scene id goes to BasControlUtil.controlScene.
     */
    private void showModeWarmDialog(BasModeListRes.ListBean bean) {
        DasConfirmDialog dialog = new DasConfirmDialog(mContext);
        dialog.showDialog(0.9f);
        dialog.setContent("是否设置为" + bean.getModeName() + "?");
        dialog.setLeftTxt("否");
        dialog.setRightTxt("是");
        dialog.setListener(new DasConfirmDialog.OnClickListeners() {
            @Override
            public void onRight() {
                if (isAbbRoomType) {
                    showLoading();
                    AbbModeReq req = new AbbModeReq();
                    req.setHostId(UserManager.getInstance().getUserHostId());
                    req.setDeviceId(bean.getId());
                    req.setMcDeviceTypeId(bean.getModeType());
                    DasSystemApi.getInstance().getService().controlAbbMode(req)
                            .compose(RxUtils.io2Main())
                            .subscribe(new CustomDasObserver<Void>() {
                                @Override
                                public void onResult(Void result) {
                                    dismissLoading();
                                    ToastUtils.showCustomTxtToast("命令下发成功");
                                }

                                @Override
                                public void onFail(String msg, String code) {
                                    dismissLoading();
                                    ToastUtils.showCustomTxtToast(msg);
                                }
                            });
                } else {
                    BasControlUtil.getInstance().controlScene(bean.getId());
                }
                // Runs right after the request is issued in both paths, without waiting for the
                // server response.
                mWebView.evaluateJavascript("javascript:changeModel()", value -> {

                });
            }

            @Override
            public void onLeft() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inverted on purpose: the mode card is hidden while the dialog is shown and made visible
     * again when it is not.
     */
    public void onControlDialog(boolean isShow) {
        mSlMode.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    /**
     * Subscribes to the bus events this screen reacts to, and adds every Disposable to
     * mCompositeDisposable from the base class. Most handlers serialize the event with Gson and
     * pass it to a page function named after the event. Each handler body is wrapped in try/catch
     * so one failed event does not end its subscription.
     */
    private void registerRx() {
        Disposable disposable0 = RxBus.getInstance().toObservable(OnLoginSuccessEvent.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        isTurnToLogin = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        // Floor, room, device and device-status events are relayed unchanged as JSON to the
        // matching page functions.
        Disposable disposable1 = RxBus.getInstance().toObservable(MyFloorList.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        String jsonStr = new Gson().toJson(bean);
                        mWebView.evaluateJavascript("javascript:showFloorList('" + jsonStr + "')", value -> {

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        Disposable disposable2 = RxBus.getInstance().toObservable(RoomObject.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        String jsonStr = new Gson().toJson(bean);
                        mWebView.evaluateJavascript("javascript:showRoomList('" + jsonStr + "')", value -> {

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        Disposable disposable3 = RxBus.getInstance().toObservable(McDevice.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        String jsonStr = new Gson().toJson(bean);
                        mWebView.evaluateJavascript("javascript:showDeviceList('" + jsonStr + "')", value -> {

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        Disposable disposable4 = RxBus.getInstance().toObservable(McDeviceStatus.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        String jsonStr = new Gson().toJson(bean);
                        mWebView.evaluateJavascript("javascript:showDeviceStatus('" + jsonStr + "')", value -> {

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        Disposable disposable5 = RxBus.getInstance().toObservable(McDeviceStatus485.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        String jsonStr = new Gson().toJson(bean);
                        mWebView.evaluateJavascript("javascript:showDeviceStatus485('" + jsonStr + "')", value -> {

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        // For isAbbRoomType no device list is fetched and the content is shown at once; otherwise
        // devices are fetched and uploaded. The map URL is loaded on the first connection or after
        // a room change. For example, first connect (isRoomConnect false) loads it; reconnect
        // after a dialog pick (isRoomChange true) loads it; any other reconnect keeps the current
        // page.
        Disposable disposable6 = RxBus.getInstance().toObservable(McConnectSuccess.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        if (isAbbRoomType) {
                            mMvLoad.showContent();
                        } else {
                            getDeviceList();
                        }

                        if (!isRoomConnect) {
                            getMapUrl();
                        } else {
                            if (isRoomChange) {
                                getMapUrl();
                            }
                        }
                        isRoomConnect = true;
                        isRoomChange = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // A failed connection is followed by an explicit disconnect through BasControlUtil.
        Disposable disposable7 = RxBus.getInstance().toObservable(McConnectFail.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        BasControlUtil.getInstance().disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // A second subscription to the login event clears the house list, so initBasView rebuilds
        // it from the new account's houses.
        Disposable disposable8 = RxBus.getInstance().toObservable(OnLoginSuccessEvent.class)
                .compose(RxUtils.io2Main())
                .subscribe(bean -> {
                    try {
                        mHouseList.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });


        mCompositeDisposable.add(disposable0);
        mCompositeDisposable.add(disposable1);
        mCompositeDisposable.add(disposable2);
        mCompositeDisposable.add(disposable3);
        mCompositeDisposable.add(disposable4);
        mCompositeDisposable.add(disposable5);
        mCompositeDisposable.add(disposable6);
        mCompositeDisposable.add(disposable7);
        mCompositeDisposable.add(disposable8);

    }


    /**
     * Requests the device list for the current host id over the MQTT DeviceApi and maps each
     * device into an upload DTO. Device type becomes mcDeviceTypeId and the primary area id
     * becomes areaId. The whole list is then sent in one upLoadDevice call. If the config list is
     * null, the loop throws inside the try block and nothing is uploaded.
     */
    public void getDeviceList() {
        try {
            DeviceApi.getDeviceList(UserManager.getInstance().getUserHostId(), new MqttCallback<DeviceList.Recv>() {
                @Override
                public void onSuccess(DeviceList.Recv data, int code, String msg) {
                    try {
                        AddMcDeviceReq req = new AddMcDeviceReq();
                        req.setHostId(UserManager.getInstance().getUserHostId());
                        List<AddMcDeviceReq.DeviceListDTO> deviceList = new ArrayList<>();
                        for (DeviceList.Recv.Device device : data.getConfig()) {
                            AddMcDeviceReq.DeviceListDTO deviceDTO = new AddMcDeviceReq.DeviceListDTO();
                            deviceDTO.setDeviceId(device.getDeviceId());
                            deviceDTO.setDeviceName(device.getDeviceName());
                            deviceDTO.setMcDeviceTypeId(device.getDeviceType());
                            deviceDTO.setZoneId(device.getZoneId());
                            deviceDTO.setAreaId(device.getPrimaryAreaId());
                            deviceList.add(deviceDTO);
                        }
                        req.setDeviceList(deviceList);
                        upLoadDevice(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Fills the drawer list from one of two sources, chosen by isAbbRoomType: a server mode list
     * keyed by the user's mcHostId, or the MQTT scene list for the host id. finishRefresh is
     * called in every outcome, including thrown exceptions, so the refresh spinner always stops.
     */
    public void getSceneList() {
        try {
            if (isAbbRoomType) {
                DasSystemApi.getInstance().getService()
                        .getMyModeList(UserManager.getInstance().getUserInfo().getMcHostId())
                        .compose(RxUtils.io2Main())
                        .subscribe(new CustomDasObserver<AbbModeListRes>() {
                            @Override
                            public void onResult(AbbModeListRes result) {
                                mRefreshMode.finishRefresh();
                                // An empty or missing server result clears the visible list and
                                // shows the empty layout instead of keeping stale modes.
                                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                                    mDataListMode.clear();
                                    mModeListAdapter.notifyDataSetChanged();
                                    mMvLoadMode.showEmpty(R.layout.layout_custom_empty_house);
                                    return;
                                }
                                mMvLoadMode.showContent();
                                mDataListMode.clear();
                                for (AbbModeListRes.ListDTO listBean : result.getList()) {
                                    BasModeListRes.ListBean modeBean = new BasModeListRes.ListBean();
                                    modeBean.setModeName(listBean.getDeviceName());
                                    modeBean.setId(listBean.getDeviceId());
                                    modeBean.setModeType(listBean.getMcDeviceTypeId());
                                    mDataListMode.add(modeBean);
                                }
                                mModeListAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String msg, String code) {
                                mRefreshMode.finishRefresh();
                                mMvLoadMode.showError(R.layout.layout_custom_server_error);
                            }
                        });


            } else {
                SceneApi.getList(UserManager.getInstance().getUserHostId(), new MqttCallback<SceneList.Recv>() {
                    @Override
                    public void onSuccess(SceneList.Recv data, int code, String msg) {
                        mRefreshMode.finishRefresh();
                        // The list is cleared before checking the data, so a null response leaves
                        // the drawer empty. Each scene gets the theme colour as its drawable.
                        mDataListMode.clear();
                        if (data != null && data.getConfig() != null) {
                            for (SceneList.Recv.Scene scene : data.getConfig()) {
                                BasModeListRes.ListBean bean = new BasModeListRes.ListBean();
                                bean.setId(scene.getId());
                                bean.setModeName(scene.getName());
                                bean.setDrawable(R.color.theme_color);
                                mDataListMode.add(bean);
                            }
                        }

                        mModeListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mRefreshMode.finishRefresh();
                    }
                });
            }


        } catch (Exception e) {
            mRefreshMode.finishRefresh();
        }
    }


    /**
     * Loads the user's houses by user id; an empty result shows the empty-house layout and a
     * failure shows the server error layout.
     */
    private void getMyHouse() {
        DasSystemApi.getInstance().getService().getMyHouse(UserManager.getInstance().getUserInfo().getId())
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<MyHouseListRes>() {
                    @Override
                    public void onResult(MyHouseListRes result) {
                        if (result == null || result.getList() == null || result.getList().size() <= 0) {
                            mMvLoad.showEmpty(R.layout.layout_custom_empty_house);
                            mTvSelectArea.setVisibility(View.GONE);
                            mTabArea.setVisibility(View.INVISIBLE);
                            return;
                        }
                        initBasView(result);

                    }

                    @Override
                    public void onFail(String msg, String code) {
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                });
    }


    /**
     * Keeps only entries with state 3. For example, entries with states 1 and 3 give a one-item
     * list. The entry whose host id matches the stored one sets the room id, the building-type
     * flag and the selector text. If none matches, those fields keep their earlier values, but
     * isBind then returns false.
     */
    private void initBasView(MyHouseListRes res) {
        mHouseList.clear();
        for (MyHouseListRes.ListDTO listBean : res.getList()) {
            if (listBean.getState() == 3) {
                MyHouseBean bean = new MyHouseBean();
                bean.setHostId(listBean.getHostId());
                bean.setRoomId(listBean.getRoomId());
                bean.setRoomName(listBean.getRoomName());
                bean.setBuildName(listBean.getBuildingName());
                bean.setUnitName(listBean.getUnitName());
                mHouseList.add(bean);
                if (TextUtils.equals(UserManager.getInstance().getUserHostId(), listBean.getHostId())) {
                    mCurrentRoomId = listBean.getRoomId();
                    isAbbRoomType = TextUtils.equals(listBean.getBuildingType(), "三排");
                    mTvSelectArea.setText(StringUtils.notNull(listBean.getBuildingName() + " " + listBean.getUnitName() + " " + listBean.getRoomName()));
                }
            }
        }
        if (mHouseList.size() == 0) {
            mMvLoad.showEmpty(R.layout.layout_custom_empty_house);
            mTvSelectArea.setVisibility(View.GONE);
            mTabArea.setVisibility(View.INVISIBLE);
        } else {
            // For isAbbRoomType the floor tabs and the edit icon are hidden, and McConnectSuccess
            // is posted directly instead of connecting, so the same handler continues the flow.
            // Otherwise the tabs are shown and BasControlUtil starts the connection.
            if (isBind()) {
                mTvSelectArea.setVisibility(View.VISIBLE);
                mSlMode.setVisibility(View.VISIBLE);
                if (isAbbRoomType) {
                    mTabArea.setVisibility(View.INVISIBLE);
                    mIvModeEdit.setVisibility(View.INVISIBLE);
                    RxBus.getInstance().post(new McConnectSuccess());
                } else {
                    mTabArea.setVisibility(View.VISIBLE);
                    mIvModeEdit.setVisibility(View.VISIBLE);
                    BasControlUtil.getInstance().connect();
                }

            } else {
                // Houses exist but none matches the stored host id, so the empty-host layout is
                // shown.
                mMvLoad.showEmpty(R.layout.layout_custom_empty_host);
                mTvSelectArea.setVisibility(View.GONE);
                mTabArea.setVisibility(View.INVISIBLE);

            }
        }
    }


    /**
     * Sends the collected device list to the server; both outcomes are only logged and the UI does
     * not change.
     */
    private void upLoadDevice(AddMcDeviceReq req) {
        DasSystemApi.getInstance().getService().addDevice(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void result) {
                        LogUtils.e("upload device success");
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        LogUtils.e(msg);
                    }
                });
    }


    /**
     * Sends the user info to the server. On success it dismisses the dialog, shows the loading
     * view, disconnects and reloads the houses, so initBasView reconnects for the newly stored
     * host id. On failure it only dismisses the dialog and shows the message.
     */
    public void modifyUserInfo(UserInfo userInfo) {
        DasSystemApi.getInstance().getService().modifyUserInfo(userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void result) {
                        dismissLoading();
                        mMvLoad.showLoading();
                        BasControlUtil.getInstance().disconnect();
                        getMyHouse();
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        dismissLoading();
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }


    /**
     * isRoomChange is cleared before the request is made. A null result or an empty URL is treated
     * as a server error, and a valid URL shows the content and loads the map page.
     */
    public void getMapUrl() {
        isRoomChange = false;
        DasSystemApi.getInstance().getService().getMapUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<MapUrlRes>() {
                    @Override
                    public void onResult(MapUrlRes result) {
                        if (result == null || TextUtils.isEmpty(result.getMapUrl())) {
                            mMvLoad.showError(R.layout.layout_custom_server_error);
                            return;
                        }
                        mMvLoad.showContent();
                        LogUtils.e("mapUrl:" + result.getMapUrl());
                        initBasMapWebView(result.getMapUrl());
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                });
    }

    /**
     * True only when the stored host id is non-empty and equals the host id of some kept house;
     * the loop stops at the first match.
     */
    private boolean isBind() {
        boolean isBind = false;
        for (MyHouseBean bean : mHouseList) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserHostId()) && TextUtils.equals(UserManager.getInstance().getUserHostId(), bean.getHostId())) {
                isBind = true;
                break;
            }
        }
        return isBind;
    }

    /**
     * Exposes the building-type flag that initBasView sets for the matched house.
     */
    public boolean isAbbRoomType() {
        return isAbbRoomType;
    }
}
