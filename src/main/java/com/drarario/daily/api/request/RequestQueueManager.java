/*
 * Keeps one process-wide Volley request queue built lazily from a Context; initQueue or
 * obtainQueue has to run before getQueue, which throws otherwise.
 */
package com.drarario.daily.api.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueManager {

  private static RequestQueue queue = null;

  public static synchronized void initQueue(Context context) {
    if (queue == null) {
      synchronized (RequestQueueManager.class) {
        if (queue == null) {
          queue = Volley.newRequestQueue(context);
        }
      }
    }
    // Runs on every call, including when the queue already existed.
    queue.start();
  }

  public static RequestQueue getQueue() {
    if (queue == null) {
      throw new RuntimeException("请先初始化mRequestQueue");
    }
    return queue;
  }

  /**
   * Creates and starts the queue on first use, so callers need not call initQueue first.
   */
  public static RequestQueue obtainQueue(Context context) {

    if (queue == null) {
      initQueue(context);
    }

    return queue;
  }

}
