/*
 * Host fragment for the main screen. It inflates content holding a load-status container and a
 * publish progress bar, and stacks child fragments into the main frame through the
 * AppNavigator.FragmentCallback methods. A MainThreadPoster created in onCreate runs delayed work:
 * a landing-tab sync from options each time the fragment is shown, and the end of the loading
 * state. onDestroy drops its pending posts. The most recently attached instance is reachable
 * statically through a soft reference.
 */
package com.drarario.daily.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.drarario.daily.AppNavigator;
import com.drarario.daily.BaseFragment;
import com.drarario.daily.R;
import com.drarario.daily.logic.MainThreadPoster;
import com.drarario.daily.jazzyviewpager.JazzyViewPager;
import com.drarario.daily.util.Logger;
import com.drarario.daily.view.LoadStatusContainer;
import com.drarario.daily.view.PublishProgressBar;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements AppNavigator.FragmentCallback {

	private static final String TAG = "MainFragment";

	/**
	 * A soft reference, so this static holder does not by itself keep a detached fragment alive.
	 * getInstance returns null before any attach or once the reference is cleared.
	 */
	private static SoftReference<MainFragment> instanceRef;

	public static final String TAB_KEY = "tab";
	public static final int TAB_NONE = -1;
	public static final int TAB_ZERO = 0;
	public static final int TAB_ONE = 1;
	public static final int TAB_TWO = 2;
	public static final int TAB_THREE = 3;
	public static final int TAB_FOUR = 4;
	public static final String INDEX_KEY = "index";
	public static final String VIDEO_KEY = "video";
	/**
	 * Static and shared by all instances; MainTabSyncRunnable rewrites it from the landing-tab
	 * option.
	 */
	public static int currentTab = TAB_ZERO;

	private JazzyViewPager viewPager;

	private MainThreadPoster mainHandler;
	private PublishProgressBar progressBar;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	
	public static MainFragment getInstance() {
		return instanceRef != null ? instanceRef.get() : null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Each attach replaces the reference, so getInstance returns the last attached instance.
		instanceRef = new SoftReference<MainFragment>(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
		// Lives from here until onDestroy, so onFragmentShow checks for null before posting.
		this.mainHandler = new MainThreadPoster();
	}

	@Override
	public View onCreateContentView(ViewGroup container, Bundle savedInstanceState) {
		super.onCreateContentView(container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_main, null);

		this.loadStatus = (LoadStatusContainer) view.findViewById(R.id.loadstatus);
		this.loadStatus.setOnRetryListener(new LoadStatusRetryListener(this));

		this.progressBar = (PublishProgressBar) view.findViewById(R.id.publish_progress_bar);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isNonNull(this.mainHandler)) {
			// Drops pending posts such as a queued MainTabSyncRunnable or HideLoadingRunnable
			// before the reference is released.
			this.mainHandler.removeCallbacksAndMessages(null);
			this.mainHandler = null;
		}
		if (isNonNull(this.fragments)) {
			this.fragments.clear();
			this.fragments = null;
		}
	}

	@Override
	protected void onFragmentShow() {
		if (mainHandler != null) {
			// The tab sync runs 200 ms later, and the runnable rechecks isAlive because the
			// fragment may be gone by then.
			this.mainHandler.postDelayed(new MainTabSyncRunnable(this), 200);
		}
	}

	public void startProgress() {
		if (this.isAlive) {
			this.progressBar.start();
		}
	}

	public void finishProgress() {
		if (this.isAlive) {
			this.progressBar.finish();
		}
	}

	@Override
	public void showFragment(Fragment fragment) {
		this.addFragment(fragment, false, null, false);
	}

	@Override
	public void showFragmentWithArgsAnimated(Fragment fragment, boolean nested, Bundle data) {
		this.addFragment(fragment, true, data, nested);
	}

	@Override
	public void showFragmentWithArgs(Fragment fragment, Bundle data) {
		this.addFragment(fragment, false, data, false);
	}

	public void addFragment(Fragment fragment, boolean animate, Bundle data, boolean nested) {
		// Skipped when the fragment is already added, because adding the same instance to a
		// manager twice throws. A repeated show call on a visible fragment therefore does nothing.
		if (isAlive && fragment != null && !fragment.isAdded()) {
			if (data != null) {
				// Incoming data is merged into any existing arguments, so keys in data overwrite
				// same-named keys already set.
				Bundle args = fragment.getArguments();
				if (args == null) {
					args = new Bundle();
				}
				args.putAll(data);
				fragment.setArguments(args);
			}
			try {
				FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				if (nested) {
					this.applyTransition(transaction);
				}
				// The simple class name serves as both tag and back-stack name, so two fragments
				// of the same class share one tag.
				transaction.add(R.id.main_frame, fragment, fragment.getClass().getSimpleName());
				transaction.addToBackStack(fragment.getClass().getSimpleName());
				// Allowing state loss lets the commit go through after the host state has been
				// saved, though the change may not survive a restore. Any exception is logged and
				// the fragment is simply not shown.
				transaction.commitAllowingStateLoss();
			} catch (Exception e) {
				Logger.e(TAG, e);
			}
		}
	}

	private void showLoadingStatus() {
		this.titleBar.setButtonEnable(false, false);
		this.titleBar.setTitle("加载中...");
		this.loadStatus.onLoadding();
	}

	private void hideLoadingStatus(boolean immediate) {
		this.titleBar.setVisibility(View.INVISIBLE);
		// The title bar turns invisible at once and is fully gone 60 ms later in
		// HideLoadingRunnable, together with the load-status success state.
		this.mainHandler.postDelayed(new HideLoadingRunnable(this), 60);
	}

}
