/*
 * Binds CategoriesListActivity's content view, category list and sticky header layout, by default
 * from the window's decor view, and nulls them on unbind. Every lookup is required, so a missing
 * id fails at bind time with the field named in the message.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.widget.stick.StickyLayout;

public class CategoriesListActivity_ViewBinding implements Unbinder {
  private CategoriesListActivity target;

  @UiThread
  public CategoriesListActivity_ViewBinding(CategoriesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesListActivity_ViewBinding(CategoriesListActivity target, View source) {
    // Holding the target lets unbind find it and detect a repeated call.
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.mCategoriesList = Utils.findRequiredViewAsType(source, R.id.living_list, "field 'mCategoriesList'", SnapPlayRecyclerView.class);
    target.mStickyLayout = Utils.findRequiredViewAsType(source, R.id.stick_layout, "field 'mStickyLayout'", StickyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws.
    this.target = null;

    target.contentView = null;
    target.mCategoriesList = null;
    target.mStickyLayout = null;
  }
}
