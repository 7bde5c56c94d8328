/*
 * Assigns LivingAudioGifGameFragment's rlv_gif RecyclerView from the source view and nulls it on
 * unbind. findRequiredViewAsType fails if the id is missing or has the wrong type, and a second
 * unbind throws.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingAudioGifGameFragment_ViewBinding implements Unbinder {
  private LivingAudioGifGameFragment target;

  public LivingAudioGifGameFragment_ViewBinding(LivingAudioGifGameFragment target, View source) {
    this.target = target;

    target.rlv_gif = Utils.findRequiredViewAsType(source, R.id.rlv_gif, "field 'rlv_gif'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LivingAudioGifGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_gif = null;
  }
}
