/*
 * Binds the media fragment's root layout, media area and full-frame container from a source view
 * into its fields, and nulls them on unbind. The class is not final. @CallSuper on unbind requires
 * a subclass override to call this one, so these three fields are still released.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowFullFrameLayout;

public class LivingShowMediaFragment_ViewBinding implements Unbinder {
  private LivingShowMediaFragment target;

  @UiThread
  public LivingShowMediaFragment_ViewBinding(LivingShowMediaFragment target, View source) {
    this.target = target;

    target.mShowMediaRootLayout = Utils.findRequiredViewAsType(source, R.id.living_show_content_media_root, "field 'mShowMediaRootLayout'", FrameLayout.class);
    target.mShowFullFrameLayout = Utils.findRequiredViewAsType(source, R.id.living_show_content_media_area, "field 'mShowFullFrameLayout'", FrameLayout.class);
    target.mNiMoShowFullFrameContainer = Utils.findRequiredViewAsType(source, R.id.living_show_media_container, "field 'mNiMoShowFullFrameContainer'", NiMoShowFullFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowMediaFragment target = this.target;
    // Copying target to a local first lets the method null the field before clearing views, and a
    // repeat call then finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowMediaRootLayout = null;
    target.mShowFullFrameLayout = null;
    target.mNiMoShowFullFrameContainer = null;
  }
}
