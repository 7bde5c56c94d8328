/*
 * Binds eighteen views of ESportsCategoryActivity's layout to the activity's fields and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when
 * the id is absent from the source view or the view has a different type. No click listeners are
 * registered here, so unbind only nulls fields.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.pullrefreshview.RefreshLayout;
import com.dallevex.nimo.room_list.R;

public class ESportsCategoryActivity_ViewBinding implements Unbinder {
  private ESportsCategoryActivity target;

  @UiThread
  public ESportsCategoryActivity_ViewBinding(ESportsCategoryActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view has been set; before that, none of the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ESportsCategoryActivity_ViewBinding(ESportsCategoryActivity target, View source) {
    this.target = target;

    // The first id that is missing or of the wrong type stops the constructor with an exception,
    // leaving the fields after it unset.
    target.rlt_root = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rlt_root'", RelativeLayout.class);
    target.rlv_match_living = Utils.findRequiredViewAsType(source, R.id.rlv_match_living, "field 'rlv_match_living'", RecyclerView.class);
    target.rlv_match_star = Utils.findRequiredViewAsType(source, R.id.rlv_match_star, "field 'rlv_match_star'", RecyclerView.class);
    target.rlv_match_replay = Utils.findRequiredViewAsType(source, R.id.rlv_match_replay, "field 'rlv_match_replay'", RecyclerView.class);
    target.txt_title_star_user = Utils.findRequiredViewAsType(source, R.id.txt_title_star_user, "field 'txt_title_star_user'", TextView.class);
    target.txt_replay_title = Utils.findRequiredViewAsType(source, R.id.txt_replay_title, "field 'txt_replay_title'", TextView.class);
    target.flt_player = Utils.findRequiredViewAsType(source, R.id.flt_player, "field 'flt_player'", FrameLayout.class);
    target.flt_player_root = Utils.findRequiredViewAsType(source, R.id.flt_player_root, "field 'flt_player_root'", FrameLayout.class);
    target.flt_media_info = Utils.findRequiredViewAsType(source, R.id.flt_media_info, "field 'flt_media_info'", FrameLayout.class);
    target.txt_media_label = Utils.findRequiredViewAsType(source, R.id.txt_media_label, "field 'txt_media_label'", TextView.class);
    // flt_player_bg is looked up as an ImageView, so the layout must declare that id on an
    // ImageView or the cast check throws.
    target.flt_player_bg = Utils.findRequiredViewAsType(source, R.id.flt_player_bg, "field 'flt_player_bg'", ImageView.class);
    target.tv_viewer_count = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'tv_viewer_count'", TextView.class);
    target.txt_player_title = Utils.findRequiredViewAsType(source, R.id.txt_player_title, "field 'txt_player_title'", TextView.class);
    target.txt_player_description = Utils.findRequiredViewAsType(source, R.id.txt_player_description, "field 'txt_player_description'", TextView.class);
    target.av_player = Utils.findRequiredViewAsType(source, R.id.av_player, "field 'av_player'", AvatarView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.srlt_content = Utils.findRequiredViewAsType(source, R.id.srlt_content, "field 'srlt_content'", RefreshLayout.class);
    target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ESportsCategoryActivity target = this.target;
    // Throws on a second call because target has already been cleared, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the old view hierarchy; all eighteen
    // fields set by the constructor are cleared here.
    target.rlt_root = null;
    target.rlv_match_living = null;
    target.rlv_match_star = null;
    target.rlv_match_replay = null;
    target.txt_title_star_user = null;
    target.txt_replay_title = null;
    target.flt_player = null;
    target.flt_player_root = null;
    target.flt_media_info = null;
    target.txt_media_label = null;
    target.flt_player_bg = null;
    target.tv_viewer_count = null;
    target.txt_player_title = null;
    target.txt_player_description = null;
    target.av_player = null;
    target.layout_empty = null;
    target.srlt_content = null;
    target.tv_live_status = null;
  }
}
