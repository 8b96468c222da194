/*
 * Fragment showing one advert image, taken from the advert_data argument in onCreate or from
 * setAdvert. Showing it logs an Action_AD show event and hands an ImageLoader request with a
 * placeholder and failure drawable to the loader. showAdvert runs when the fragment is shown and
 * on each setAdvert call. Clicks on the image go through AdvertClickListener, which reads the
 * package-visible advert and listener fields directly.
 */
package com.drarario.daily.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarario.daily.BaseFragment;
import com.drarario.daily.R;
import com.drarario.daily.api.model.Advert;
import com.drarario.daily.logic.image.ImageLoader;
import com.drarario.daily.logic.image.display.DisplayOptions;
import com.drarario.daily.logic.stats.AnalyticsParams;
import com.drarario.daily.logic.stats.AnalyticsTracker;

public class AdvertFragment extends BaseFragment {
	
	/**
	 * Set through setOnAdvertClickListener; it may stay null, and AdvertClickListener checks for
	 * that.
	 */
	OnAdvertClickListener listener;
	
	/**
	 * Starts as an empty Advert so showAdvert has an object before arguments or setAdvert supply
	 * one.
	 */
	Advert advert = new Advert();
	
	private ImageView advertImage;
	
	public TextView advertTextView;
	
	/**
	 * A single request object is reused and overwritten by every showAdvert call.
	 */
	private ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
	
	private DisplayOptions displayOptions = new DisplayOptions.Builder().showImageOnLoading(R.drawable.cover_default_120)
			.showImageOnFail(R.drawable.cover_default_120).build();
	
	public interface OnAdvertClickListener {
		public void onAdvertClicked();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
		// Arguments replace the default advert only when a Bundle was supplied.
		if (getArguments() != null) {
		    advert = (Advert) getArguments().getSerializable("advert_data");
        }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_advert, null);
		advertImage = (ImageView) view.findViewById(R.id.splash_advert);
		advertTextView = (TextView) view.findViewById(R.id.splash_advert_tv);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void setAdvert(Advert advert) {
		this.advert = advert;
		// Needs the view to exist first: advertImage is null before onCreateView and again after
		// onDestroyView, so the request would carry no view.
		this.showAdvert();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    this.advertImage.setOnClickListener(new AdvertClickListener(this));
    }
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the drawable and dropping the reference lets the advert bitmap be released once
		// the view hierarchy is destroyed, while the fragment itself may live on.
		if (isNonNull(this.advertImage)) {
			this.advertImage.clearAnimation();
			this.advertImage.setImageBitmap(null);
			this.advertImage.setImageDrawable(null);
			this.advertImage = null;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onFragmentShow() {
		this.showAdvert();
	}

	private void showAdvert() {
		AnalyticsTracker.trackEvent("Action_AD", AnalyticsParams.buildShowParams(this.advert.statisticsKey));

		this.imageRequest.type = 1;
		this.imageRequest.url = this.advert.img;
		this.imageRequest.imageView = this.advertImage;
		this.imageRequest.options = this.displayOptions;
		ImageLoader.display(this.getImageContext(), this.imageRequest);
	}
	
	public void setOnAdvertClickListener(OnAdvertClickListener listener) {
		this.listener = listener;
	}
}
