/*
 * A ViewPager with only the context-and-attributes constructor, the one layout inflation calls,
 * passed straight to the superclass.
 */
package com.drarario.daily.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class JazzyViewPager extends ViewPager {

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
