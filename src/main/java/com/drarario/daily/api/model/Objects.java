/*
 * Serializable model with no fields, only a no-argument constructor and serial id.
 */
package com.drarario.daily.api.model;

import java.io.Serializable;

public class Objects implements Serializable {
    private static final long serialVersionUID = 4452293433163330336L;

    public Objects() {
    }
}
