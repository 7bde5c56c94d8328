/*
 * Connects AnchorThirdAccountListActivity to its layout. The constructor looks up the root layout
 * and the three row views by id, stores them in the activity's fields and gives each row a
 * debounced click listener that calls the matching handler. unbind undoes this by nulling the
 * fields and removing the listeners, and it may run only once per binding.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.AnchorItemCellView;

public class AnchorThirdAccountListActivity_ViewBinding implements Unbinder {
  private AnchorThirdAccountListActivity target;

  /**
   * The row views are kept here, apart from the activity fields, so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View viewItemIns;

  private View viewItemTwitter;

  private View viewItemFacebook;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public AnchorThirdAccountListActivity_ViewBinding(AnchorThirdAccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorThirdAccountListActivity_ViewBinding(final AnchorThirdAccountListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, and castView does the same when the view is not an AnchorItemCellView.
    view = Utils.findRequiredView(source, R.id.item_ins, "field 'mItemViewIns' and method 'onInsItemClick'");
    target.mItemViewIns = Utils.castView(view, R.id.item_ins, "field 'mItemViewIns'", AnchorItemCellView.class);
    viewItemIns = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onInsItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_twitter, "field 'mItemViewTwitter' and method 'onTwitterItemClick'");
    target.mItemViewTwitter = Utils.castView(view, R.id.item_twitter, "field 'mItemViewTwitter'", AnchorItemCellView.class);
    viewItemTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onTwitterItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_facebook, "field 'mItemViewFacebook' and method 'onFacebookItemClick'");
    target.mItemViewFacebook = Utils.castView(view, R.id.item_facebook, "field 'mItemViewFacebook'", AnchorItemCellView.class);
    viewItemFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onFacebookItemClick();
      }
    });
  }

  @CallSuper
  public void unbind() {
    AnchorThirdAccountListActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mItemViewIns = null;
    target.mItemViewTwitter = null;
    target.mItemViewFacebook = null;

    viewItemIns.setOnClickListener(null);
    viewItemIns = null;
    viewItemTwitter.setOnClickListener(null);
    viewItemTwitter = null;
    viewItemFacebook.setOnClickListener(null);
    viewItemFacebook = null;
  }
}
