/*
 * Uses ButterKnife to bind the pager dialog's title, disclaimer, tab indicator, view pager and
 * add-local controls from a source view into the target's fields, and clears them on unbind. The
 * constructor throws if any of the six required ids is missing or has the wrong view type. unbind
 * works once; a second call finds the target cleared and throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.music.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.living_room.R;

public final class MusicPagerDialog_ViewBinding implements Unbinder {
  private MusicPagerDialog target;

  public MusicPagerDialog_ViewBinding(MusicPagerDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", TextView.class);
    target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.title_disclaimer_text, "field 'disclaimerText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_items, "field 'viewPager'", ViewPager.class);
    target.addLocalImg = Utils.findRequiredViewAsType(source, R.id.music_add_local_img, "field 'addLocalImg'", ImageView.class);
    target.addLocalTv = Utils.findRequiredViewAsType(source, R.id.music_add_local_tv, "field 'addLocalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicPagerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its old views.
    target.titleView = null;
    target.disclaimerText = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.addLocalImg = null;
    target.addLocalTv = null;
  }
}
