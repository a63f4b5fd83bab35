package com.welrerio.haier.refrigerator.ui.activity.health;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galdarix.uhome.appliance.R;

public class ClearEditText extends AppCompatEditText {

	private final String	  TAG				 = "MyEditText";

	private static final int  DRAWABLE_RIGHT	 = 2;
	private Drawable		  dRight;
	private Drawable		  dLeft;
	private Rect			  rBounds;

	public ClearEditText(Context context) {
		super(context);
		initEditText();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initEditText();
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initEditText();
	}

	private void initEditText() {
		setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_clear_zhenwei, 0);
		setEditTextDrawable();
		addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				setEditTextDrawable();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * 设置删除图片
	 */
	public void setEditTextDrawable() {
		if (getText().toString().length() == 0) {
			setCompoundDrawables(dLeft, null, null, null);
		} else {
			setCompoundDrawables(dLeft, null, dRight, null);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (dRight == null) {
			setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_clear_zhenwei, 0);
			setEditTextDrawable();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		dRight = null;
		rBounds = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
			if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
				setText("");
				setEditTextDrawable();
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		if (right != null) {
			dRight = right;
		}
		if (left != null) {
			dLeft = left;
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}
}
