/*
 * Checks SlidingBackFragment: a slide-back fragment is wrapped in a SlidingPaneLayout whose first
 * child is the shade view and whose second is a FrameLayout, the back key slides it away, and the
 * shade darkens as the slide goes. Without the slide-back flag, only the plain content is shown.
 * setUp builds FSMain for each test, and openReport opens a report through AppNavigator and finds
 * it by the tag "ReportFragment" among MainFragment's children.
 */
package com.drarario.daily;

import static com.drarario.daily.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarario.daily.ui.MainFragment;
import com.drarario.daily.ui.home.ReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidingBackFragmentTest {

	private FSMain main;

	@Before
	public void setUp() {
		main = Robolectric.buildActivity(FSMain.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.resetSingletons();
	}

	private SlidingBackFragment openReport() {
		AppNavigator.openReport(1L);
		idleFor(10);
		return (SlidingBackFragment) MainFragment.getInstance().getChildFragmentManager().findFragmentByTag("ReportFragment");
	}

	/**
	 * Records the slide and opened events in order as text, e.g. "slide 0.5".
	 */
	static class PanelListener extends SlidingPaneLayout.SimplePanelSlideListener {
		final List<String> events = new ArrayList<>();

		@Override
		public void onPanelSlide(View panel, float slideOffset) {
			events.add("slide " + slideOffset);
		}

		@Override
		public void onPanelOpened(View panel) {
			events.add("opened");
		}
	}

	@Test
	public void aPanelSitsInASlidingPaneAndTheBackKeySlidesItAway() {
		SlidingBackFragment panel = openReport();
		SlidingPaneLayout pane = (SlidingPaneLayout) panel.shadeView.getParent();
		// Exactly one view lies between the pane and main_frame.
		assertSame(main.findViewById(R.id.main_frame), ((View) pane.getParent()).getParent());
		assertSame(panel.shadeView, pane.getChildAt(0));
		assertSame(FrameLayout.class, pane.getChildAt(1).getClass());
		PanelListener listener = new PanelListener();
		panel.setPanelListener(listener);

		View decor = main.getWindow().getDecorView();
		// Measuring and laying out the decor at 480 by 800 gives the pane a real width to slide
		// across.
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		main.onBackPressed();
		// Each round advances 16 ms and calls computeScroll to move the slide on; the loop ends
		// when the panel is removed or after 100 rounds, about 1.6 s.
		for (int i = 0; i < 100 && panel.isAdded(); i++) {
			idleFor(16);
			pane.computeScroll();
			idleFor(0);
		}

		assertTrue(listener.events.contains("opened"));
		assertFalse(panel.isAdded());
		// The first back only removes the panel; with no panel left, the second back finishes the
		// activity.
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void theShadeFollowsTheSlide() {
		SlidingBackFragment panel = openReport();
		PanelListener listener = new PanelListener();
		panel.setPanelListener(listener);

		// The shade alpha works out as 128 * (1 - offset): an offset of 0.5 gives 64 and an offset
		// of 0 gives 128.
		panel.onPanelSlide(panel.getView(), 0.5f);
		assertEquals(View.VISIBLE, panel.shadeView.getVisibility());
		assertEquals(Color.argb(64, 0, 0, 0), ((ColorDrawable) panel.shadeView.getBackground()).getColor());
		panel.onPanelSlide(panel.getView(), 0f);
		assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) panel.shadeView.getBackground()).getColor());
		// The fragment forwards each slide to the listener, so its first event is the 0.5 slide.
		assertEquals("slide 0.5", listener.events.get(0));
	}

	@Test
	public void withoutSlideBackThePanelIsItsPlainContent() {
		Bundle args = new Bundle();
		// With KEY_UI_IS_SLIDE_BACK false there is no shade view, and the first child of the root
		// view is a plain FrameLayout.
		args.putBoolean(AppNavigator.KEY_UI_IS_SLIDE_BACK, false);
		ReportFragment panel = new ReportFragment();
		MainFragment.getInstance().showFragmentWithArgs(panel, args);
		idleFor(10);
		assertNull(panel.shadeView);
		assertSame(FrameLayout.class, ((ViewGroup) panel.getView()).getChildAt(0).getClass());
	}
}
