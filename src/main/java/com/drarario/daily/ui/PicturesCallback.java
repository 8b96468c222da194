/*
 * Turns a fetched list of post picture paths into selected PhotoModel entries and opens the photo
 * preview at the position parsed from the link. A missing result or list, an empty list or a
 * network error each show a toast instead, using the activity captured when the request was made.
 */
package com.drarario.daily.ui;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.drarario.daily.AppNavigator;
import com.drarario.daily.R;
import com.drarario.daily.ToastUtils;
import com.drarario.daily.api.model.PicturesResult;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.api.request.ResultCallback;
import com.drarario.daily.ui.photopicker.model.PhotoModel;

import java.util.ArrayList;

class PicturesCallback implements ResultCallback<PicturesResult> {
	
	final Activity activity;
	final Post post;
	final int position;
	final FSLinkDispatcher dispatcher;
	
	PicturesCallback(FSLinkDispatcher dispatcher, Activity activity, Post post, int position) {
		this.dispatcher = dispatcher;
		this.activity = activity;
		this.post = post;
		this.position = position;
	}
	
	@Override
	public void onSuccess(PicturesResult result) {
		if (result == null || result.pictures == null) {
			ToastUtils.showToast(this.activity.getString(R.string.s_error_obtain_post_pics));
			return;
		}
		
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		for (String pic : result.pictures) {
			PhotoModel photoModel = new PhotoModel();
			// Every entry is marked selected before the preview opens.
			photoModel.setSelected(true);
			photoModel.setPath(pic);
			photos.add(photoModel);
		}
		
		if (photos.isEmpty()) {
			ToastUtils.showToast(this.activity.getString(R.string.s_empty_obtain_post_pics));
			return;
		}
		
		// position comes from the link and is 0 when the link gave none. The post goes along with
		// the photos.
		AppNavigator.openPhotoPreview(this.activity, photos, this.post, this.position);
	}
	
	@Override
	public void onError(VolleyError error) {
		ToastUtils.showToast(this.activity.getString(R.string.s_error_obtain_post_pics));
	}
}
