/*
 * Named ArrayList of Post, keeping its element type as a concrete subclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class Posts extends ArrayList<Post> {
    private static final long serialVersionUID = 4374276400918391515L;

    public Posts() {
    }
}
