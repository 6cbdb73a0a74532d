/*
 * Shows the feedback screen with a toolbar title. A tap on the add button shows the loading
 * indicator, and 500 ms later it dismisses the indicator, shows a success toast and finishes the
 * screen.
 */
package com.belvivia.baoli.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;

public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("意见反馈");
    }

    @OnClick(R.id.btn_add)
    void submit(){
        showLoading();
        // A no-argument Handler uses the current thread's Looper; submit runs from a click on the
        // main thread, so the delayed block runs there too.
        new Handler().postDelayed(() -> {
            dismissLoading();
            ToastUtils.showCustomTxtToast("提交成功");
            finish();
        }, 500);
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, SuggestionActivity.class));
    }
}
