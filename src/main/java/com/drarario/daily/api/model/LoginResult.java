/*
 * EntityBase subclass adding nothing beyond its own serial version id.
 */
package com.drarario.daily.api.model;

public class LoginResult extends EntityBase {
    private static final long serialVersionUID = -2208083636554966265L;

    public LoginResult() {
    }
}
