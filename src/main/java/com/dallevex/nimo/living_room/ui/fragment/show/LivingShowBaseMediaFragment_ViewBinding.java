/*
 * Butterknife binding for LivingShowBaseMediaFragment. The constructor looks up the media
 * container and root container in the source view by id and fails if either is missing or of the
 * wrong type. unbind() nulls both fields and may run only once: a second call throws because the
 * target reference was already cleared.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.show.MultiLinkContainerLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowFullFrameLayout;

public class LivingShowBaseMediaFragment_ViewBinding implements Unbinder {
    private LivingShowBaseMediaFragment target;

    public LivingShowBaseMediaFragment_ViewBinding(LivingShowBaseMediaFragment target, View source) {
        this.target = target;

        target.mMediaContainer = Utils.findRequiredViewAsType(source, R.id.living_show_content_media_area, "field 'mMediaContainer'", MultiLinkContainerLayout.class);
        target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_media_container, "field 'mRootContainer'", NiMoShowFullFrameLayout.class);
    }

    @Override
    public void unbind() {
        LivingShowBaseMediaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaContainer = null;
        target.mRootContainer = null;
    }
}
