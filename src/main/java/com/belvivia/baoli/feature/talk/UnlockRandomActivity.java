/*
 * Lets the user pick a number of uses and validity hours for a device, then requests a random
 * unlock password from the cloud server and passes it on to UnlockRandomInfoActivity. The fields,
 * pickers and handler match UnlockQRActivity's. A tap on shadow_lock fetches the device's house
 * list, SHOWHOUSE sends the first house's id to getPassword, and RANDOM_PWD checks the reply.
 * Callbacks only store the reply and post a message, so handleMessage does the follow-up. It
 * differs in the request it makes, in writing the QR image under the app cache directory, and in
 * passing the password string rather than a file path.
 */
package com.belvivia.baoli.feature.talk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnlockPwdRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvivia.baoli.AppMessage;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.util.CheckUtils;
import com.belvivia.baoli.util.QrcodeUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;

import java.util.Arrays;
import java.util.List;

public class UnlockRandomActivity extends BaseActivity {

    /**
     * Handler message codes: SHOWHOUSE follows the house-list reply and RANDOM_PWD follows the
     * password reply.
     */
    private static final int SHOWHOUSE = 3;
    private static final int RANDOM_PWD = 4;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_lock_tag)
    TextView mTvTag;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_type)
    TextView mTvType;

    private String mDeviceId;
    private String mDeviceName;
    private String mDeviceType;
    private String mDeviceAddress;
    /**
     * Written by the password callback and read in RANDOM_PWD; null until a reply arrives.
     */
    private UnlockPwdRet unlockPwdRet = null;
    /**
     * Hour choices 1 to 24, sent to the server as strings.
     */
    private List<String> timeWheelList = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24");
    private List<String> countWheelList = Arrays.asList("1", "2", "3", "4", "5");
    /**
     * Default of one use over one hour applies when the pickers are never opened.
     */
    private String selectCount = "1", selectTime = "1";
    /**
     * Holds the last non-null house list; a null reply leaves it as it was.
     */
    private List<HouseInfo> houseInfoList = null;

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        // Built before any click so the server callbacks always have a handler to post to.
        initHandler();
        mTvTag.setText("生成随机密码");
        mDeviceId = getIntent().getStringExtra("device_id");
        mDeviceName = getIntent().getStringExtra("device_name");
        mDeviceType = getIntent().getStringExtra("device_type");
        mDeviceAddress = getIntent().getStringExtra("device_address");
        mTvName.setText(mDeviceName);
        mTvAddress.setText(mDeviceAddress);
        mTvType.setText(mDeviceType);
    }

    @OnClick({R.id.shadow_lock_num, R.id.shadow_lock_time, R.id.shadow_lock})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.shadow_lock_num:
                initLockNum();
                break;
            case R.id.shadow_lock_time:
                initLockTime();
                break;
            case R.id.shadow_lock:
                // First step: lists the houses for the device. The result flag is ignored, and
                // SHOWHOUSE decides from the list.
                CloudServerRequest.requestHouseListByDevice(mDeviceId, new ICloudServerRequestCallBack() {
                    @Override
                    public void onResult(boolean result, BaseRet baseRet) {
                        UserHouseRet userHouseRet = (UserHouseRet) baseRet;
                        if (userHouseRet != null) {
                            houseInfoList = userHouseRet.getList();
                        }
                        // Posted even when the reply is null, so the failure toast can be shown.
                        handler.sendEmptyMessage(SHOWHOUSE);
                    }
                });
                break;
        }
    }


    /**
     * Requests a random password for the given house with the current picker values, e.g. "5" uses
     * over "24" hours.
     */
    protected void getPassword(String houseId) {
        CloudServerRequest.requestRandomPassword(mDeviceId, selectCount, selectTime, houseId, new ICloudServerRequestCallBack() {
            @Override
            public void onResult(boolean result, BaseRet baseRet) {
                // The cast result may be null, and RANDOM_PWD treats null as a failure.
                unlockPwdRet = (UnlockPwdRet) baseRet;
                handler.sendEmptyMessage(RANDOM_PWD);
            }
        });
    }

    private void initLockNum() {
        // Maps the chosen row index to its string, e.g. index 0 gives "1", and shows it as "1 次".
        OptionsPickerView pvNumber = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            selectCount = countWheelList.get(options1);
            mTvNum.setText(selectCount + " 次");
        })
                .setTitleText("有效次数")
                .build();
        pvNumber.setPicker(countWheelList);
        pvNumber.show();
    }

    /**
     * Same as initLockNum over the 24 hour choices; index 23 gives "24" and shows "24 小时".
     */
    private void initLockTime() {
        //时间选择器
        OptionsPickerView pvNumber = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            selectTime = timeWheelList.get(options1);
            mTvTime.setText(selectTime + " 小时");
        })
                .setTitleText("有效时长")
                .build();
        pvNumber.setPicker(timeWheelList);
        pvNumber.show();

    }

    public void initHandler() {
        // Created with no arguments, so it is bound to the looper of the thread that runs
        // initHandler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    //房屋
                    case SHOWHOUSE:
                        // No houses means no password request; the chain stops with a toast.
                        if (CheckUtils.isNullOrEmpty(houseInfoList)) {
                            ToastUtils.showCustomTxtToast(getResources().getString(R.string.MESSAGE_GET_HOUSE_LIST_FAILED));
                            return;
                        }
                        // Only the first house of the list is used.
                        String houseId = houseInfoList.get(0).getHouseId();
                        getPassword(houseId);
                        break;
                    //随机密码
                    case RANDOM_PWD:
                        if (CheckUtils.isNull(unlockPwdRet)) {
                            ToastUtils.showCustomTxtToast(getResources().getString(R.string.get_passwd_failed));
                            return;
                        }
                        // Proceeds only for the literal result code "10000" with a non-empty
                        // password. Any other code is looked up in AppMessage, falling back to the
                        // generic failure text.
                        if ("10000".equals(unlockPwdRet.getResultCode()) && !CheckUtils.isNullOrEmpty(unlockPwdRet.getRandomPwd())) {
                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.unlock2);
                            // Writes a 400 by 400 QR image of the password, with the unlock2 logo,
                            // to share.jpg in the app cache directory. The next screen receives
                            // the password string, not this path.
                            QrcodeUtils.createQRImage(unlockPwdRet.getRandomPwd(),400,400,logo,getCacheDir()+"/share.jpg");
                            UnlockRandomInfoActivity.start(mContext, unlockPwdRet.getRandomPwd(),mDeviceAddress,mDeviceType);
                            // Closes this screen once the info screen has been started.
                            finish();

                        } else {
                            ToastUtils.showCustomTxtToast(AppMessage.getInstance().getMessage(unlockPwdRet.getResultCode(), getResources().getString(R.string.get_passwd_failed)));
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("随机密码开锁");
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with UnlockQRActivity; only the tag text and the title set here
        // differ.
        return R.layout.activity_un_lock_qr;
    }
}
