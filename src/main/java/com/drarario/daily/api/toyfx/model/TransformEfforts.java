/*
 * Serializable list of TransformEffort entries, which ConfigStore reads back from the transforms
 * cache files.
 */
package com.drarario.daily.api.toyfx.model;

import java.util.ArrayList;

public class TransformEfforts extends ArrayList<TransformEffort> {

	private static final long serialVersionUID = -3358118163755357571L;

}
