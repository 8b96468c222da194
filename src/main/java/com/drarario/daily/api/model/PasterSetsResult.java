/*
 * EntityBase subclass adding nothing beyond its own serial version id.
 */
package com.drarario.daily.api.model;

public class PasterSetsResult extends EntityBase {
    private static final long serialVersionUID = -718380106945518619L;

    public PasterSetsResult() {
    }
}
