/*
 * Launch screen that shows a splash fragment and an advert fragment in two stacked containers,
 * then hands off to the camera screen. onCreate either finishes at once or sets the layout, starts
 * the advert request, adds both fragments and wires their listeners, in that order, because
 * bindCallbacks uses the fragments that initFragments creates. switchContainers shows one
 * container, queues MSG_SHOW_ADVERT and arms a timeout. enterMain opens the camera and finishes,
 * and onResume repeats that when a jump was left pending.
 */
package com.drarario.daily;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.drarario.daily.api.DailyApi;
import com.drarario.daily.api.model.Advert;
import com.drarario.daily.logic.MainThreadPoster;
import com.drarario.daily.ui.AdvertFragment;
import com.drarario.daily.ui.SplashFragment;
import com.drarario.daily.ui.camera.Configuration;
import com.drarario.daily.util.Logger;

public class FSplashActivity extends BaseFragmentActivity {

	private static final String TAG = FSplashActivity.class.getSimpleName();

	public static final String ADVERT_DATA_KEY = "advert_data";

	private MainThreadPoster mainHandler;

	/**
	 * fragment containers
	 */
	private FrameLayout mainContainer;

	private FrameLayout advertContainer;

	/**
	 * fragments
	 */
	SplashFragment splashFragment;

	AdvertFragment advertFragment;

	Advert advert = new Advert();

	int skipCount = 0;

	/**
	 * When set, the next onResume goes straight to enterMain.
	 */
	boolean pendingJump = false;

	Handler delayHandler = new Handler();

	static final int MSG_SHOW_ADVERT = 1;

	Handler msgHandler = new SplashHandler(this);

	Runnable advertTimeout = new SplashTimeoutTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean exit = false;
		// A non-root activity reached by the launcher MAIN intent means the app task already
		// exists, so the splash finishes instead of stacking a second copy.
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
				exit = true;
			}
		}
		if (exit) {
			finish();
		} else {
			setContentView(R.layout.activity_splash);
			mainHandler = new MainThreadPoster();
			// 加载广告
			loadAdvert();

			initFragments();

			bindCallbacks();
		}

	}

	private void initFragments() {
		mainContainer = (FrameLayout) findViewById(R.id.main_container);
		advertContainer = (FrameLayout) findViewById(R.id.main_advert_container);

		try {
			splashFragment = new SplashFragment();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.replace(R.id.main_container, splashFragment);
			// commitAllowingStateLoss does not throw if the state was already saved; the change
			// may simply not survive a restore.
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			Logger.error(TAG, e);
		}

		Bundle args = new Bundle();
		// Passes the advert field under ADVERT_DATA_KEY; at this point it may still be the empty
		// Advert created with the field.
		args.putSerializable(ADVERT_DATA_KEY, advert);
		try {
			advertFragment = new AdvertFragment();
			advertFragment.setArguments(args);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.replace(R.id.main_advert_container, advertFragment);
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			Logger.error(TAG, e);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingJump) {
			enterMain();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "onDestroy");
		// mainHandler stays null on the early-finish path, hence the check.
		if (mainHandler != null) {
			mainHandler.detach(null);
			mainHandler = null;
		}
	}

	@Override
	public void onBackPressed() {
		// 屏蔽back键
	}

	public void bindCallbacks() {
		splashFragment.setSkipListener(new SplashSkipListener(this));

		advertFragment.setOnAdvertClickListener(new AdvertClickListener(this));
	}

	public interface AdvertCallback {

		void onAdvert(Advert advert);
	}

	void switchContainers(boolean first) {
		mainContainer.setVisibility(first ? View.VISIBLE : View.GONE);
		advertContainer.setVisibility(first ? View.GONE : View.VISIBLE);
		// A delay of 0 still queues the message, so it is handled on a later pass of the handler's
		// looper, not inline.
		msgHandler.sendEmptyMessageDelayed(MSG_SHOW_ADVERT, 0);
		// advert.time is in seconds: a value of 3 fires advertTimeout 3000 ms later.
		delayHandler.postDelayed(advertTimeout, advert.time * 1000);
	}

	final void enterMain() {
		Configuration configuration = AppNavigator.buildDefaultConfiguration();
		AppNavigator.openCameraWithMaterials(context, null, true, configuration);
		// Finishing removes the splash so that back from the camera screen does not return here.
		finish();
	}

	private void loadAdvert() {
		fetchAdvert(new AdvertLoadCallback(this));
	}

	private void fetchAdvert(final AdvertCallback callback) {
		requestAdvert(callback);
	}

	private void requestAdvert(final AdvertCallback callback) {
		final String cacheId = "";
		DailyApi.getLoadPageAdvert(cacheId, new AdvertResultCallback(this, callback));
	}

}
