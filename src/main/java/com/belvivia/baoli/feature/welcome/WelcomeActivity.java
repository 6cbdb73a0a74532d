/*
 * Splash screen that, when SharePreferenceUtil.getPrivacy() is true, shows PrivacyDialog and waits
 * for it to be dismissed, then posts an init event and after 400 ms starts MainActivity and
 * finishes itself. A logged-in user also gets a token refresh started on the way out.
 */
package com.belvivia.baoli.feature.welcome;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvivia.baoli.MainActivity;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.MyApplicationInitEvent;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.belvivia.baoli.view.dialog.PrivacyDialog;
import com.gyf.immersionbar.ImmersionBar;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    private RefreshTokenPresent mPresentRefreshToken;

    /**
     * Bound to the looper of the thread that creates the activity, so the delayed step runs on the
     * UI thread; onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        mPresentRefreshToken = new RefreshTokenPresent();
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        if (SharePreferenceUtil.getPrivacy()) {
            PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
            privacyDialog.showDialog(0.85f);
            // Any dismissal, however it happens, continues to the next screen.
            privacyDialog.setOnDismissListener(dialog -> gotoNext());
        } else {
            gotoNext();
        }
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).init();
    }

    private void gotoNext() {
        RxBus.getInstance().post(new MyApplicationInitEvent());

        mHandler.postDelayed(() -> {
            if (UserManager.getInstance().isLogin()) {
                mPresentRefreshToken.refreshToken();
            }
            MainActivity.start(mContext);
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            finish();
        }, 400);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 400 ms step so a destroyed activity does not start MainActivity or
        // call finish().
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
