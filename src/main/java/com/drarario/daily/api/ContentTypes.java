package com.drarario.daily.api;

/**
 * Content type
 *
 */
public class ContentTypes {

    /**
     * Video type
     */
    public static final String VIDEO_TYPE = "video";
    /**
     * Empty type
     */
    public static final String EMPTY_TYPE = "";

}
