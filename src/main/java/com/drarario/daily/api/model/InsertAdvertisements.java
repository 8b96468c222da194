/*
 * Named list type so Gson can read the element type InsertAdvertisement from the superclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class InsertAdvertisements extends ArrayList<InsertAdvertisement> {
  private static final long serialVersionUID = -7188509464845759805L;
}
