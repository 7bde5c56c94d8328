/*
 * Looks up the pager, dot container and back-title text of an AudioGifGameDialog in a given root
 * view and stores them in the dialog's fields, then nulls those fields on unbind.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class AudioGifGameDialog_ViewBinding implements Unbinder {
  private AudioGifGameDialog target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so the layout
   * must contain all three views.
   */
  public AudioGifGameDialog_ViewBinding(AudioGifGameDialog target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.llt_dot_container = Utils.findRequiredViewAsType(source, R.id.llt_dot_container, "field 'llt_dot_container'", LinearLayout.class);
    target.txt_back_title = Utils.findRequiredViewAsType(source, R.id.txt_back_title, "field 'txt_back_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioGifGameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind fail at the check above instead of
    // touching the dialog again.
    this.target = null;

    target.view_pager = null;
    target.llt_dot_container = null;
    target.txt_back_title = null;
  }
}
