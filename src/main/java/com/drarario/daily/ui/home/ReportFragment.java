/*
 * Sliding-back panel whose content view is only an empty FrameLayout; this class reads none of its
 * arguments.
 */
package com.drarario.daily.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarario.daily.SlidingBackFragment;

public class ReportFragment extends SlidingBackFragment {

	@Override
	public View onCreateContentView(ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(getActivity());
	}
}
