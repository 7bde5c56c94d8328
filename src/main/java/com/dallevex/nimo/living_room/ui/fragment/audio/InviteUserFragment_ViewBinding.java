/*
 * Looks up the error layout and the SnapPlayRecyclerView in the source view through ButterKnife's
 * Utils and assigns them to an InviteUserFragment's fields, then nulls both again when unbind is
 * called.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public final class InviteUserFragment_ViewBinding implements Unbinder {
  private InviteUserFragment target;

  public InviteUserFragment_ViewBinding(InviteUserFragment target, View source) {
    this.target = target;

    // findRequiredView throws if no view with this id exists in the source layout, so the
    // fragment's layout must contain both ids.
    target.mErrorLayout = Utils.findRequiredView(source, R.id.ll_error_layout, "field 'mErrorLayout'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteUserFragment target = this.target;
    // unbind can run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLayout = null;
    target.mRecyclerView = null;
  }
}
