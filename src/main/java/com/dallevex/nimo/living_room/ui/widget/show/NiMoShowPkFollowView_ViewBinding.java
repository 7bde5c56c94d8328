/*
 * Fills the three child-view fields of a NiMoShowPkFollowView by id from a source view, and clears
 * them again on unbind. Lookup fails if an id is missing or a view has the wrong type, and the
 * field name strings are used in that failure message.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class NiMoShowPkFollowView_ViewBinding implements Unbinder {
  private NiMoShowPkFollowView target;

  @UiThread
  public NiMoShowPkFollowView_ViewBinding(NiMoShowPkFollowView target) {
    // Uses the target view itself as the place to search for the ids.
    this(target, target);
  }

  @UiThread
  public NiMoShowPkFollowView_ViewBinding(NiMoShowPkFollowView target, View source) {
    this.target = target;

    target.txt_right_anchor_name = Utils.findRequiredViewAsType(source, R.id.txt_right_anchor_name, "field 'txt_right_anchor_name'", TextView.class);
    target.txt_right_follow = Utils.findRequiredViewAsType(source, R.id.txt_right_follow, "field 'txt_right_follow'", TextView.class);
    target.imv_close_follow = Utils.findRequiredViewAsType(source, R.id.imv_close_follow, "field 'imv_close_follow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiMoShowPkFollowView target = this.target;
    // Unbinding is allowed once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_right_anchor_name = null;
    target.txt_right_follow = null;
    target.imv_close_follow = null;
  }
}
