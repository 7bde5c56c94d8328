/*
 * Binds the widgets of the play-complete screen from an inflated view tree onto a
 * CompleteUiConsumer, wires their click handlers, and releases all of it again in unbind. The
 * constructor looks up each required id under source, casts it to the field's declared type and
 * stores it on the target. Ten of the clickable views also get a debounced listener that passes
 * the clicked view to the target's single onViewClick method. Those ten views are kept in fields
 * here so unbind can detach their listeners, including the two landscape views that have no field
 * on the target. The constructor runs once, and unbind can succeed only once.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.demand.widget.DemandShowLandView;

public class CompleteUiConsumer_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks this binding as
   * already released.
   */
  private CompleteUiConsumer target;

  /**
   * Each retained View below is the clicked widget for one listener; they are held only so unbind
   * can call setOnClickListener(null) on the same instances after the target's fields are cleared.
   */
  private View replayStateView;

  private View completeBackView;

  private View closeView;

  private View nextView;

  private View replayView;

  private View shareView;

  private View followLandView;

  private View likeLandView;

  private View replayLandView;

  private View shareLandView;

  /**
   * Every lookup is required: if source has no view with a given id, or it has a different type,
   * the library helper throws an IllegalStateException whose message includes the quoted
   * description, so a layout missing any id fails here instead of leaving a null field. The target
   * parameter is final because each anonymous listener captures it.
   */
  public CompleteUiConsumer_ViewBinding(final CompleteUiConsumer target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps because the raw View is needed both for
    // the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.demand_complete_play_state, "field 'mReplay' and method 'onViewClick'");
    target.mReplay = Utils.castView(view, R.id.demand_complete_play_state, "field 'mReplay'", ImageView.class);
    replayStateView = view;
    // The debounced listener drops a click that arrives while an earlier click is still pending,
    // so a fast double tap reaches onViewClick once. All ten listeners pass the view itself, so
    // onViewClick has to tell them apart by the view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_complete_back, "field 'mCompleteBack' and method 'onViewClick'");
    target.mCompleteBack = Utils.castView(view, R.id.demand_complete_back, "field 'mCompleteBack'", ImageView.class);
    completeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views with no click handler are fetched and cast in one call and are only stored on the
    // target.
    target.bg_root = Utils.findRequiredViewAsType(source, R.id.bg_root, "field 'bg_root'", ViewGroup.class);
    target.layout_next = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layout_next'", ViewGroup.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.tv_play_times = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'tv_play_times'", TextView.class);
    target.tv_video_length = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tv_video_length'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.imv_share = Utils.findRequiredViewAsType(source, R.id.imv_share, "field 'imv_share'", ShareImageView.class);
    target.tv_title_off = Utils.findRequiredViewAsType(source, R.id.tv_title_off, "field 'tv_title_off'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tv_replay' and method 'onViewClick'");
    target.tv_replay = Utils.castView(view, R.id.tv_replay, "field 'tv_replay'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClick'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The ids ending in _land are looked up in the same source as the ones above, so both sets
    // must exist in a single view tree for binding to succeed.
    target.showLandLayout = Utils.findRequiredViewAsType(source, R.id.show_land_layout, "field 'showLandLayout'", DemandShowLandView.class);
    target.layout_next_land = Utils.findRequiredViewAsType(source, R.id.layout_next_land, "field 'layout_next_land'", ViewGroup.class);
    target.iv_avatar_land = Utils.findRequiredViewAsType(source, R.id.iv_avatar_land, "field 'iv_avatar_land'", ImageView.class);
    target.tv_author_land = Utils.findRequiredViewAsType(source, R.id.tv_author_land, "field 'tv_author_land'", TextView.class);
    target.tv_follow_num_land = Utils.findRequiredViewAsType(source, R.id.tv_follow_num_land, "field 'tv_follow_num_land'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow_land, "field 'iv_follow_land' and method 'onViewClick'");
    target.iv_follow_land = Utils.castView(view, R.id.iv_follow_land, "field 'iv_follow_land'", ImageView.class);
    followLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_count_down_land = Utils.findRequiredViewAsType(source, R.id.tv_count_down_land, "field 'tv_count_down_land'", TextView.class);
    target.recycler_view_land = Utils.findRequiredViewAsType(source, R.id.recycler_view_land, "field 'recycler_view_land'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_land, "field 'tv_like_land' and method 'onViewClick'");
    target.tv_like_land = Utils.castView(view, R.id.tv_like_land, "field 'tv_like_land'", TextView.class);
    likeLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.imv_share_land = Utils.findRequiredViewAsType(source, R.id.imv_share_land, "field 'imv_share_land'", ShareImageView.class);
    target.tv_title_off_land = Utils.findRequiredViewAsType(source, R.id.tv_title_off_land, "field 'tv_title_off_land'", TextView.class);
    target.rl_info_land = Utils.findRequiredViewAsType(source, R.id.rl_info_land, "field 'rl_info_land'", RelativeLayout.class);
    // tv_replay_land and ll_share_land are wired for clicks only; the target has no field for
    // them, so replayLandView and shareLandView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.tv_replay_land, "method 'onViewClick'");
    replayLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_land, "method 'onViewClick'");
    shareLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteUiConsumer target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind sees null and
    // fails fast.
    this.target = null;

    // Clearing every bound field drops the target's references to the old views, so later use of
    // them on the target fails with a null reference rather than touching a stale view.
    target.mReplay = null;
    target.mCompleteBack = null;
    target.iv_close = null;
    target.bg_root = null;
    target.layout_next = null;
    target.iv_cover = null;
    target.tv_count_down = null;
    target.tv_play_times = null;
    target.tv_video_length = null;
    target.tv_title = null;
    target.iv_avatar = null;
    target.tv_author = null;
    target.tv_next = null;
    target.imv_share = null;
    target.tv_title_off = null;
    target.tv_replay = null;
    target.ll_share = null;
    target.showLandLayout = null;
    target.layout_next_land = null;
    target.iv_avatar_land = null;
    target.tv_author_land = null;
    target.tv_follow_num_land = null;
    target.iv_follow_land = null;
    target.tv_count_down_land = null;
    target.recycler_view_land = null;
    target.tv_like_land = null;
    target.imv_share_land = null;
    target.tv_title_off_land = null;
    target.rl_info_land = null;

    // Removing the listeners breaks each view's link back to the target through the reference
    // captured by the anonymous listener; the retained views are then dropped as well.
    replayStateView.setOnClickListener(null);
    replayStateView = null;
    completeBackView.setOnClickListener(null);
    completeBackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    followLandView.setOnClickListener(null);
    followLandView = null;
    likeLandView.setOnClickListener(null);
    likeLandView = null;
    replayLandView.setOnClickListener(null);
    replayLandView = null;
    shareLandView.setOnClickListener(null);
    shareLandView = null;
  }
}
