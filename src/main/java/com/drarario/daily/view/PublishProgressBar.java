/*
 * Progress bar that start shows and finish sets to GONE, so it leaves the layout instead of only
 * turning invisible.
 */
package com.drarario.daily.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Shows while a post is published
 */
public class PublishProgressBar extends ProgressBar {

	public PublishProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start() {
		setVisibility(VISIBLE);
	}

	public void finish() {
		setVisibility(GONE);
	}
}
