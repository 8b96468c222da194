/*
 * A typed ArrayList of TopicTag, filled from the data array of TopicTagsResult.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class TopicTags extends ArrayList<TopicTag> {
    private static final long serialVersionUID = -6021361685594610412L;

    public TopicTags() {
    }

}
