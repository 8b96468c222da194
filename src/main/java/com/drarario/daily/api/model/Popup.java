/*
 * Serializable model with no fields, only a no-argument constructor and serial id.
 */
package com.drarario.daily.api.model;

import java.io.Serializable;

public class Popup implements Serializable {
    private static final long serialVersionUID = -333715873118336598L;

    public Popup() {
    }
}
