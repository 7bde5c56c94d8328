/*
 * Binds the PK progress fragment's views: two mirrored sets of top-three avatar slots with crowns
 * and MVP marks, a timer, result icons, punishment text, floating score views, a progress bar, win
 * counters and the PK frame. The constructor looks up each view by id and writes it into the
 * fragment's fields. Three views also get click listeners that forward to the fragment's
 * onViewClicked. The binding keeps those three views so unbind can detach their listeners after
 * nulling every field, and unbind may run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.pk.LivingShowPkFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.pk.PKProgressView;
import com.dallevex.nimo.living_room.ui.widget.show.MarqueeTextView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoPkFloatNumView;

public class LivingShowPkProgressFragment_ViewBinding implements Unbinder {
  private LivingShowPkProgressFragment target;

  /**
   * Each of these three fields holds a view that received a click listener and is kept only so
   * unbind can detach it.
   */
  private View viewTxtPunishment;

  private View viewLltLeftTop;

  private View viewLltRightTop;

  /**
   * target is final because the anonymous listeners below capture the constructor parameter. They
   * keep the fragment reachable even after unbind nulls this.target, which is why unbind must also
   * remove the listeners.
   */
  @UiThread
  public LivingShowPkProgressFragment_ViewBinding(final LivingShowPkProgressFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for the three views that need both a lookup and a listener.
    View view;
    // The left and right groups mirror each other. Each side has three avatar images, three crown
    // images, three frame layouts and one MVP image, which makes twenty fields before the timer.
    target.imv_left_top1 = Utils.findRequiredViewAsType(source, R.id.imv_left_top1, "field 'imv_left_top1'", ImageView.class);
    target.imv_left_top2 = Utils.findRequiredViewAsType(source, R.id.imv_left_top2, "field 'imv_left_top2'", ImageView.class);
    target.imv_left_top3 = Utils.findRequiredViewAsType(source, R.id.imv_left_top3, "field 'imv_left_top3'", ImageView.class);
    target.imv_left_top1_crown = Utils.findRequiredViewAsType(source, R.id.imv_left_top1_crown, "field 'imv_left_top1_crown'", ImageView.class);
    target.imv_left_top2_crown = Utils.findRequiredViewAsType(source, R.id.imv_left_top2_crown, "field 'imv_left_top2_crown'", ImageView.class);
    target.imv_left_top3_crown = Utils.findRequiredViewAsType(source, R.id.imv_left_top3_crown, "field 'imv_left_top3_crown'", ImageView.class);
    target.flt_left_top3 = Utils.findRequiredViewAsType(source, R.id.flt_left_top3, "field 'flt_left_top3'", FrameLayout.class);
    target.flt_left_top2 = Utils.findRequiredViewAsType(source, R.id.flt_left_top2, "field 'flt_left_top2'", FrameLayout.class);
    target.flt_left_top1 = Utils.findRequiredViewAsType(source, R.id.flt_left_top1, "field 'flt_left_top1'", FrameLayout.class);
    // The field name and the id differ here, as they do for right_mvp below. The quoted
    // description names the field, so a failed lookup points at it.
    target.imv_left_mvp = Utils.findRequiredViewAsType(source, R.id.left_mvp, "field 'imv_left_mvp'", ImageView.class);
    target.imv_right_top1 = Utils.findRequiredViewAsType(source, R.id.imv_right_top1, "field 'imv_right_top1'", ImageView.class);
    target.imv_right_top2 = Utils.findRequiredViewAsType(source, R.id.imv_right_top2, "field 'imv_right_top2'", ImageView.class);
    target.imv_right_top3 = Utils.findRequiredViewAsType(source, R.id.imv_right_top3, "field 'imv_right_top3'", ImageView.class);
    target.imv_right_top1_crown = Utils.findRequiredViewAsType(source, R.id.imv_right_top1_crown, "field 'imv_right_top1_crown'", ImageView.class);
    target.imv_right_top2_crown = Utils.findRequiredViewAsType(source, R.id.imv_right_top2_crown, "field 'imv_right_top2_crown'", ImageView.class);
    target.imv_right_top3_crown = Utils.findRequiredViewAsType(source, R.id.imv_right_top3_crown, "field 'imv_right_top3_crown'", ImageView.class);
    target.flt_right_top3 = Utils.findRequiredViewAsType(source, R.id.flt_right_top3, "field 'flt_right_top3'", FrameLayout.class);
    target.flt_right_top2 = Utils.findRequiredViewAsType(source, R.id.flt_right_top2, "field 'flt_right_top2'", FrameLayout.class);
    target.flt_right_top1 = Utils.findRequiredViewAsType(source, R.id.flt_right_top1, "field 'flt_right_top1'", FrameLayout.class);
    target.imv_right_mvp = Utils.findRequiredViewAsType(source, R.id.right_mvp, "field 'imv_right_mvp'", ImageView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.llt_pk_result = Utils.findRequiredViewAsType(source, R.id.llt_pk_result, "field 'llt_pk_result'", LinearLayout.class);
    target.imv_left_result = Utils.findRequiredViewAsType(source, R.id.imv_left_result, "field 'imv_left_result'", ImageView.class);
    target.imv_right_result = Utils.findRequiredViewAsType(source, R.id.imv_right_result, "field 'imv_right_result'", ImageView.class);
    // Two-step lookup. findRequiredView fetches the view once, castView checks that it is a
    // MarqueeTextView for the field, and the same view is kept for the listener. The description
    // mentions both uses for error messages.
    view = Utils.findRequiredView(source, R.id.txt_punishment, "field 'txt_punishment' and method 'onViewClicked'");
    target.txt_punishment = Utils.castView(view, R.id.txt_punishment, "field 'txt_punishment'", MarqueeTextView.class);
    viewTxtPunishment = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same method, so onViewClicked must tell them apart by the
        // clicked view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.pk_float_num_left = Utils.findRequiredViewAsType(source, R.id.pk_float_num_left, "field 'pk_float_num_left'", NiMoPkFloatNumView.class);
    target.pk_float_num_right = Utils.findRequiredViewAsType(source, R.id.pk_float_num_right, "field 'pk_float_num_right'", NiMoPkFloatNumView.class);
    target.pk_time_progress = Utils.findRequiredViewAsType(source, R.id.pk_time_progress, "field 'pk_time_progress'", PKProgressView.class);
    // wrap_pk_wins is fetched as a plain View with no class check.
    target.wrap_pk_wins = Utils.findRequiredView(source, R.id.wrap_pk_wins, "field 'wrap_pk_wins'");
    target.tv_pk_wins_left_red = Utils.findRequiredViewAsType(source, R.id.tv_pk_wins_left_red, "field 'tv_pk_wins_left_red'", TextView.class);
    target.tv_pk_wins_right_blue = Utils.findRequiredViewAsType(source, R.id.tv_pk_wins_right_blue, "field 'tv_pk_wins_right_blue'", TextView.class);
    target.pkFrameLayout = Utils.findRequiredViewAsType(source, R.id.pk_framelayout, "field 'pkFrameLayout'", LivingShowPkFrameLayout.class);
    // This container and llt_right_top are bound only for clicks and have no field in the
    // fragment, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.llt_left_top, "method 'onViewClicked'");
    viewLltLeftTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_right_top, "method 'onViewClicked'");
    viewLltRightTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowPkProgressFragment target = this.target;
    // The check runs before any clearing. A second unbind therefore throws here before it reaches
    // the stored click views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_left_top1 = null;
    target.imv_left_top2 = null;
    target.imv_left_top3 = null;
    target.imv_left_top1_crown = null;
    target.imv_left_top2_crown = null;
    target.imv_left_top3_crown = null;
    target.flt_left_top3 = null;
    target.flt_left_top2 = null;
    target.flt_left_top1 = null;
    target.imv_left_mvp = null;
    target.imv_right_top1 = null;
    target.imv_right_top2 = null;
    target.imv_right_top3 = null;
    target.imv_right_top1_crown = null;
    target.imv_right_top2_crown = null;
    target.imv_right_top3_crown = null;
    target.flt_right_top3 = null;
    target.flt_right_top2 = null;
    target.flt_right_top1 = null;
    target.imv_right_mvp = null;
    target.txt_time = null;
    target.llt_pk_result = null;
    target.imv_left_result = null;
    target.imv_right_result = null;
    target.txt_punishment = null;
    target.pk_float_num_left = null;
    target.pk_float_num_right = null;
    target.pk_time_progress = null;
    target.wrap_pk_wins = null;
    target.tv_pk_wins_left_red = null;
    target.tv_pk_wins_right_blue = null;
    target.pkFrameLayout = null;

    // Removing the listeners matters because the views would otherwise keep the anonymous
    // listeners, and through them the fragment.
    viewTxtPunishment.setOnClickListener(null);
    viewTxtPunishment = null;
    viewLltLeftTop.setOnClickListener(null);
    viewLltLeftTop = null;
    viewLltRightTop.setOnClickListener(null);
    viewLltRightTop = null;
  }
}
