/*
 * Frame layout that onLoadding makes visible and onSuccess sets to GONE, so it then takes no
 * layout space; setOnRetryListener keeps a single listener and replaces any earlier one.
 */
package com.drarario.daily.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Covers the content while it loads
 */
public class LoadStatusContainer extends FrameLayout {

	public interface OnRetryListener {
		public void onRetry();
	}

	private OnRetryListener retryListener;

	public LoadStatusContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRetryListener(OnRetryListener listener) {
		this.retryListener = listener;
	}

	public void onLoadding() {
		setVisibility(VISIBLE);
	}

	public void onSuccess() {
		setVisibility(GONE);
	}
}
