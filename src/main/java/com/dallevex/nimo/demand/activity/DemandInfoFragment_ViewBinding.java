/*
 * Looks up four required views of DemandInfoFragment by ID in the given root and assigns them to
 * its fields with their exact types. A missing view or a type mismatch makes the lookup fail.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;

public class DemandInfoFragment_ViewBinding implements Unbinder {
  private DemandInfoFragment target;

  public DemandInfoFragment_ViewBinding(DemandInfoFragment target, View source) {
    this.target = target;

    target.flt_hashtag = Utils.findRequiredViewAsType(source, R.id.flt_hashtag, "field 'flt_hashtag'", LinearLayout.class);
    target.tv_hashtag = Utils.findRequiredViewAsType(source, R.id.tv_hashtag, "field 'tv_hashtag'", TextView.class);
    target.fblt_video_tag = Utils.findRequiredViewAsType(source, R.id.fblt_video_tag, "field 'fblt_video_tag'", MaxLinesFlexBoxLayout.class);
    target.llt_empty = Utils.findRequiredViewAsType(source, R.id.llt_empty, "field 'llt_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DemandInfoFragment target = this.target;
    // A second unbind() finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbinding.
    target.flt_hashtag = null;
    target.tv_hashtag = null;
    target.fblt_video_tag = null;
    target.llt_empty = null;
  }
}
