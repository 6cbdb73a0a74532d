/*
 * Connects CallActivity's view fields and click handler to a view tree. The one-argument
 * constructor uses the activity window's decor view as that tree. The two-argument constructor
 * looks up each required id, stores the views in the activity's fields, and routes clicks on the
 * voice box, screenshot, record, lock and hang-up views to onViewClick. unbind is meant to run
 * once: it clears all seven bound fields and the five click listeners, and a second call throws
 * IllegalStateException.
 */
package com.belvivia.baoli.feature.talk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.baoli.R;
import com.belvivia.baoli.view.shadow.ShadowLayout;

public class CallActivity_ViewBinding implements Unbinder {
    private CallActivity target;

    /**
     * These hold the five clickable views so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View ivVoiceView;
    private View ivShotPicView;
    private View ivRecordView;
    private View ivLockView;
    private View btnHangUpView;

    public CallActivity_ViewBinding(com.belvivia.baoli.feature.talk.CallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallActivity_ViewBinding(CallActivity target, View source) {
        this.target = target;

        target.mRemoteLayout = Utils.findRequiredViewAsType(source, R.id.remote_layout, "field 'mRemoteLayout'", LinearLayout.class);
        // iv_voice is both a field and a click target, so it is found once, cast to CheckBox and
        // then given its listener.
        View view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIvVoice' and method 'onViewClick'");
        target.mIvVoice = Utils.castView(view, R.id.iv_voice, "field 'mIvVoice'", CheckBox.class);
        ivVoiceView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // rapid double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRecordTimeLayout = Utils.findRequiredViewAsType(source, R.id.shadow_record, "field 'mRecordTimeLayout'", ShadowLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mShadowContain = Utils.findRequiredViewAsType(source, R.id.shadow_contain, "field 'mShadowContain'", ShadowLayout.class);
        target.mIvRingType = Utils.findRequiredViewAsType(source, R.id.iv_ring_type, "field 'mIvRingType'", ImageView.class);
        target.mTvRingTag = Utils.findRequiredViewAsType(source, R.id.tv_ring_tag, "field 'mTvRingTag'", TextView.class);
        // view1 is reused for each click-only view. Every id must exist in the layout, or
        // findRequiredView throws.
        View view1;

        view1 = Utils.findRequiredView(source, R.id.iv_shot_pic, "method 'onViewClick'");
        ivShotPicView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClick'");
        ivRecordView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.iv_lock, "method 'onViewClick'");
        ivLockView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.btn_hang_up, "method 'onViewClick'");
        btnHangUpView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy is taken before the field is nulled, which lets the null check make a
        // repeated unbind fail fast.
        final com.belvivia.baoli.feature.talk.CallActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRemoteLayout = null;
        target.mIvVoice = null;
        target.mRecordTimeLayout = null;
        target.mTvTime = null;
        target.mShadowContain = null;
        target.mIvRingType = null;
        target.mTvRingTag = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;

        ivShotPicView.setOnClickListener(null);
        ivShotPicView = null;

        ivRecordView.setOnClickListener(null);
        ivRecordView = null;

        ivLockView.setOnClickListener(null);
        ivLockView = null;

        btnHangUpView.setOnClickListener(null);
        btnHangUpView = null;

    }
}
