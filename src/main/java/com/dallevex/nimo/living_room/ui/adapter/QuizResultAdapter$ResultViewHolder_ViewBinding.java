/*
 * Connects QuizResultAdapter.ResultViewHolder's fields to the views of an inflated result row, and
 * clears them again on unbind. Each of the five fields is looked up by id and cast to its declared
 * type, including the ImageView kept in tvIcon.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class QuizResultAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  private QuizResultAdapter.ResultViewHolder target;

  @UiThread
  public QuizResultAdapter$ResultViewHolder_ViewBinding(QuizResultAdapter.ResultViewHolder target,
      View source) {
    this.target = target;

    // Construction throws an exception naming the field if the row lacks any of these ids or if a
    // view has a different type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.rltRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rltRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultAdapter.ResultViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;
    target.tvCoin = null;
    target.tvIcon = null;
    target.rltRoot = null;
  }
}
