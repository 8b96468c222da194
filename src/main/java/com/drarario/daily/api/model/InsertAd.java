/*
 * InsertTransform subtype carrying one InsertAdvertisement beside the inherited type, position and
 * data.
 */
package com.drarario.daily.api.model;

public class InsertAd extends InsertTransform {

  private static final long serialVersionUID = -5354997760016012875L;

  /** 单个 */
  public InsertAdvertisement advertisement;

}
