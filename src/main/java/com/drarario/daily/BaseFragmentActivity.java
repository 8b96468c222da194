/*
 * Base activity that keeps isAlive true from onCreate until onDestroy and offers itself through a
 * context field typed BaseFragmentActivity.
 */
package com.drarario.daily;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * True from onCreate to onDestroy
	 */
	public boolean isAlive = false;

	protected final BaseFragmentActivity context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isAlive = true;
	}

	@Override
	protected void onDestroy() {
		isAlive = false;
		super.onDestroy();
	}
}
