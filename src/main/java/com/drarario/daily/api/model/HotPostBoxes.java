/*
 * Named list type so Gson can read the element type HotPostBox from the superclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class HotPostBoxes extends ArrayList<HotPostBox> {
  private static final long serialVersionUID = -68420288008313113L;

}
