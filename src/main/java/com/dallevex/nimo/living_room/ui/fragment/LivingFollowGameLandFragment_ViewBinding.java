/*
 * Binds the fragment's two view fields by id from the given root view, and findRequiredViewAsType
 * fails if either view is missing or has the wrong type.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FollowGameLandView;

public class LivingFollowGameLandFragment_ViewBinding implements Unbinder {
  private LivingFollowGameLandFragment target;

  public LivingFollowGameLandFragment_ViewBinding(LivingFollowGameLandFragment target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.follow_game_frame_layout, "field 'rootLayout'", FrameLayout.class);
    target.followGameLandView = Utils.findRequiredViewAsType(source, R.id.follow_game, "field 'followGameLandView'", FollowGameLandView.class);
  }

  @Override
  public void unbind() {
    LivingFollowGameLandFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.followGameLandView = null;
  }
}
