/*
 * Dialog that cannot be cancelled and shows a privacy notice whose trailing policy title links to
 * PrivacyActivity. Agreeing saves the privacy flag and dismisses the dialog. Disagreeing sends the
 * user to the home screen, saves nothing and leaves the dialog showing.
 */
package com.belvivia.baoli.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvivia.baoli.R;
import com.belvivia.baoli.feature.welcome.PrivacyActivity;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.belvivia.baoli.view.dialog.base.BaseDasDialog;

public class PrivacyDialog extends BaseDasDialog {

    public PrivacyDialog(Context context) {
        super(context);
        // Back presses and outside taps cannot close it, so the agree button is the dialog's own
        // way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null);
        setContentView(view);

        TextView tvPrivacy = view.findViewById(R.id.tv_privacy);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读《隐私政策》");

        // Attached below to offsets 65 to 71 (end exclusive). These cover exactly the last six
        // characters of the 71-character text, the bracketed policy title, so any edit to the
        // sentence before it must move these offsets too.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.theme_color));//设置文字颜色
                ds.setUnderlineText(true);//设置下划线
            }
        };

        //为《隐私政策》添加点击事件
        builder.setSpan(clickableSpan, 65, 71, 0);

        //添加点击事件必须设置
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(builder, TextView.BufferType.SPANNABLE);

        //同意
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            SharePreferenceUtil.savePrivacy(false);
            dismiss();
        });
        //不同意
        view.findViewById(R.id.tv_un_agree).setOnClickListener(v -> {
            // Only opens the home screen. The dialog is not dismissed and no choice is saved, so
            // the notice is still there when the user comes back.
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME);
            mContext.startActivity(launcherIntent);
        });
    }

}
