/*
 * Named list type so Gson can read the element type FreePackage from the superclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class FreePackages extends ArrayList<FreePackage> {
  private static final long serialVersionUID = -663968936724501549L;
}
