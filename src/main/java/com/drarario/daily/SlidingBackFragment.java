/*
 * Base fragment that lets the user swipe its screen away. Subclasses supply content through
 * onCreateContentView; when slide-back is on (argument param_ui_is_slide_back, default true),
 * onCreateView wraps that content in a SlidingPaneLayout with a hidden shade view beneath it.
 * Sliding updates the shade and forwards each event to an optional PanelSlideListener; once the
 * pane is fully open, onPanelOpened calls finishFragment. handleBackPress and openPaneOnFinish
 * reuse that path by opening the pane in code.
 */
package com.drarario.daily;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarario.daily.util.Logger;

public abstract class SlidingBackFragment extends BaseFragment implements SlidingPaneLayout.PanelSlideListener {

	private static final String TAG = SlidingBackFragment.class.getSimpleName();

	private static final int MAX_SHADE_ALPHA = 128;

	protected View shadeView;

	private SlidingPaneLayout slidingPane;

	private SlidingPaneLayout.PanelSlideListener panelListener;

	private boolean pendingOpen = false;

	private int state = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// Without arguments slideBackEnabled keeps the value BaseFragment gives it.
			slideBackEnabled = args.getBoolean("param_ui_is_slide_back", true);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View innerView = null;
		final String className = getClass().getSimpleName();

		Logger.debug(TAG, className + " - " + "SlidingBack -> " + slideBackEnabled);
		innerView = onCreateContentView(container, savedInstanceState);

		if (slideBackEnabled) {
			slidingPane = new SlidingPaneLayout(getActivity());
			slidingPane.setPanelSlideListener(this);
			// A transparent fade colour stops the pane from tinting the content as it slides.
			slidingPane.setSliderFadeColor(0x00000000);

			shadeView = new View(getActivity());
			ViewGroup.LayoutParams shadeLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Starts opaque grey (0xFF888888); onPanelSlide replaces it with translucent black.
			shadeView.setBackgroundColor(0xFF << 24 | 0x88 << 16 | 0x88 << 8 | 0x88);

			shadeView.setVisibility(View.GONE);
			// Added first, so the shade is the lower pane and the content, added next, is the one
			// that slides.
			slidingPane.addView(shadeView, shadeLp);

			slidingPane.addView(innerView);
			Logger.debug(className, "onCreateView");
			return slidingPane;
		} else {

			return innerView;
		}
	}

	@Override
	public View onCreateContentView(ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.debug(getClass().getSimpleName(), "onViewCreated");
	}

	public void setPanelListener(SlidingPaneLayout.PanelSlideListener panelListener) {
		this.panelListener = panelListener;
	}

	public void handleBackPress() {
		final String className = getClass().getSimpleName();
		Logger.debug(className, "onBackPressed");
		// Relies on slidingPane, which exists only with slide-back enabled and until
		// onDestroyView.
		slidingPane.openPane();
	}

	@Override
	public void onDestroyView() {
		// Dropping these references lets the destroyed views be collected while the fragment
		// instance lives on.
		super.onDestroyView();
		if (isNonNull(slidingPane)) {
			slidingPane = null;
		}
		if (isNonNull(panelListener)) {
			panelListener = null;
		}
		if (isNonNull(shadeView)) {
			shadeView = null;
		}
	}

	public void openPaneOnFinish() {
		final String className = getClass().getSimpleName();
		Logger.debug(className, "finish");
		slidingPane.openPane();
	}

	@Override
	public void onPanelOpened(View panel) {
		final String className = getClass().getSimpleName();
		Logger.debug(className, "onPanelOpened");
		if (panelListener != null) {
			panelListener.onPanelOpened(panel);
		}
		// Fully open means the content was slid away, so the fragment closes itself.
		finishFragment();
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
		final String className = getClass().getSimpleName();
		Logger.debug(className, "onPanelSlide");

		// shade fades out as the pane slides open
		int shadeAlpha = (int) (MAX_SHADE_ALPHA - MAX_SHADE_ALPHA * slideOffset);
		// The offset runs from 0 to 1, so alpha goes from 128 down to 0; at 0.5 it is 64.
		if (shadeView != null) {
			shadeView.setVisibility(View.VISIBLE);
			shadeView.setBackgroundColor(Color.argb(shadeAlpha, 0x00, 0x00, 0x00));
		}
		if (panelListener != null) {
			panelListener.onPanelSlide(panel, slideOffset);
		}
	}

	@Override
	public void onPanelClosed(View panel) {
		final String className = getClass().getSimpleName();
		Logger.debug(className, "onPanelSlide");
		if (panelListener != null) {
			panelListener.onPanelClosed(panel);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
