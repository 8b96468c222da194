/*
 * Completes a materials fetch for MaterialFetcher. Each returned material flagged as a frame or
 * paster is copied field by field into a new Frame or Paster and appended to the Materials
 * collection given at construction. Materials that are neither are dropped. On success, on an
 * empty result and on an error alike, the same collection goes to the listener when one is set,
 * holding at least what it held before.
 */
package com.drarario.daily.ui;

import com.android.volley.VolleyError;
import com.drarario.daily.api.model.Frame;
import com.drarario.daily.api.model.Material;
import com.drarario.daily.api.model.Materials;
import com.drarario.daily.api.model.MaterialsResult;
import com.drarario.daily.api.model.Paster;
import com.drarario.daily.api.request.ResultCallback;

class MaterialsCallback implements ResultCallback<MaterialsResult> {
	
	final Materials materials;
	
	final MaterialFetcher.MaterialsFetchCallback listener;
	
	final MaterialFetcher dispatcher;
	
	MaterialsCallback(MaterialFetcher dispatcher, Materials materials, MaterialFetcher.MaterialsFetchCallback listener) {
		this.dispatcher = dispatcher;
		this.materials = materials;
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(MaterialsResult result) {
		if (result != null && result.materials != null) {
			for(Material material : result.materials) {
				// isFrame is tested first, so a material flagged both ways becomes only a Frame.
				if (material.isFrame()) {
					Frame frame = new Frame();
					frame.date = material.date;
					frame.del = material.del;
					frame.desc = material.desc;
					frame.frameSetId = material.frameSetId;
					frame.frameType = material.frameType;
					frame.id = material.id;
					frame.isOffline = material.isOffline;
					frame.offlineUri = material.offlineUri;
					frame.title = material.title;
					frame.type = material.type;
					frame.url = material.url;
					frame.urlOrgin = material.urlOrgin;
					// Appends, so items already in the collection are kept.
					this.materials.add(frame);
				} else if (material.isPaster()) {
					Paster paster = new Paster();
					paster.date = material.date;
					paster.del = material.del;
					paster.desc = material.desc;
					paster.frameSetId = material.frameSetId;
					paster.frameType = material.frameType;
					paster.id = material.id;
					paster.isOffline = material.isOffline;
					paster.offlineUri = material.offlineUri;
					paster.title = material.title;
					paster.type = material.type;
					paster.url = material.url;
					paster.urlOrgin = material.urlOrgin;
					this.materials.add(paster);
				}
			}
		}
		// Reached even when the result or its list is null, so the listener still hears back.
		this.deliver(this.materials);
	}
	
	@Override
	public void onError(VolleyError error) {
		// Errors are not reported separately: the listener gets the collection unchanged.
		this.deliver(this.materials);
	}
	
	private void deliver(Materials materials) {
		if (listener != null) {
			listener.onMaterialsLoaded(materials);
		}	
	}
	
}
