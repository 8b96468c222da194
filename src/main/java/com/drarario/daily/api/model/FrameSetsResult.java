/*
 * EntityBase subclass adding nothing beyond its own serial version id.
 */
package com.drarario.daily.api.model;

public class FrameSetsResult extends EntityBase {
    private static final long serialVersionUID = 2524344180421898208L;

    public FrameSetsResult() {
    }
}
