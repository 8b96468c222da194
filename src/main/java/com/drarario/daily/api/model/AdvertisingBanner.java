/*
 * Serializable model with no fields, only a no-argument constructor and serial id.
 */
package com.drarario.daily.api.model;

import java.io.Serializable;

public class AdvertisingBanner implements Serializable {
    private static final long serialVersionUID = 1125775985577780545L;

    public AdvertisingBanner() {
    }
}
