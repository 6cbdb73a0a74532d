/*
 * A toolbar that inflates layout_custom_toolbar into itself and keeps references to its icons,
 * texts and message dot, so screens set them through setters or the getters. A click on the left
 * icon goes to onBackListener if one is set, or else finishes the host activity. The second left
 * icon always finishes it. Both casts need the context to be a BaseActivity, or they throw when
 * clicked. The text setters without a color fall back to R.color.black_20.
 */
package com.belvivia.baoli.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.util.DensityUtils;

public class CustomToolbar extends ConstraintLayout {
	private Context mContext;
	private ImageView mIvLeft, mIvLeft2, mIvRight;
	private TextView mTvLeft, mTvTitle, mTvRight1, mTvRight2;
	/**
	 * Public, so it can be set directly or through setOnBackClickListener; null means the default
	 * finish behaviour.
	 */
	public onIvLeftClickListeners onBackListener;
	private View mViewMsgDot;

	public CustomToolbar(Context context) {
		this(context, null);
	}

	public CustomToolbar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toolbar, this, true);

		mIvLeft = view.findViewById(R.id.iv_left_toolbar);
		mIvLeft2 = view.findViewById(R.id.iv_left2_toolbar);
		mTvLeft = view.findViewById(R.id.tv_left_toolbar);
		mTvTitle = view.findViewById(R.id.tv_title_toolbar);
		mTvRight1 = view.findViewById(R.id.tv_right_1_toolbar);
		mTvRight2 = view.findViewById(R.id.tv_right_2_toolbar);
		mIvRight = view.findViewById(R.id.iv_right_toolbar);
		mViewMsgDot = view.findViewById(R.id.view_msg_dot);

		mIvLeft.setOnClickListener(v -> {
			if (onBackListener != null) {
				onBackListener.onBackClick();
			} else {
				((BaseActivity) context).finish();
			}
		});
		mIvLeft2.setOnClickListener(v -> ((BaseActivity) context).finish());
	}

	/**
	 * 设置左边图片
	 *
	 * @param res
	 */
	public void setIvLeftImageResource(int res) {
		mIvLeft.setImageResource(res);
	}

	/**
	 * 设置左边文字显示可见
	 *
	 * @param visible
	 */
	public void setTvLeftVisible(boolean visible) {
		// The left text and the left icon are mutually exclusive: showing one hides the other.
		mTvLeft.setVisibility(visible ? VISIBLE : GONE);
		mIvLeft.setVisibility(visible ? GONE : VISIBLE);
	}

	/**
	 * 设置左边的图片显示可见
	 * @param visible
	 */
	public void setIvLeftVisible(boolean visible) {
		// Only the second left icon is affected; mIvLeft keeps its visibility.
		mIvLeft2.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * 设置左边文字
	 *
	 * @param text
	 */
	public void setTvLeftText(String text) {
		setTvLeftText(text,mContext.getResources().getColor(R.color.black_20));
	}

	public void setTvLeftText(String text, int color) {
		mTvLeft.setText(text);
		mTvLeft.setTextColor(color);
	}

	/**
	 * 设置标题显示内容
	 *
	 * @param text
	 */
	public void setTitle(String text) {
		if (mTvTitle != null) {
			mTvTitle.setText(text);
		}
	}

	/**
	 * 设置右边第一个TextView文字内容
	 *
	 * @param text
	 */
	public void setTvRight1Text(String text) {
		setTvRight1Text(text,mContext.getResources().getColor(R.color.black_20));
	}

	/**
	 * 设置右边第一个TextView的文字内容
	 * @param text
	 * @param textColor
	 */
	public void setTvRight1Text(String text,int textColor) {
		setTvRight1Text(text,textColor,0);
	}
	/**
	 * 设置右边第一个TextView的文字内容
	 * @param text
	 * @param textColor
	 */
	public void setTvRight1Text(String text,int textColor ,int imgRes) {
		mTvRight1.setText(text);
		mTvRight1.setTextColor(textColor);
		// A right-hand drawable with 10dp padding is added only for a positive resource id. With
		// 0, as passed by the shorter overloads, any drawable already set stays in place.
		if (imgRes>0){
			Drawable drawable = getResources().getDrawable(imgRes);
			mTvRight1.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
			mTvRight1.setCompoundDrawablePadding(DensityUtils.dip2px(mContext,10));
		}

	}


	/**
	 * 设置消息的显示
	 *
	 * @param num
	 */
	public void setMsgNum(int num) {
		// Only a dot is shown; the count itself is not displayed, and zero or a negative number
		// hides it.
		mViewMsgDot.setVisibility(num > 0 ? VISIBLE : GONE);
	}

	/**
	 * 设置右边第二个TextView文字内容
	 *
	 * @param text
	 */
	public void setTvRight2Text(String text) {
		setTvRight2Text(text,mContext.getResources().getColor(R.color.black_20));
	}

	/**
	 * 设置右边第二个TextView的文字
	 * @param text
	 * @param textColor
	 */
	public void setTvRight2Text(String text, int textColor) {
		setTvRight2Text(text,textColor,0);
	}


	public void setTvRight2Text(String text, int textColor,int imgRes) {
		mTvRight2.setText(text);
		mTvRight2.setTextColor(textColor);
		// Same rule as the first right text: a positive id adds a right-hand drawable, and 0
		// leaves the existing drawables untouched.
		if (imgRes>0){
			Drawable drawable = getResources().getDrawable(imgRes);
			mTvRight2.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
			mTvRight2.setCompoundDrawablePadding(DensityUtils.dip2px(mContext,10));
		}
	}

	/**
	 * 设置右边第一个TextView的显示
	 *
	 * @param visible
	 */
	public void setTvRight1Visible(boolean visible) {
		mTvRight1.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setTvRight2Visible(boolean visible) {
		mTvRight2.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * 设置右边的ImageView
	 *
	 * @param res
	 */
	public void setRightIvResource(int res) {
		// Setting an image also makes the right icon visible, so no separate visibility call is
		// needed.
		mIvRight.setVisibility(View.VISIBLE);
		mIvRight.setImageResource(res);
	}

	/**
	 * 设置左边图片控件的点击事件
	 *
	 * @param listener
	 */
	public void setOnBackClickListener(onIvLeftClickListeners listener) {
		this.onBackListener = listener;
	}


	public ImageView getIvLeft() {
		return mIvLeft;
	}

	public ImageView getIvLeft2() {
		return mIvLeft2;
	}

	public TextView getTvLeft() {
		return mTvLeft;
	}

	public TextView getTvTitle() {
		return mTvTitle;
	}

	public TextView getTvRight1() {
		return mTvRight1;
	}

	public TextView getTvRight2() {
		return mTvRight2;
	}

	public ImageView getIvRight() {
		return mIvRight;
	}

	public interface onIvLeftClickListeners {
		void onBackClick();
	}

}
