/*
 * A RelativeLayout subclass that adds no behaviour of its own. Each constructor passes its
 * arguments straight to the matching parent constructor, so the view can be inflated from XML or
 * built in code.
 */
package com.drabelio.lockscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ISOFT_LockScreenView extends RelativeLayout {
	public ISOFT_LockScreenView(Context context) {
		super(context);
	}

	public ISOFT_LockScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ISOFT_LockScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The four-argument parent constructor exists only from API 21, so callers must check the
	 * platform level before using this one.
	 */
	@TargetApi(21)
	public ISOFT_LockScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
