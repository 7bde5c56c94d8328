package com.dallevex.nimo.livingroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

/**
 * Assigns the guide's close icon, link and button found by id in source onto the dialog's fields,
 * and clears them again on unbind.
 */
public class FromYoMeGuideDialogFragment_ViewBinding implements Unbinder {
	private FromYoMeGuideDialogFragment target;

	public FromYoMeGuideDialogFragment_ViewBinding(FromYoMeGuideDialogFragment target, View source) {
		this.target = target;

		target.mGuideClose = Utils.findRequiredViewAsType(source, R.id.guide_close, "field 'mGuideClose'", ImageView.class);
		target.mLinkText = Utils.findRequiredViewAsType(source, R.id.guide_link, "field 'mLinkText'", TextView.class);
		target.mGuideBtn = Utils.findRequiredViewAsType(source, R.id.guide_btn, "field 'mGuideBtn'", TextView.class);
	}

	@Override
	public void unbind() {
		FromYoMeGuideDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mGuideClose = null;
		target.mLinkText = null;
		target.mGuideBtn = null;
	}
}
