/*
 * Main activity: onCreate puts a new MainFragment in the content area, runs a LoginStateInitTask
 * in the background and registers a SexSettingListener with SettingManager, which onDestroy
 * unregisters. onResume sets resumeFlag and posts a ResumeFlagResetRunnable for 500 ms later. Back
 * goes first to the live BaseFragment shown in MainFragment's main_frame.
 */
package com.drarario.daily;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.drarario.daily.logic.setting.SettingManager;
import com.drarario.daily.logic.task.TaskExecutor;
import com.drarario.daily.ui.MainFragment;

/**
 * Main screen, showing the MainFragment
 */
public class FSMain extends BaseFragmentActivity {

	public static final String TAG = FSMain.class.getSimpleName();

	boolean resumeFlag = false;

	Handler handler = new Handler();

	private SexSettingListener settingListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refreshContent();
		TaskExecutor.execute(new LoginStateInitTask(this));
		settingListener = new SexSettingListener(this);
		SettingManager.getInstance().registerListener(settingListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeFlag = true;
		handler.postDelayed(new ResumeFlagResetRunnable(this), 500L);
	}

	@Override
	protected void onDestroy() {
		SettingManager.getInstance().unregisterListener(settingListener);
		super.onDestroy();
	}

	/**
	 * Back closes the panel shown on top of the main screen's main_frame, else the screen.
	 */
	@Override
	public void onBackPressed() {
		Fragment main = getSupportFragmentManager().findFragmentById(android.R.id.content);
		// Stays null unless the content fragment is a live MainFragment.
		Fragment top = main instanceof MainFragment && ((MainFragment) main).isAlive
				? main.getChildFragmentManager().findFragmentById(R.id.main_frame) : null;
		// With no live BaseFragment on top, back falls to the activity's default handling.
		if (!(top instanceof BaseFragment) || !((BaseFragment) top).isAlive) {
			super.onBackPressed();
		} else if (((BaseFragment) top).slideBackEnabled && top instanceof SlidingBackFragment) {
			((SlidingBackFragment) top).handleBackPress();
		} else {
			((BaseFragment) top).finishFragment();
		}
	}

	void refreshContent() {
		// replace drops whatever fragment held the content area, so each call starts a fresh
		// MainFragment.
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, new MainFragment())
				.commitAllowingStateLoss();
	}
}
