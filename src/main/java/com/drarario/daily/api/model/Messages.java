/*
 * A typed ArrayList of Message that Gson can fill from a JSON array.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class Messages extends ArrayList<Message> {
    private static final long serialVersionUID = -2912458608709409129L;

    public Messages() {
    }
}
