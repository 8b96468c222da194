package com.drarario.daily;

import android.os.Bundle;
import android.os.Handler;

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

	void refreshContent() {
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, new MainFragment())
				.commitAllowingStateLoss();
	}
}
