/*
 * Inflates the splash layout and, once its view exists, schedules a SplashStartRunnable on a
 * MainThreadPoster for one second later. startSplash calls the skip listener only while the
 * isAlive flag is set and a listener has been given. The poster is detached when the view is
 * destroyed.
 */
package com.drarario.daily.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drarario.daily.BaseFragment;
import com.drarario.daily.R;
import com.drarario.daily.logic.MainThreadPoster;

/**
 * Shows the splash for a short while, then tells the skip listener
 */
public class SplashFragment extends BaseFragment {

	private static final long SPLASH_MILLIS = 1000L;

	public interface OnSplashSkipListener {
		public void onSkip();
	}

	private OnSplashSkipListener listener;

	private MainThreadPoster handler = new MainThreadPoster();

	public void setSkipListener(OnSplashSkipListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateContentView(ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_splash, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		handler.postDelayed(new SplashStartRunnable(this), SPLASH_MILLIS);
	}

	@Override
	public void onDestroyView() {
		handler.detach(null);
		super.onDestroyView();
	}

	void startSplash() {
		// With no listener set, or once the fragment is no longer alive, the call does nothing.
		if (isAlive && listener != null) {
			listener.onSkip();
		}
	}
}
