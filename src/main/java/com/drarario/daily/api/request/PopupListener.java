package com.drarario.daily.api.request;

import com.drarario.daily.api.model.Popup;

/**
 * A callback that also shows the popup of a reply
 */
public interface PopupListener {

    /**
     * Gets the Popup model of a reply.
     */
    public void onPopup(Popup popup);
}
