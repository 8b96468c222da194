/*
 * EntityBase subclass adding nothing beyond its own serial version id.
 */
package com.drarario.daily.api.model;

public class BannersResult extends EntityBase {
    private static final long serialVersionUID = 1302432813180973926L;

    public BannersResult() {
    }
}
