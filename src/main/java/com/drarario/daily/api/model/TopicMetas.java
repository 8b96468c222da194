/*
 * A typed ArrayList of TopicMeta, filled from the data array of TopicMetasResult.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class TopicMetas extends ArrayList<TopicMeta> {
    private static final long serialVersionUID = 502690934612422297L;

    public TopicMetas() {
    }
}
