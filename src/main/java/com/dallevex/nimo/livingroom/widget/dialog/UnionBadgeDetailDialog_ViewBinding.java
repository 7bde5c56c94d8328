/*
 * Binds the three views of UnionBadgeDetailDialog by ID and clears them again. The constructor
 * requires each view to exist with the given type; otherwise the quoted field name appears in the
 * error. unbind sets the same fields to null and throws if it is called a second time.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class UnionBadgeDetailDialog_ViewBinding implements Unbinder {
	private UnionBadgeDetailDialog target;

	public UnionBadgeDetailDialog_ViewBinding(UnionBadgeDetailDialog target, View source) {
		this.target = target;

		target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'ivConfirm'", TextView.class);
		target.ivBadgeView = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadgeView'", ImageView.class);
		target.tvLevelView = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevelView'", TextView.class);
	}

	@Override
	public void unbind() {
		UnionBadgeDetailDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any repeated unbind fail the check above.
		this.target = null;

		target.ivConfirm = null;
		target.ivBadgeView = null;
		target.tvLevelView = null;
	}
}
