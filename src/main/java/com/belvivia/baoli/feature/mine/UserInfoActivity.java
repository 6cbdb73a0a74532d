/*
 * Shows the signed-in user's profile as six list rows and lets the user edit the avatar, gender
 * and birthday here, or open other screens for the name and phone. Each edit here changes mUser,
 * sends it with modifyUserInfo, and on success refetches the profile through UserInfoPresent,
 * which redraws the rows; on failure mModifyRollback restores the previous value. An avatar change
 * first goes through a permission request, the picture selector, onActivityResult and
 * UploadPresent, and uploadSuccess then passes the returned URL into the same modify step. Rows
 * are rebuilt from UserManager in onResume, so changes saved on other screens appear when the user
 * returns.
 */
package com.belvivia.baoli.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.base.permission.PermissionUtil;
import com.belvivia.baoli.feature.mine.adapter.UserInfoAdapter;
import com.belvivia.baoli.feature.upload.UploadPresent;
import com.belvivia.baoli.feature.upload.UploadView;
import com.belvivia.baoli.model.InformationBean;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.DasSystemService;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.DateUtils;
import com.belvivia.baoli.util.GlideEngine;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.dialog.PictureSelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends BaseActivity implements UploadView {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.rv_user_info)
    RecyclerView mRvUserInfo;
    private UserInfoAdapter mAdapter;
    /**
     * Backing list for mAdapter; refreshListData clears and refills it in place so the adapter
     * keeps working on the same list reference.
     */
    private List<InformationBean> mDataList = new ArrayList<>();
    private PictureSelectDialog mSelectDialog;
    /**
     * Path of the picked or cropped image file; set in onActivityResult and cleared once the
     * upload either succeeds or fails.
     */
    private String mLocalHeadPath;
    private UploadPresent mUploadPresent;
    /**
     * Profile object that the pickers edit and that is sent to modifyUserInfo; reloaded from
     * UserManager on every onResume.
     */
    private UserInfo mUser;
    /**
     * Undo step for the pending picker edit: it puts back the old field value if modifyUserInfo
     * fails, and it is cleared on success or after it runs.
     */
    private Runnable mModifyRollback;

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        // Attached here so uploadSuccess and uploadFail reach this activity; onDestroy detaches
        // it.
        mUploadPresent = new UploadPresent();
        mUploadPresent.attach(this);
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initView();
        initSelectDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so that edits saved on the name or phone screens appear when the
        // user comes back.
        mUser = UserManager.getInstance().getUserInfo();
        refreshListData(mUser);
    }

    private void refreshListData(UserInfo userInfo) {
        // The row order built here is the position contract used by the click listener in
        // initView: 0 avatar, 1 nickname, 2 real name, 3 gender, 4 birthday, 5 phone.
        mDataList.clear();
        InformationBean informationBean = new InformationBean();
        informationBean.setName("头像");
        informationBean.setHeadUrl(userInfo.getHeadPortrait());
        mDataList.add(informationBean);
        mDataList.add(new InformationBean("昵称", userInfo.getNickName()));
        mDataList.add(new InformationBean("真实姓名", userInfo.getTrueName()));
        // Gender code "0" shows as 男 and any other value as 女, which matches picker index 0 and 1
        // in selectSex.
        mDataList.add(new InformationBean("性别", StringUtils.notNull(userInfo.getGender()).equals("0")?"男":"女"));
        mDataList.add(new InformationBean("生日", userInfo.getBirthday()));
        String phone = userInfo.getPhone();
        // An empty phone shows a placeholder text, and the same emptiness test in the click
        // listener decides whether tapping this row opens phone binding.
        if (TextUtils.isEmpty(phone)){
            phone = "未绑定";
        }
        mDataList.add(new InformationBean("手机号码", phone));
        // Relies on initView having created mAdapter before the first refresh.
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mAdapter = new UserInfoAdapter(mDataList);
        mRvUserInfo.setLayoutManager(new LinearLayoutManager(mContext));
        mRvUserInfo.setAdapter(mAdapter);
        // Positions must stay in step with the row order in refreshListData; adding or reordering
        // rows there changes which action each tap starts.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // 头像
                    selectHeadImg();
                    break;
                case 1:
                    // 昵称
                    ModifyUserNameActivity.start(mContext, 0);
                    break;
                case 2:
                    // 真实姓名
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getTrueName())) {
                        ModifyUserNameActivity.start(mContext, 1);
                    }
                    break;
                case 3:
                    // 性别
                    selectSex();
                    break;
                case 4:
                    // 生日
                    selectBirthDay();
                    break;
                case 5:
                    // 手机号码
                    if (TextUtils.isEmpty(mUser.getPhone())) {
                        BindPhoneActivity.start(mContext);
                    }
                    break;
                default:
                    break;
            }
        });
    }


    private void initSelectDialog() {
        mSelectDialog = new PictureSelectDialog(mContext);
        // step1 opens the camera with request code 909 and step2 opens the gallery with 188, and
        // onActivityResult accepts both codes. Both paths crop under a circular mask and compress
        // at quality 80.
        mSelectDialog.setOnSelectListener(new PictureSelectDialog.OnSelectListener() {
            @Override
            public void step1() {
                PictureSelector.create(UserInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .compressQuality(80)
                        .minimumCompressSize(100)
                        .isEnableCrop(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .cutOutQuality(80)
                        .forResult(909);
            }

            @Override
            public void step2() {
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(1)
                        .isCompress(true)
                        .compressQuality(80)
                        .minimumCompressSize(100)
                        .isEnableCrop(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .cutOutQuality(80)
                        .forResult(188);
            }
        });
    }

    // 选择性别
    private void selectSex() {
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        // options1 is the chosen index, so 男 becomes "0" and 女 becomes "1". The old gender is
        // captured before the change so the rollback can restore it. modifyUserInfo is called
        // before showLoading, but its result is observed on the main-thread scheduler and arrives
        // only after this callback returns.
        OptionsPickerView sexPickView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            String oldGender = mUser.getGender();
            mUser.setGender(options1 + "");
            mModifyRollback = () -> mUser.setGender(oldGender);
            modifyUserInfo(mUser);
            showLoading();
        })
                .setTitleText("请选择性别")
                .setLineSpacingMultiplier(2.5f)
                .build();
        sexPickView.setPicker(sexList);
        // Preselects the current gender using the same rule: "0" maps to the first entry, anything
        // else to the second.
        sexPickView.setSelectOptions(TextUtils.equals(mUser.getGender(), "0") ? 0 : 1);
        sexPickView.show();
    }

    // 选择生日
    private void selectBirthDay() {
        // The selectable range runs from 1900-01-01 to the current moment, because endCalendar is
        // left at now.
        Date startDate = DateUtils.format("1900-01-01", DateUtils.dataFormat5);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        TimePickerView timePickerView = new TimePickerBuilder(mContext, (date, v) -> {
            // The picked date is stored as text in the dataFormat5 pattern, the same pattern used
            // to parse the stored birthday below.
            String format = DateUtils.format(date, DateUtils.dataFormat5);
            String oldBirthday = mUser.getBirthday();
            mUser.setBirthday(format);
            mModifyRollback = () -> mUser.setBirthday(oldBirthday);
            modifyUserInfo(mUser);
            showLoading();
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startCalendar, endCalendar)
                .setTitleText("请选择生日")
                .build();
        try {
            // With no birthday on file, the wheels start at 1995-01-01; if parsing fails, the
            // exception is caught and the picker opens at its default date.
            String userBirth = TextUtils.isEmpty(mUser.getBirthday())?"1995-01-01":mUser.getBirthday();
            Date userDate = DateUtils.format(userBirth, DateUtils.dataFormat5);
            Calendar userCalendar = Calendar.getInstance();
            userCalendar.setTime(userDate);
            timePickerView.setDate(userCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        timePickerView.show();
    }


    // 选择头像
    private void selectHeadImg() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // requestEachCombined emits one result for both permissions, and granted is true only when
        // both are granted. If either is denied with "don't ask again", the permission dialog is
        // shown; a plain denial that can still be asked again does nothing.
        Disposable subscribe = mRxPermissions.requestEachCombined(permissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 全部已授权
                        mSelectDialog.showDialog();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        // 拒绝且已勾选不再弹出
                        PermissionUtil.getInstance(this).permissionDialog(permissions, true);
                    }
                });
        // Kept in mCompositeDisposable with the activity's other subscriptions.
        mCompositeDisposable.add(subscribe);
    }


    /**
     * 获得图片的本地路径
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 188 is the gallery request and 909 the camera request, both started from the select
        // dialog.
        if (requestCode == 188 || requestCode == 909) {

            // 裁剪过的优先用压缩路径，其次用裁剪路径
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() > 0) {
                // Each item overwrites mLocalHeadPath, so the last one wins. The path starts as
                // the plain path, switches to the sandbox copy above API 28, and, if the image was
                // cropped, prefers the compressed file over the crop output. For example, a
                // cropped and compressed photo on API 30 ends with getCompressPath().
                for (LocalMedia media : localMedia) {
                    mLocalHeadPath = media.getPath();
                    // Android Q 及以上使用沙盒路径
                    if (Build.VERSION.SDK_INT > 28) {
                        mLocalHeadPath = media.getAndroidQToPath();
                    }
                    if (media.isCut()) {
                        // 裁剪过
                        if (media.isCompressed()) {
                            // 裁剪过并且压缩过
                            mLocalHeadPath = media.getCompressPath();

                        } else {
                            mLocalHeadPath = media.getCutPath();
                        }
                    }
                }
                // The upload starts only when a path was found; the loading indicator stays until
                // uploadFail, or until the modify and refetch chain after uploadSuccess, dismisses
                // it.
                if (!TextUtils.isEmpty(mLocalHeadPath)) {
                    mUploadPresent.uploadFile(getFile());
                    showLoading();
                }
            }
        }
    }

    private MultipartBody.Part getFile() {
        try {
            File file = new File(mLocalHeadPath);
            // Wraps the file with the DasSystemService.IMG media type; any exception while
            // building the part is printed and null is returned.
            RequestBody requestBody = RequestBody.create(DasSystemService.IMG, file);
            // Sent under the form field "file", with a name built from the current milliseconds
            // plus ".jpg".
            return MultipartBody.Part.createFormData("file", System.currentTimeMillis() + ".jpg", requestBody);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("个人信息");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 压缩、裁剪、其他编辑的文件都位于临时缓存目录下
        // 需要清除所有的临时缓存目录
        PictureFileUtils.deleteAllCacheDirFile(this);
        mUploadPresent.detach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void uploadSuccess(String url) {
        // Loading stays visible here; modifyUserInfo and the refetch that follows dismiss it. This
        // path sets no mModifyRollback, so a failed save does not undo the new URL in mUser.
        mLocalHeadPath = null;
        mUser.setHeadPortrait(url);
        modifyUserInfo(mUser);
    }

    @Override
    public void uploadFail(String message) {
        // Clears the path and hides the loading indicator, because no modify request follows a
        // failed upload.
        mLocalHeadPath = null;
        dismissLoading();
        ToastUtils.showCustomTxtToast(message);
    }


    // 修改用户信息
    public void modifyUserInfo(UserInfo userInfo) {
        // Sends the whole userInfo object, not only the field that changed.
        DasSystemApi.getInstance().getService().modifyUserInfo(userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void result) {
                        // On success the rollback is dropped and the profile is refetched; the
                        // loading indicator stays until that refetch answers.
                        mModifyRollback = null;
                        getUserInfo();
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // On failure the captured undo restores the old value in mUser, so the
                        // next modify request or list refresh does not carry the rejected change.
                        if (mModifyRollback != null) {
                            mModifyRollback.run();
                            mModifyRollback = null;
                        }
                        UserInfoActivity.this.dismissLoading();
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }

    public void getUserInfo() {
        // A new presenter is made on each call. The request starts before attach, but results come
        // back through the main-thread scheduler after this method returns, by which time the
        // anonymous view is attached.
        UserInfoPresent userInfoPresent = new UserInfoPresent();
        userInfoPresent.getUserInfo();
        userInfoPresent.attach(new UserInfoView() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Refreshes the rows from the fetched profile, which UserInfoPresent has already
                // stored in UserManager.
                UserInfoActivity.this.dismissLoading();
                ToastUtils.showCustomTxtToast("修改成功");
                refreshListData(userInfo);
            }

            @Override
            public void onFail(String message) {
                UserInfoActivity.this.dismissLoading();
                ToastUtils.showToast(message);
            }
        });
    }
}
