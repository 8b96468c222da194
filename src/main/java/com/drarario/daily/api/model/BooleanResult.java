/*
 * EntityBase subclass adding nothing beyond its own serial version id.
 */
package com.drarario.daily.api.model;

public class BooleanResult extends EntityBase {
    private static final long serialVersionUID = 3703717645121930760L;

    public BooleanResult() {
    }
}
