/*
 * Collects the details for binding a user to a house. Community, building, unit and room are
 * chosen through cascading pickers whose options are fetched from DasSystemApi. Name, ID card
 * number and phone come from rows of AddHouseAdapter, and the role comes from three fixed options.
 * mDataList holds the row models that both the adapter and submit read. The mSelect*Id fields and
 * the m*List caches hold each chosen ID and the options for the next level down. A pick at one
 * level clears every lower ID, the lower row texts and the next level's list, then requests that
 * list. submit validates in chain order, builds an AddHouseReq and posts it, and closes the screen
 * on success.
 */
package com.belvivia.baoli.feature.talk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.talk.adapter.AddHouseAdapter;
import com.belvivia.baoli.model.abb.AbbBuildRes;
import com.belvivia.baoli.model.abb.AbbCellRes;
import com.belvivia.baoli.model.abb.AbbHouseInfoReq;
import com.belvivia.baoli.model.abb.AbbRole;
import com.belvivia.baoli.model.abb.AbbRoomRes;
import com.belvivia.baoli.model.abb.AbbUnitRes;
import com.belvivia.baoli.model.abb.AddHouseBean;
import com.belvivia.baoli.model.abb.AddHouseReq;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.IDCardValidate;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.StringUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;
import com.belvivia.baoli.view.loading.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 添加房屋
 */

