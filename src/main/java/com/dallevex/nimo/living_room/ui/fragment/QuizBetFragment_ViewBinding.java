/*
 * Connects QuizBetFragment's @BindView fields to the views of its inflated layout and routes
 * clicks on seven of them to onViewClicked. The constructor looks up each view by id, assigns it
 * to the fragment and keeps a reference to every clickable view so unbind can detach its listener
 * later. unbind reverses this: it nulls the fragment's fields and clears the listeners, and it may
 * run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class QuizBetFragment_ViewBinding implements Unbinder {
  private QuizBetFragment target;

  /**
   * These references are held only so unbind can remove each click listener after the fragment's
   * own fields have been cleared.
   */
  private View viewEdtGoldCoins;

  private View viewBtnBet50;

  private View viewBtnBet100;

  private View viewBtnBet500;

  private View viewBtnBet1000;

  private View viewBtnBetAll;

  private View viewTvBet;

  @UiThread
  public QuizBetFragment_ViewBinding(final QuizBetFragment target, View source) {
    // Required lookups throw if an id is missing from the layout or has another type, so the
    // layout must contain every id listed here. The quoted text names the field in that error.
    this.target = target;

    target.fltOutSide = Utils.findRequiredViewAsType(source, R.id.flt_out_side, "field 'fltOutSide'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    View view;
    // The input field is also a click target, so tapping it reaches onViewClicked, which clears
    // the preset selection.
    view = Utils.findRequiredView(source, R.id.edt_goldCoins, "field 'edtGoldCoins' and method 'onViewClicked'");
    target.edtGoldCoins = Utils.castView(view, R.id.edt_goldCoins, "field 'edtGoldCoins'", EditText.class);
    viewEdtGoldCoins = view;
    // A debounced listener ignores taps that come too soon after a previous one, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet50, "field 'btnBet50' and method 'onViewClicked'");
    target.btnBet50 = Utils.castView(view, R.id.btn_bet50, "field 'btnBet50'", TextView.class);
    viewBtnBet50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet100, "field 'btnBet100' and method 'onViewClicked'");
    target.btnBet100 = Utils.castView(view, R.id.btn_bet100, "field 'btnBet100'", TextView.class);
    viewBtnBet100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet500, "field 'btnBet500' and method 'onViewClicked'");
    target.btnBet500 = Utils.castView(view, R.id.btn_bet500, "field 'btnBet500'", TextView.class);
    viewBtnBet500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet1000, "field 'btnBet1000' and method 'onViewClicked'");
    target.btnBet1000 = Utils.castView(view, R.id.btn_bet1000, "field 'btnBet1000'", TextView.class);
    viewBtnBet1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet_all, "field 'btnBetAll' and method 'onViewClicked'");
    target.btnBetAll = Utils.castView(view, R.id.btn_bet_all, "field 'btnBetAll'", TextView.class);
    viewBtnBetAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lltBetBtn = Utils.findRequiredViewAsType(source, R.id.llt_bet_btn, "field 'lltBetBtn'", LinearLayout.class);
    // view1 is only looked up, never cast, so any view type is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    // tvBet is the submit control; its click leads to placeBet.
    view = Utils.findRequiredView(source, R.id.tv_bet, "field 'tvBet' and method 'onViewClicked'");
    target.tvBet = Utils.castView(view, R.id.tv_bet, "field 'tvBet'", TextView.class);
    viewTvBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoinResult = Utils.findRequiredViewAsType(source, R.id.tv_coin_result, "field 'tvCoinResult'", TextView.class);
    target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'rltBottom'", RelativeLayout.class);
    target.rltRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rltRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizBetFragment target = this.target;
    // A second call throws. target is cleared before anything else, so this check catches any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's null checks on edtGoldCoins and tvCoinResult take
    // effect.
    target.fltOutSide = null;
    target.tvTitle = null;
    target.tvOption = null;
    target.edtGoldCoins = null;
    target.btnBet50 = null;
    target.btnBet100 = null;
    target.btnBet500 = null;
    target.btnBet1000 = null;
    target.btnBetAll = null;
    target.lltBetBtn = null;
    target.view1 = null;
    target.ivCoin = null;
    target.tvBet = null;
    target.tvCoinResult = null;
    target.rltBottom = null;
    target.rltRoot = null;

    // Removing the listeners drops the anonymous classes that still capture the fragment.
    viewEdtGoldCoins.setOnClickListener(null);
    viewEdtGoldCoins = null;
    viewBtnBet50.setOnClickListener(null);
    viewBtnBet50 = null;
    viewBtnBet100.setOnClickListener(null);
    viewBtnBet100 = null;
    viewBtnBet500.setOnClickListener(null);
    viewBtnBet500 = null;
    viewBtnBet1000.setOnClickListener(null);
    viewBtnBet1000 = null;
    viewBtnBetAll.setOnClickListener(null);
    viewBtnBetAll = null;
    viewTvBet.setOnClickListener(null);
    viewTvBet = null;
  }
}
