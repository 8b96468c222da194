/*
 * Runnable that starts the splash sequence of the given SplashFragment when it runs.
 */
package com.drarario.daily.ui;

class SplashStartRunnable implements Runnable {
	
	final SplashFragment fragment;
	
	SplashStartRunnable(SplashFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.startSplash();
	}

}
