/*
 * Named list type so Gson can read the element type HotPost from the superclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class HotPosts extends ArrayList<HotPost> {
  private static final long serialVersionUID = 5314645819507383097L;
}
