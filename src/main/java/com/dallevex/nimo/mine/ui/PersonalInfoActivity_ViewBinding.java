/*
 * Binds PersonalInfoActivity's recyclerView field to the rcv_personal view and nulls it on unbind.
 * The one-argument constructor searches the window's decor view.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Throws if rcv_personal is missing from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_personal, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Clearing target before the field makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
