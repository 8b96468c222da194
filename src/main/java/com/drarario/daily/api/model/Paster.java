/*
 * Material subtype adding no fields, so it carries only what Material defines.
 */
package com.drarario.daily.api.model;

public class Paster extends Material {
    private static final long serialVersionUID = -1970684184363096891L;

    public Paster() {
    }
}
