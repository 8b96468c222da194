/*
 * Receives the option fetch result and stores its extra option through ExtraSettingManager. A
 * missing result, option or extra option, or a network error, leaves the stored option untouched.
 */
package com.drarario.daily.receiver.settings;

import com.android.volley.VolleyError;
import com.drarario.daily.api.model.OptionResult;
import com.drarario.daily.api.request.ResultCallback;

class OptionCallback implements ResultCallback<OptionResult> {
	
	final ExtraSettingManager manager;
	
	OptionCallback(ExtraSettingManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onSuccess(OptionResult result) {
		if (result == null || result.option == null || result.option.extraOption == null) {
			return ;
		}
		manager.saveExtraOption(result.option.extraOption);
	}

	@Override
	public void onError(VolleyError error) {
		return ;
	}
}
