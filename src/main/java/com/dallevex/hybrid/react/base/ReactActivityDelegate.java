/*
 * Keeps the possibly null Activity given at construction and hands it back through getActivity;
 * onCreate takes the saved state but does nothing.
 */
package com.dallevex.hybrid.react.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

@Deprecated
public class ReactActivityDelegate {

  @Nullable
  private final Activity activity;

  public ReactActivityDelegate(@Nullable Activity activity) {
    this.activity = activity;
  }

  public void onCreate(Bundle savedInstanceState) {}

  /**
   * Returns null when constructed without an Activity, so callers must check.
   */
  @Nullable
  public final Activity getActivity() {
    return activity;
  }
}
