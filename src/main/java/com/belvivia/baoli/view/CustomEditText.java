/*
 * An EditText that limits what can be typed and can show a clear icon on its right side. The
 * constructor reads the max length and the delete flag from XML, then init() installs the input
 * filters, sizes the icon and registers the view as its own text watcher and focus listener. The
 * icon shows only while the field has text, has focus and showDelete is true. onTouchEvent clears
 * the text on a tap over the icon's area, and onTextChanged then hides the icon again.
 */
package com.belvivia.baoli.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.belvivia.baoli.R;
import com.belvivia.baoli.util.DensityUtils;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEditText extends AppCompatEditText implements TextWatcher, OnFocusChangeListener {
	
	/**
	 * 删除按钮的引用
	 */
	private Drawable mClearDrawable;
	/**
	 * Maximum number of characters; 20 unless the XML gives another value. It is read before
	 * init(), so the length filter always gets the final value.
	 */
	private int length = 20;
	/**
	 * Set only from XML; defaults to false, and while false the clear icon never appears.
	 */
	private boolean showDelete;

	public CustomEditText(Context context) {
		this(context, null);
	}
	public CustomEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = null;
		if (attrs != null) {
			a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
		}
		if (a != null) {
			// Indices 0 and 1 follow the attribute order in R.styleable.CustomEditText: max length
			// first, then the delete flag.
			length = a.getInteger(0, 20);
			showDelete = a.getBoolean(1, false);
			a.recycle();
		}
		init();
	}

	private void init() {
		// 设置edittext的过滤规则与输入长度
		setFilter();
		// 获取EditText的DrawableRight
		mClearDrawable = getCompoundDrawables()[2];
		// 如果为空，给定一个默认值
		if (mClearDrawable == null) {
			mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_delete);
		}
		if (mClearDrawable != null) {
			// setCompoundDrawables does not size drawables, so explicit 16dp bounds are needed or
			// the icon would draw with zero size.
			mClearDrawable.setBounds(0, 0, DensityUtils.dp2px(16), DensityUtils.dp2px(16));
		}
		setClearIconVisible(false);
		addTextChangedListener(this);
		setOnFocusChangeListener(this);
	}

	private void setFilter() {
		// Two filters run in order. The first rejects the whole inserted chunk if any of its
		// characters matches the negated character class: returning "" drops the insertion, and
		// returning null keeps it unchanged. The second caps the total length at `length`.
		setFilters(new InputFilter[]{new InputFilter() {
			Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_/^([\\p{P}])*$/u/\\n/\\s]");

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				Matcher matcher = pattern.matcher(source);
				if (matcher.find()) {
					return "";
				}
				return null;
			}
		}, new InputFilter.LengthFilter(length),});
	}

	/**
	 * 设置clear图标的显示
	 */
	public void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		// Only the right slot is replaced; left, top and bottom drawables are kept as they are.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tap area runs from the icon's left edge (width minus total right padding) to the
		// inner edge of the plain right padding. For example, with width 300, totalPaddingRight 58
		// and paddingRight 10, a release at x between 242 and 290 clears the text.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 当抬起的位置在 EditText的宽度- BitmapDrawable的宽度之间，我们就将文本清空
			// event.getX() 获取相对应view的x坐标，而getRight()是获取相对于父布局的x坐标。
			boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));

			// The right drawable is non-null only while the icon is shown, so taps on a hidden
			// icon leave the text alone.
			if (getCompoundDrawables()[2] != null && touchable) {
				this.setText("");
			}
		}
		// The event is always passed on, so normal cursor and focus handling still runs after a
		// clear.
		return super.onTouchEvent(event);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// Clearing the text lands here with length 0, which hides the icon.
		setClearIconVisible(text.length() > 0 && showDelete && hasFocus());
	}

	@Override
	public void afterTextChanged(Editable text) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// requireNonNull throws if getText() returns null.
			setClearIconVisible(Objects.requireNonNull(getText()).length() > 0 && showDelete);
		} else {
			setClearIconVisible(false);
		}
	}
}
