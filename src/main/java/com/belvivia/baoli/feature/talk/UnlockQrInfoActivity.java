/*
 * Shows a QR image next to a device's address and type, all passed in by the caller through start.
 * start puts the image location under the URL key and the address and type under their own keys.
 * initViewAfter reads them back, loads the image through ImageLoadUtil.loadImageNoCache and fills
 * the text views.
 */
package com.belvivia.baoli.feature.talk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.util.ImageLoadUtil;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.CustomToolbar;

public class UnlockQrInfoActivity extends BaseActivity {

    /**
     * Intent key for the image location; UnlockQRActivity passes a local file path under it.
     */
    public static final String URL = "url";
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.tv_type)
    TextView mTvType;

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        String url = getIntent().getStringExtra(URL);
        // With no URL extra, the image view keeps whatever the layout sets.
        if (!TextUtils.isEmpty(url)) {
            ImageLoadUtil.loadImageNoCache(mIvQr, url);
        }
        String deviseAddress = getIntent().getStringExtra("device_address");
        String deviceType = getIntent().getStringExtra("device_type");
        // The address is shown in the name view.
        mTvName.setText(deviseAddress);
        mTvType.setText(deviceType);
    }

    @Override
    protected void buildToolbar() {
        super.buildToolbar();
        mToolbar.setTitle("二维码开锁");
        // Sets the share icon and its click toast, then hides the icon with GONE, so the listener
        // cannot be reached while it stays hidden.
        mToolbar.setRightIvResource(R.mipmap.ic_share);
        mToolbar.getIvRight().setVisibility(View.GONE);
        mToolbar.getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showCustomTxtToast("share");
            }
        });
    }

    /**
     * The second parameter goes under URL and is loaded as an image, not shown as text.
     */
    public static void start(Context context, String unlockPwd, String address, String type) {
        Intent intent = new Intent(context, UnlockQrInfoActivity.class);
        intent.putExtra(URL, unlockPwd);
        intent.putExtra("device_address", address);
        intent.putExtra("device_type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_qr_info;
    }
}
