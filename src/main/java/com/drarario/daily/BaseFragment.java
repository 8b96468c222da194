/*
 * Base fragment: onCreateView keeps the inflater, takes its view from onCreateContentView and sets
 * isAlive until onDestroyView, while onResume calls onFragmentShow only when the user-visible hint
 * is set. It can also remove itself and apply a set of horizontal slide animations.
 */
package com.drarario.daily;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarario.daily.view.LoadStatusContainer;
import com.drarario.daily.view.TitleBar;

public class BaseFragment extends Fragment {

	/**
	 * True while the fragment's view is alive
	 */
	public boolean isAlive = false;

	public boolean needLoadData = true;

	/**
	 * Read by FSMain.onBackPressed: when true on a SlidingBackFragment, back goes to its
	 * handleBackPress instead of plain removal.
	 */
	public boolean slideBackEnabled = true;

	public LayoutInflater inflater;

	public View contentView;

	public TitleBar titleBar;

	public LoadStatusContainer loadStatus;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		contentView = onCreateContentView(container, savedInstanceState);
		isAlive = true;
		return contentView;
	}

	public View onCreateContentView(ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The hint is true by default; a fragment whose hint was set false, as pagers do for pages
		// off screen, skips onFragmentShow.
		if (getUserVisibleHint()) {
			onFragmentShow();
		}
	}

	@Override
	public void onDestroyView() {
		isAlive = false;
		super.onDestroyView();
	}

	/**
	 * Called when the fragment shows to the user
	 */
	protected void onFragmentShow() {
	}

	public void loadApiData() {
	}

	public boolean isNonNull(Object object) {
		return object != null;
	}

	public void finishFragment() {
		FragmentManager manager = getFragmentManager();
		if (manager != null) {
			// commitAllowingStateLoss lets the removal run after state is saved, where commit
			// would throw.
			manager.beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}

	public void applyTransition(FragmentTransaction transaction) {
		transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
				R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	public Context getImageContext() {
		return getActivity();
	}
}
