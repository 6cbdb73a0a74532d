/*
 * 随机密码开锁 screen. It shows a random unlock password with one character per cell in a horizontal
 * list, and under it the device address and type. The start method puts all three values into
 * intent extras, and initViewAfter reads them back by the same keys when the screen is built. The
 * toolbar gets a title and a share icon, and that icon is hidden.
 */
package com.belvivia.baoli.feature.talk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.talk.adapter.UnLockPwdAdapter;
import com.belvivia.baoli.util.CheckUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机密码开锁
 */
public class UnlockRandomInfoActivity extends BaseActivity {

    /**
     * The keys written here must match the ones read in initViewAfter: PWD for the password, plus
     * the literal device_address and device_type keys.
     */
    public static void start(Context context, String pwd, String deviceAddress, String deviceType) {
        Intent intent = new Intent(context, UnlockRandomInfoActivity.class);
        intent.putExtra(PWD, pwd);
        intent.putExtra("device_address", deviceAddress);
        intent.putExtra("device_type", deviceType);
        context.startActivity(intent);
    }

    public static final String PWD = "pwd";
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rv_pwd)
    RecyclerView mRvPwd;
    @BindView(R.id.tv_type)
    TextView mTvType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_pwd_info;
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        String pwd = getIntent().getStringExtra(PWD);
        if (!TextUtils.isEmpty(pwd)) {
            List<String> strings = new ArrayList<>();
            // Only the first six characters are shown. For example, "A1B2C3D" yields cells
            // A,1,B,2,C,3, while "12345" yields an empty list, so the adapter is set but shows no
            // cells. A null or empty password skips the list setup entirely.
            if (!CheckUtils.isNullOrEmpty(pwd) && pwd.length() > 5) {
                strings.add(pwd.charAt(0) + "");
                strings.add(pwd.charAt(1) + "");
                strings.add(pwd.charAt(2) + "");
                strings.add(pwd.charAt(3) + "");
                strings.add(pwd.charAt(4) + "");
                strings.add(pwd.charAt(5) + "");
            }

            UnLockPwdAdapter unLockPwdAdapter = new UnLockPwdAdapter(strings);

            // With a horizontal layout the cells sit in a row, and UnLockPwdAdapter sizes each one
            // to a sixth of the available width.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRvPwd.setLayoutManager(layoutManager);
            mRvPwd.setAdapter(unLockPwdAdapter);

        }
        String deviceAddress = getIntent().getStringExtra("device_address");
        String deviceType = getIntent().getStringExtra("device_type");
        // The name label shows the device address. A missing extra gives null, and the label is
        // set from it.
        mTvName.setText(deviceAddress);
        mTvType.setText(deviceType);
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("随机密码开锁");
        mToolbar.setRightIvResource(R.mipmap.ic_share);
        // The icon is hidden right after it is set, so its toast listener fires only if the icon
        // is shown again.
        mToolbar.getIvRight().setVisibility(View.GONE);
        mToolbar.getIvRight().setOnClickListener(v -> ToastUtils.showCustomTxtToast("share"));
    }
}
