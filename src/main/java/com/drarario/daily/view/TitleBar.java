package com.drarario.daily.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title bar of a screen, with no buttons here
 */
public class TitleBar extends TextView {

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitle(String title) {
		setText(title);
	}

	/**
	 * Has no effect; this bar has no buttons to enable.
	 */
	public void setButtonEnable(boolean left, boolean right) {
	}
}
