/*
 * Full-screen dialog-style activity that tells the user their session must end, showing a title
 * passed in the intent. Confirming opens the login screen, clears the stored user info and posts
 * an IndexRefreshEvent. After 500 ms it finishes every activity except the main and login ones,
 * then closes itself. The back key does nothing, so the confirm button is the only way out.
 */
package com.belvivia.baoli.feature.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvivia.baoli.MainActivity;
import com.belvivia.baoli.R;
import com.belvivia.baoli.base.ActivityManager;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.IndexRefreshEvent;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.StringUtils;

public class TokenChangeTipDialogActivity extends Activity {
	private static final String TITLE = "title";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_token_change_tip_dialog);
		// Stretches the window to fill the screen in both directions.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		String title = getIntent().getStringExtra(TITLE);
		((TextView) findViewById(R.id.tv_title)).setText(StringUtils.notNull(title));
		// Login is started before the user info is cleared; the other screens are closed later, in
		// the delayed step.
		findViewById(R.id.tv_sure).setOnClickListener(view -> {
			LoginActivity  .start(this);
			UserManager.getInstance().clearUserInfo();
			RxBus.getInstance().post(new IndexRefreshEvent());
			//延迟关闭除主页和登录页外的其他页面
			new Handler().postDelayed(()->{
				ActivityManager.finishOtherAllActivity(MainActivity.class, LoginActivity.class);
				finish();
			}, 500);
		});
	}

	@Override
	public void onBackPressed(){

	}

	/**
	 * title may be null; onCreate shows it through StringUtils.notNull.
	 */
	public static void start(Context context, String title) {
		Intent intent = new Intent(context, TokenChangeTipDialogActivity.class);
		intent.putExtra(TITLE, title);
		context.startActivity(intent);
	}
}
