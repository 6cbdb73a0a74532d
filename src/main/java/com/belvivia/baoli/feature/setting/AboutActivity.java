/*
 * Displays the about screen with the app version, an update check, and a build-type switch that
 * appears after repeated QR-code taps. initViewAfter fills in the version text, ticks the radio
 * button that matches the stored build type, and only then attaches the change listener. That
 * listener saves the new type, clears the user info and exits the app.
 */
package com.belvivia.baoli.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.baoli.MyApplication;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.ActivityManager;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.feature.appupdate.UpdateUtil;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.belvivia.baoli.util.SystemUtil;
import com.belvivia.baoli.view.CustomToolbar;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.rg_build_type)
    RadioGroup mRg;
    @BindView(R.id.rb_release)
    AppCompatRadioButton mRbRelease;
    @BindView(R.id.rb_test)
    AppCompatRadioButton mRbTest;
    @BindView(R.id.rb_debug)
    AppCompatRadioButton mRbDebug;
    @BindView(R.id.rb_pre_release)
    AppCompatRadioButton mRbPreRelease;
    /**
     * Selects the format of the version label and gates the QR-code tap counter. It is not
     * reassigned in this class, so the value 2 keeps both the suffixed label and the counter
     * active.
     */
    private int type = 2;
    private int mClickNum;

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        if (type == 0) {
            mTvVersionName.setText(MyApplication.getVersionName());
        } else {
            mTvVersionName.setText(MyApplication.getVersionName() + " (12201600)");
        }

        // Stored values 0, 1 and 2 map to release, test and debug. The value 3 and any other value
        // fall through to pre-release.
        int buildType = SharePreferenceUtil.getBuildType();
        if (buildType == 0) {
            mRbRelease.setChecked(true);
        } else if (buildType == 1) {
            mRbTest.setChecked(true);
        } else if (buildType == 2) {
            mRbDebug.setChecked(true);
        } else {
            mRbPreRelease.setChecked(true);
        }
        // The listener is attached after the initial check so that restoring the saved choice does
        // not itself save the type and exit.
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_release:
                    SharePreferenceUtil.setBuildType(0);
                    break;
                case R.id.rb_test:
                    SharePreferenceUtil.setBuildType(1);
                    break;
                case R.id.rb_debug:
                    SharePreferenceUtil.setBuildType(2);
                    break;
                case R.id.rb_pre_release:
                    SharePreferenceUtil.setBuildType(3);
                    break;
                default:
                    break;
            }
            // After the build type switches, the stored user info is cleared. One second later, a
            // Handler on the current thread closes the app through ActivityManager.AppExit.
            UserManager.getInstance().clearUserInfo();
            new Handler().postDelayed(() -> ActivityManager.AppExit(this), 1000);
        });
    }


    @OnClick({R.id.ll_check_update, R.id.iv_qr_code})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_update:
                UpdateUtil.getInstance().update(this, false, true);
                break;
            case R.id.iv_qr_code:
                // In a non-debug build with type 0, the taps are ignored. Otherwise the fourth
                // tap, and every later one, shows the radio group.
                if (!SystemUtil.isDebugMode(mContext) && type == 0) {
                    return;
                }
                mClickNum += 1;
                if (mClickNum > 3) {
                    mRg.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("关于我们");

    }

    public static void start(Context from) {
        Intent intent = new Intent(from, AboutActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
