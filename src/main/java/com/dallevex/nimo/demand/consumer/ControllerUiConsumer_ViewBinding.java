/*
 * Binds the player controller's widgets from an inflated view tree onto a ControllerUiConsumer and
 * releases them again in unbind. The constructor resolves each required id under source, casts it
 * where the field has a concrete widget type, and assigns it to the target. Nine of these views
 * also receive a debounced click listener that calls the target's one onViewClick method with the
 * clicked view. The listener-bearing views are held here so unbind can remove their listeners
 * after nulling every field on the target; a second unbind throws.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.ShareImageView;

public class ControllerUiConsumer_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind starts; its null state is what makes a repeated unbind
   * fail.
   */
  private ControllerUiConsumer target;

  /**
   * These nine views are kept only to detach their click listeners in unbind; each is the same
   * instance assigned to the matching target field.
   */
  private View backIconView;

  private View stateIconView;

  private View streamingPanelView;

  private View multilineIconView;

  private View moreIconView;

  private View switchScreenView;

  private View playView;

  private View likeView;

  private View shareView;

  /**
   * A layout lacking any of these ids, or holding one of another widget type, makes the library
   * helper throw an IllegalStateException naming the quoted field, so the failure shows up at bind
   * time.
   */
  public ControllerUiConsumer_ViewBinding(final ControllerUiConsumer target, View source) {
    this.target = target;

    // The two containers are plain View fields, so no cast is done and any widget type with these
    // ids is accepted.
    target.mTopContainer = Utils.findRequiredView(source, R.id.controller_player_top_container, "field 'mTopContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.controller_player_bottom_container, "field 'mBottomContainer'");
    // Reused for every clickable lookup: it is assigned to the target field, stored in the
    // retained field, then given a listener before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.controller_player_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
    target.mBackIcon = Utils.castView(view, R.id.controller_player_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
    backIconView = view;
    // The debounced listener ignores a click that comes while an earlier one is still pending, so
    // a double tap on back reaches onViewClick once; like the others it passes the view, so
    // onViewClick must branch on which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.controller_player_text_view_video_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.controller_player_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
    target.mStateIcon = Utils.castView(view, R.id.controller_player_image_view_play_state, "field 'mStateIcon'", ImageView.class);
    stateIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_player_multiline_icon, "field 'mMultilineIcon' and method 'onViewClick'");
    target.mMultilineIcon = Utils.castView(view, R.id.controller_player_multiline_icon, "field 'mMultilineIcon'", TextView.class);
    multilineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_player_image_view_more_icon, "field 'mMoreIcon' and method 'onViewClick'");
    target.mMoreIcon = Utils.castView(view, R.id.controller_player_image_view_more_icon, "field 'mMoreIcon'", ImageView.class);
    moreIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.controller_player_text_view_curr_time, "field 'mCurrTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.controller_player_text_view_total_time, "field 'mTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.controller_player_image_view_switch_screen, "field 'mSwitchScreen' and method 'onViewClick'");
    target.mSwitchScreen = Utils.castView(view, R.id.controller_player_image_view_switch_screen, "field 'mSwitchScreen'", ImageView.class);
    switchScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.controller_player_seek_bar, "field 'mSeekBar'", SeekBar.class);
    // The two seek bars are bound separately by controller_player_seek_bar and
    // controller_bottom_seek_bar, and both are required.
    target.mBottomSeekBar = Utils.findRequiredViewAsType(source, R.id.controller_bottom_seek_bar, "field 'mBottomSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.imv_play, "field 'imv_play' and method 'onViewClick'");
    target.imv_play = Utils.castView(view, R.id.imv_play, "field 'imv_play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_like, "field 'imv_like' and method 'onViewClick'");
    target.imv_like = Utils.castView(view, R.id.imv_like, "field 'imv_like'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_share, "field 'imv_share' and method 'onViewClick'");
    target.imv_share = Utils.castView(view, R.id.imv_share, "field 'imv_share'", ShareImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The listener is attached the same way, but the field is assigned without castView because
    // streamingTipsPanel is typed as plain View.
    view = Utils.findRequiredView(source, R.id.panel_streaming, "field 'streamingTipsPanel' and method 'onViewClick'");
    target.streamingTipsPanel = view;
    streamingPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivStreamingAvatar = Utils.findRequiredViewAsType(source, R.id.iv_streaming_avatar, "field 'ivStreamingAvatar'", ImageView.class);
    target.tvStreamingTips = Utils.findRequiredViewAsType(source, R.id.tv_streaming_tips, "field 'tvStreamingTips'", TextView.class);
    target.ivTipsArrow = Utils.findRequiredViewAsType(source, R.id.iv_tips_arrow, "field 'ivTipsArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ControllerUiConsumer target = this.target;
    // unbind may succeed only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy of target, since this.target is already null.
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mBackIcon = null;
    target.mTopTitle = null;
    target.mStateIcon = null;
    target.mMultilineIcon = null;
    target.mMoreIcon = null;
    target.mCurrTime = null;
    target.mTotalTime = null;
    target.mSwitchScreen = null;
    target.mSeekBar = null;
    target.mBottomSeekBar = null;
    target.imv_play = null;
    target.imv_like = null;
    target.imv_share = null;
    target.streamingTipsPanel = null;
    target.ivStreamingAvatar = null;
    target.tvStreamingTips = null;
    target.ivTipsArrow = null;

    // Detaching the listeners removes the views' references to the target held by the anonymous
    // listeners, after which the retained views are dropped too.
    backIconView.setOnClickListener(null);
    backIconView = null;
    stateIconView.setOnClickListener(null);
    stateIconView = null;
    multilineIconView.setOnClickListener(null);
    multilineIconView = null;
    moreIconView.setOnClickListener(null);
    moreIconView = null;
    switchScreenView.setOnClickListener(null);
    switchScreenView = null;
    playView.setOnClickListener(null);
    playView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    streamingPanelView.setOnClickListener(null);
    streamingPanelView = null;
  }
}
