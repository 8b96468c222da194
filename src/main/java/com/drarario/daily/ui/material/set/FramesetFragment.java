/*
 * Sliding-back panel whose content is an empty FrameLayout made on the host activity; it reads no
 * arguments itself.
 */
package com.drarario.daily.ui.material.set;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarario.daily.SlidingBackFragment;

public class FramesetFragment extends SlidingBackFragment {

	@Override
	public View onCreateContentView(ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(getActivity());
	}
}
