/*
 * InsertTransform subtype carrying a Topics list beside the inherited type, position and data.
 */
package com.drarario.daily.api.model;

public class InsertRecommendTopic extends InsertTransform {
	
  private static final long serialVersionUID = -5838664735294049472L;
  
  public Topics topics;
	
}
