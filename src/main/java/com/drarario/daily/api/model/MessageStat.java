/*
 * Serializable model with no fields, only a no-argument constructor and serial id.
 */
package com.drarario.daily.api.model;

import java.io.Serializable;

public class MessageStat implements Serializable {
    private static final long serialVersionUID = -2862304291067599128L;

    public MessageStat() {
    }
}
