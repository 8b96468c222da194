/*
 * EntityBase subclass adding nothing beyond its own serial version id.
 */
package com.drarario.daily.api.model;

public class AppResult extends EntityBase {
    private static final long serialVersionUID = 1594701843671587758L;

    public AppResult() {
    }
}
