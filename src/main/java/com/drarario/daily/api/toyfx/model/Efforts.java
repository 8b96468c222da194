/*
 * Typed list of Effort items, which Gson fills from the efforts array inside a result's data.
 */
package com.drarario.daily.api.toyfx.model;

import java.util.ArrayList;

public class Efforts extends ArrayList<Effort> {

}
