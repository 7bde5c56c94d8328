/*
 * Binds six views of the dialog's layout so that a click on any of them calls the dialog's
 * onViewClick with the clicked view. The constructor looks up each view and attaches the listener.
 * unbind later detaches the listeners and drops every reference. Each listener is a
 * DebouncingOnClickListener, which drops a repeat click that arrives before the previous one has
 * been processed.
 */
package com.dallevex.nimo.mine.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public final class PersonalHashTagDialog_ViewBinding implements Unbinder {
  private PersonalHashTagDialog target;

  private View ivClose;

  private View shadow;

  private View ivClearText;

  private View ivEditorDelete;

  private View btnConfirm;

  private View rootView;

  /**
   * findRequiredView throws when the id is absent from source, and the quoted method name goes
   * into that error message. So a layout without any one of these ids fails at bind time, not at
   * click time.
   */
  public PersonalHashTagDialog_ViewBinding(PersonalHashTagDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    this.ivClose = view;
    view = Utils.findRequiredView(source, R.id.shadow, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    this.shadow = view;
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    this.ivClearText = view;
    view = Utils.findRequiredView(source, R.id.iv_editor_delete, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    this.ivEditorDelete = view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    this.btnConfirm = view;
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    this.rootView = view;
  }

  @Override
  public void unbind() {
    // Unbinding works only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the dialog through the constructor parameter. Setting the
    // listeners to null releases the views' hold on the dialog.
    ivClose.setOnClickListener(null);
    ivClose = null;
    shadow.setOnClickListener(null);
    shadow = null;
    ivClearText.setOnClickListener(null);
    ivClearText = null;
    ivEditorDelete.setOnClickListener(null);
    ivEditorDelete = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
