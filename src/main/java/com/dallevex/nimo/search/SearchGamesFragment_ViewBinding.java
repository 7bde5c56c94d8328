/*
 * Connects SearchGamesFragment to its layout: the constructor looks up the games list and its root
 * container by id in the source view and stores them in the fragment's fields, and unbind sets
 * both fields to null.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchGamesFragment_ViewBinding implements Unbinder {
  private SearchGamesFragment target;

  @UiThread
  public SearchGamesFragment_ViewBinding(SearchGamesFragment target, View source) {
    this.target = target;

    target.gamesRcv = Utils.findRequiredViewAsType(source, R.id.games_rcv, "field 'gamesRcv'", SnapPlayRecyclerView.class);
    target.searchGameRootLly = Utils.findRequiredViewAsType(source, R.id.search_game_root_lly, "field 'searchGameRootLly'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGamesFragment target = this.target;
    // Calling unbind a second time throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamesRcv = null;
    target.searchGameRootLly = null;
  }
}
