/*
 * Fills DefinitionConsumer's six annotated view fields with views looked up by id in its layout
 * and routes clicks on the report view to onViewClick; unbind clears them all again.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DefinitionConsumer_ViewBinding implements Unbinder {
	private DefinitionConsumer target;

	private View viewDefinitionReport;

	/**
	 * Every lookup is required, so a layout lacking any of these ids fails here with an error
	 * naming the field. The report view is kept so unbind can detach its listener.
	 */
	public DefinitionConsumer_ViewBinding(final DefinitionConsumer target, View source) {
		this.target = target;

		View view;
		target.mDemandRoot = Utils.findRequiredViewAsType(source, R.id.demand_definition_root_container, "field 'mDemandRoot'",
				ConstraintLayout.class);
		target.mDefinitionItemContainer = Utils.findRequiredViewAsType(source, R.id.definition_item_container,
				"field 'mDefinitionItemContainer'", LinearLayout.class);
		target.mDefinitionBg = Utils.findRequiredView(source, R.id.definition_bg, "field 'mDefinitionBg'");
		target.mDefinitionList = Utils.findRequiredViewAsType(source, R.id.definition_item, "field 'mDefinitionList'",
				RecyclerView.class);
		target.mDefinitionTitle = Utils.findRequiredViewAsType(source, R.id.definition_item_title, "field 'mDefinitionTitle'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.definition_report, "field 'mDefinitionReport' and method 'onViewClick'");
		target.mDefinitionReport = Utils.castView(view, R.id.definition_report,
				"field 'mDefinitionReport'", TextView.class);
		viewDefinitionReport = view;
		// The debouncing listener drops repeat clicks arriving together before forwarding to
		// onViewClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		DefinitionConsumer target = this.target;
		// A second unbind throws, because the first has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDemandRoot = null;
		target.mDefinitionItemContainer = null;
		target.mDefinitionBg = null;
		target.mDefinitionList = null;
		target.mDefinitionTitle = null;
		target.mDefinitionReport = null;

		viewDefinitionReport.setOnClickListener(null);
		viewDefinitionReport = null;
	}
}
