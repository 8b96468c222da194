/*
 * Response handler for an option request: a non-null option is stored on the OptionManager and
 * saved through saveOption, then the raw result goes to the optional caller callback.
 */
package com.drarario.daily;

import com.android.volley.VolleyError;
import com.drarario.daily.api.model.OptionResult;
import com.drarario.daily.api.request.ResultCallback;

class OptionResultCallback implements ResultCallback<OptionResult> {

	final OptionManager manager;
	final ResultCallback callback;

	OptionResultCallback(OptionManager manager, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onSuccess(OptionResult result) {

		if (result != null && result.option != null) {
			this.manager.option = result.option;
			this.manager.saveOption(this.manager.option);
		}
		if (this.callback != null) {
			this.callback.onSuccess(result);
			return;
		}

	}

	@Override
	public void onError(VolleyError error) {
		if (this.callback != null) {
			// Errors reach the caller as onSuccess(null).
			this.callback.onSuccess(null);
			return;
		}
	}
}
