/*
 * Named list type so Gson can read the element type H5Game from the superclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class H5Games extends ArrayList<H5Game> {

  private static final long serialVersionUID = -5741522413377816447L;

}
