/*
 * A typed ArrayList of TagRedot, read from the options' reddot key.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class TagRedots extends ArrayList<TagRedot> {
    private static final long serialVersionUID = 3660598306055580737L;

    public TagRedots() {
    }
}
