/*
 * Named list type so Gson can read the element type InsertTransform from the superclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class InsertTransforms extends ArrayList<InsertTransform> {
  private static final long serialVersionUID = -5907565203488677705L;
}
