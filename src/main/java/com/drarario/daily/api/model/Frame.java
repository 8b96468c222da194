/*
 * Material subtype adding no fields, so it carries only what Material defines.
 */
package com.drarario.daily.api.model;

public class Frame extends Material {
    private static final long serialVersionUID = -2241553933270641669L;

    public Frame() {
    }
}
