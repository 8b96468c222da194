/*
 * EntityBase subclass adding nothing beyond its own serial version id.
 */
package com.drarario.daily.api.model;

public class PostDeleteResult extends EntityBase {
    private static final long serialVersionUID = -2969622790333568669L;

    public PostDeleteResult() {
    }
}