public class AddHouseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.mv_load)
    MultipleStatusView mMvLoad;

    /**
     * Row models keyed by their label text; the click dispatch, the pickers and submit all find
     * rows by comparing names, not by position.
     */
    private List<AddHouseBean> mDataList;
    private AddHouseAdapter mAdapter;
    /**
     * Option caches for each picker level; a picker shows a "no data" toast instead of opening
     * while its list is empty.
     */
    private List<AbbCellRes.ListDTO> mCellList = new ArrayList<>();
    private List<AbbBuildRes.ListDTO> mBuildList = new ArrayList<>();
    private List<AbbUnitRes.ListDTO> mUnitList = new ArrayList<>();
    private List<AbbRoomRes.ListDTO> mRoomList = new ArrayList<>();
    /**
     * Chosen role code; the int default 0 means no role picked yet, and the role picker sets it to
     * 1, 2 or 3.
     */
    private int mRoleType;
    /**
     * The ID of the chosen community; a null or empty value blocks the building picker and submit.
     */
    private String mSelectCellId;
    /**
     * The ID of the chosen building; it is reset to null whenever a new community is picked.
     */
    private String mSelectBuildId;
    /**
     * The ID of the chosen unit; it is reset when the community or the building changes.
     */
    private String mSelectUnitId;
    /**
     * The ID of the chosen room; it is reset by a pick at any higher level.
     */
    private String mSelectRoomId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        buildListData();
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        // The adapter is attached first so the list is on screen while the community request is
        // still loading.
        initListView();
        //获取小区信息，进一步获取楼栋，单元，房间信息
        getAbbCell();
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void buildLoad() {
        super.buildLoad();
        mMvLoad.showLoading();
        mMvLoad.setOnRetryClickListener(v -> {
            mMvLoad.showLoading();
            getAbbCell();
        });
    }

    /**
     * Labels double as keys elsewhere, so renaming one here breaks the picker dispatch and submit.
     * The third argument is true only on the name, ID and phone rows, whose text submit reads as
     * typed input.
     */
    private void buildListData() {
        mDataList = new ArrayList<>();
        mDataList.add(new AddHouseBean("小区", "请选择所属小区", false));
        mDataList.add(new AddHouseBean("楼栋", "请选择所属楼栋", false));
        mDataList.add(new AddHouseBean("单元", "请选择所属单元", false));
        mDataList.add(new AddHouseBean("房屋", "请选择房屋号", false));
        mDataList.add(new AddHouseBean("姓名", "请填写姓名", true));
        mDataList.add(new AddHouseBean("身份证号", "请填写身份证号码", true));
        mDataList.add(new AddHouseBean("手机号", "请填写手机号码", true));
        mDataList.add(new AddHouseBean("角色", "请选择角色", false));
    }

    private void initListView() {
        mAdapter = new AddHouseAdapter(mDataList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        // Dispatch goes by row name. The name, ID card and phone rows have no handler here, so
        // clicking them opens no picker.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddHouseBean bean = mDataList.get(position);
            if (TextUtils.equals(bean.getName(), "小区")) {
                initCell();
            } else if (TextUtils.equals(bean.getName(), "楼栋")) {
                initBuild();
            } else if (TextUtils.equals(bean.getName(), "单元")) {
                initUnit();
            } else if (TextUtils.equals(bean.getName(), "房屋")) {
                initRoom();
            } else if (TextUtils.equals(bean.getName(), "角色")) {
                initRole();
            }
        });
    }

    /**
     * 选择小区
     */
    private void initCell() {
        // The list is empty before the first response, after an empty response or after a failure.
        // In each case the user gets a toast instead of a picker.
        if (mCellList.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                // options1 is the picked index into mCellList, which is the list passed to
                // setPicker below, so the two always line up.
                AbbCellRes.ListDTO dto = mCellList.get(options1);
                // Writes the community name into its row and blanks the building, unit and room
                // rows so no stale lower choice stays visible.
                for (AddHouseBean b : mDataList) {
                    if (TextUtils.equals(b.getName(), "小区")) {
                        mSelectCellId = dto.getCommunityId();
                        b.setTxtInfo(dto.getCommunityName());
                    } else if (TextUtils.equals(b.getName(), "楼栋")
                            || TextUtils.equals(b.getName(), "单元")
                            || TextUtils.equals(b.getName(), "房屋")) {
                        b.setTxtInfo("");
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Nulling the lower IDs makes the initUnit/initRoom guards and submit reject
                // choices made under the previous community. The unit and room lists can stay,
                // because their pickers are gated by these IDs.
                mSelectBuildId = null;
                mSelectUnitId = null;
                mSelectRoomId = null;
                // Clearing mBuildList means the building picker shows "暂无楼栋信息" until the new
                // response fills it.
                mBuildList.clear();
                //获取楼栋信息
                getAbbBuild(new AbbHouseInfoReq(dto.getCommunityId()));
            })
                    .setTitleText("请选择所属小区")
                    .build();
            pvOptions.setPicker(mCellList);
            pvOptions.show();
        } else {
            ToastUtils.showCustomTxtToast("暂无小区信息");
        }
    }

    /**
     * 选择楼栋
     */
    private void initBuild() {
        // Requires a community first. For example, tapping 楼栋 on a fresh form toasts "请选择所属小区" and
        // opens nothing.
        if (TextUtils.isEmpty(mSelectCellId)) {
            ToastUtils.showCustomTxtToast("请选择所属小区");
            return;
        }
        if (mBuildList.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                AbbBuildRes.ListDTO dto = mBuildList.get(options1);
                for (AddHouseBean b : mDataList) {
                    if (TextUtils.equals(b.getName(), "楼栋")) {
                        mSelectBuildId = dto.getBuildingId();
                        b.setTxtInfo(dto.getBuildingName());
                    } else if (TextUtils.equals(b.getName(), "单元")
                            || TextUtils.equals(b.getName(), "房屋")) {
                        b.setTxtInfo("");
                    }
                }
                mAdapter.notifyDataSetChanged();
                mSelectUnitId = null;
                mSelectRoomId = null;
                mUnitList.clear();
                //获取单元信息
                getAbbUnit(new AbbHouseInfoReq(dto.getCommunityId(), dto.getBuildingId()));
            })
                    .setTitleText("请选择所属楼栋")
                    .build();
            pvOptions.setPicker(mBuildList);
            pvOptions.show();
        } else {
            ToastUtils.showCustomTxtToast("暂无楼栋信息");
        }
    }

    /**
     * 选择单元
     */
    private void initUnit() {
        // The unit picker opens only after a building is chosen; otherwise it toasts "请选择所属楼栋".
        if (TextUtils.isEmpty(mSelectBuildId)) {
            ToastUtils.showCustomTxtToast("请选择所属楼栋");
            return;
        }
        if (mUnitList.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                AbbUnitRes.ListDTO dto = mUnitList.get(options1);
                for (AddHouseBean b : mDataList) {
                    if (TextUtils.equals(b.getName(), "单元")) {
                        mSelectUnitId = dto.getUnitId();
                        b.setTxtInfo(dto.getUnitName());
                    } else if (TextUtils.equals(b.getName(), "房屋")) {
                        b.setTxtInfo("");
                    }
                }
                mAdapter.notifyDataSetChanged();
                mSelectRoomId = null;
                mRoomList.clear();
                //获取房间信息
                getAbbRoom(new AbbHouseInfoReq(dto.getCommunityId(), dto.getBuildingId(), dto.getUnitId()));
            })
                    .setTitleText("请选择所属单元")
                    .build();
            pvOptions.setPicker(mUnitList);
            pvOptions.show();
        } else {
            ToastUtils.showCustomTxtToast("暂无单元信息");
        }
    }

    /**
     * 选择房间信息
     */
    private void initRoom() {
        // The room picker opens only after a unit is chosen; otherwise it toasts "请选择所属单元".
        if (TextUtils.isEmpty(mSelectUnitId)) {
            ToastUtils.showCustomTxtToast("请选择所属单元");
            return;
        }
        if (mRoomList.size() > 0) {
            // Room is the last level, so a pick here updates only its own row and ID and fetches
            // nothing. The loop stops at the first 房屋 row.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                AbbRoomRes.ListDTO dto = mRoomList.get(options1);
                for (AddHouseBean b : mDataList) {
                    if (TextUtils.equals(b.getName(), "房屋")) {
                        mSelectRoomId = dto.getHouseId();
                        b.setTxtInfo(dto.getHouseNo());
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            })
                    .setTitleText("请选择房屋号")
                    .build();
            pvOptions.setPicker(mRoomList);
            pvOptions.show();
        } else {
            ToastUtils.showCustomTxtToast("暂无房屋信息");
        }
    }

    /**
     * 选择角色
     */
    private void initRole() {
        // The three roles are rebuilt on each open; their order must match the codes, because the
        // handler derives the code from the index.
        final List<AbbRole> roleList = new ArrayList<>();
        roleList.add(new AbbRole("业主", 1));
        roleList.add(new AbbRole("家属", 2));
        roleList.add(new AbbRole("租户", 3));

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            AbbRole role = roleList.get(options1);
            for (AddHouseBean b : mDataList) {
                if (TextUtils.equals(b.getName(), "角色")) {
                    // The index maps to a code by adding one: 业主 at index 0 gives 1, 家属 gives 2
                    // and 租户 gives 3. This value goes into setUserRole.
                    mRoleType = options1 + 1;
                    LogUtils.e(mRoleType);
                    b.setTxtInfo(role.getName());
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        })
                .setTitleText("请选择角色")
                .build();
        pvOptions.setPicker(roleList);
        pvOptions.show();
    }


    /**
     * 提交房屋信息
     */
    public void submit() {
        // The selections are checked in chain order, and only the first missing one is reported.
        // For example, with no building and no role chosen, only "请选择所属楼栋" shows.
        if (TextUtils.isEmpty(mSelectCellId)) {
            ToastUtils.showCustomTxtToast("请选择所属小区");
            return;
        }
        if (TextUtils.isEmpty(mSelectBuildId)) {
            ToastUtils.showCustomTxtToast("请选择所属楼栋");
            return;
        }
        if (TextUtils.isEmpty(mSelectUnitId)) {
            ToastUtils.showCustomTxtToast("请选择所属单元");
            return;
        }
        if (TextUtils.isEmpty(mSelectRoomId)) {
            ToastUtils.showCustomTxtToast("请选择房屋号");
            return;
        }
        if (mRoleType == 0) {
            ToastUtils.showCustomTxtToast("请选择角色");
            return;
        }
        // IDs come from the fields, while the display names and the typed values are read back
        // from the row texts.
        String cell = "", build = "", unit = "", room = "", name = "", cardNo = "", mobile = "";
        // Typed rows are validated in list order: name, then ID card, then phone. The first
        // failure returns, so an empty name combined with a bad phone reports only "请填写姓名".
        for (AddHouseBean b : mDataList) {
            if (TextUtils.equals(b.getName(), "小区")) {
                cell = b.getTxtInfo();
            }
            if (TextUtils.equals(b.getName(), "楼栋")) {
                build = b.getTxtInfo();
            }
            if (TextUtils.equals(b.getName(), "单元")) {
                unit = b.getTxtInfo();
            }
            if (TextUtils.equals(b.getName(), "房屋")) {
                room = b.getTxtInfo();
            }
            if (TextUtils.equals(b.getName(), "姓名")) {
                name = b.getTxtInfo();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showCustomTxtToast("请填写姓名");
                    return;
                }
            }
            if (TextUtils.equals(b.getName(), "身份证号")) {
                cardNo = b.getTxtInfo();
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.showCustomTxtToast("请填写身份证号码");
                    return;
                }
                // A non-empty number must also pass IDCardValidate.validate, or the form is
                // rejected with a separate message.
                if (!IDCardValidate.validate(cardNo)) {
                    ToastUtils.showCustomTxtToast("请填写正确的身份证号码");
                    return;
                }
            }
            if (TextUtils.equals(b.getName(), "手机号")) {
                mobile = b.getTxtInfo();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showCustomTxtToast("请填写手机号码");
                    return;
                }
                // A non-empty phone must also pass StringUtils.isPhone.
                if (!StringUtils.isPhone(mobile)) {
                    ToastUtils.showCustomTxtToast("请填写正确的手机号");
                    return;
                }
            }
        }
        AddHouseReq req = new AddHouseReq();
        req.setCellId(mSelectCellId);
        req.setCellName(cell);
        req.setBuildingId(mSelectBuildId);
        req.setBuildingName(build);
        req.setUnitId(mSelectUnitId);
        req.setUnitName(unit);
        req.setRoomId(mSelectRoomId);
        req.setRoomName(room);
        req.setUserRole(mRoleType);
        req.setTrueName(name);
        req.setIdentityCard(cardNo);
        req.setPhone(mobile);
        req.setUserId(UserManager.getInstance().getUserInfo().getId());

        // Both result callbacks of the request call dismissLoading, which closes the dialog opened
        // on the next line.
        submit(req);
        showLoading();
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("添加房屋");
        mToolbar.getIvRight().setVisibility(View.GONE);
        mToolbar.getIvRight().setImageResource(R.mipmap.ic_scan);
        mToolbar.getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showCustomTxtToast("scan");
            }
        });
    }

    /**
     * Opens the screen with no extras; all of its state starts empty and is fetched in
     * initViewAfter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddHouseActivity.class);
        context.startActivity(intent);
    }


    /*************************** Http Request ****************************/

    private void getAbbCell() {
        // Only this request drives the status view. A non-empty list replaces the cache and shows
        // content, an empty or null response shows the empty layout, and a failure shows the error
        // layout whose retry calls this again.
        DasSystemApi.getInstance()
                .getService()
                .getCell()
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<AbbCellRes>() {
                    @Override
                    public void onResult(AbbCellRes res) {
                        if (res != null && res.getList() != null && res.getList().size() > 0) {
                            mMvLoad.showContent();
                            mCellList.clear();
                            mCellList.addAll(res.getList());
                        } else {
                            mMvLoad.showEmpty(R.layout.layout_empty_history_view);
                            ToastUtils.showCustomTxtToast("暂无小区信息");
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        ToastUtils.showCustomTxtToast(msg);
                        mMvLoad.showError(R.layout.layout_custom_server_error);
                    }
                });
    }

    /**
     * On an empty result mBuildList keeps the state initCell left, which is already cleared. A
     * failure only toasts and leaves the status view on its content.
     */
    private void getAbbBuild(AbbHouseInfoReq req) {
        DasSystemApi.getInstance()
                .getService()
                .getBuild(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<AbbBuildRes>() {
                    @Override
                    public void onResult(AbbBuildRes res) {
                        if (res != null && res.getList() != null && res.getList().size() > 0) {
                            mBuildList.clear();
                            mBuildList.addAll(res.getList());
                        } else {
                            ToastUtils.showCustomTxtToast("暂无楼栋信息");
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }

    /**
     * The unit list follows the same rules as the building list; on a failure or an empty response
     * the unit picker keeps showing "暂无单元信息".
     */
    private void getAbbUnit(AbbHouseInfoReq req) {
        DasSystemApi.getInstance()
                .getService()
                .getUnit(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<AbbUnitRes>() {
                    @Override
                    public void onResult(AbbUnitRes res) {
                        if (res != null && res.getList() != null && res.getList().size() > 0) {
                            mUnitList.clear();
                            mUnitList.addAll(res.getList());
                        } else {
                            ToastUtils.showCustomTxtToast("暂无单元信息");
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }

    /**
     * The room list follows the same rules; it stays empty until a matching response arrives.
     */
    private void getAbbRoom(AbbHouseInfoReq req) {
        DasSystemApi.getInstance()
                .getService()
                .getRoom(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<AbbRoomRes>() {
                    @Override
                    public void onResult(AbbRoomRes res) {
                        if (res != null && res.getList() != null && res.getList().size() > 0) {
                            mRoomList.clear();
                            mRoomList.addAll(res.getList());
                        } else {
                            ToastUtils.showCustomTxtToast("暂无房屋信息");
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }

    /**
     * On success the screen finishes. On failure the form is left as filled so the user can submit
     * again.
     */
    private void submit(AddHouseReq req) {
        DasSystemApi.getInstance()
                .getService()
                .submit(req)
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<Void>() {
                    @Override
                    public void onResult(Void res) {
                        dismissLoading();
                        ToastUtils.showCustomTxtToast("添加成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        dismissLoading();
                        ToastUtils.showCustomTxtToast(msg);
                    }
                });
    }
}
