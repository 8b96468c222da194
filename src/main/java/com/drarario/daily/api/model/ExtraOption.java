/*
 * Serializable model with no fields, only a no-argument constructor and serial id.
 */
package com.drarario.daily.api.model;

import java.io.Serializable;

public class ExtraOption implements Serializable {
    private static final long serialVersionUID = 2332245542498164479L;

    public ExtraOption() {
    }
}
