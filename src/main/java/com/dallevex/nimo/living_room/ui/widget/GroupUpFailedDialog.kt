/*
 * Shows a dismissable notice dialog with one confirm button: the base dialog asks
 * createContentView for its view, which inflates the layout, binds the button with ButterKnife,
 * gives it a rounded background and makes it close the dialog, as does a tap outside.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.living_room.R

import huya.com.libcommon.CommonApplication

class GroupUpFailedDialog(activity: Activity?) : BaseDialog(activity) {
    @BindView(R.id.tv_confirm)
    lateinit var tv_confirm: TextView

    init {
        setCanceledOnTouchOutside(true)
    }

    override fun createContentView(activity: Activity, inflater: LayoutInflater): View {
        var view: View = inflater.inflate(R.layout.nm_room_group_up_task_failed_dialog, null)
        // Must run before tv_confirm is used, because the lateinit field is only assigned by this
        // bind.
        ButterKnife.bind(this, view)
        tv_confirm.setOnClickListener { dismiss() }
        val color: Int = CommonApplication.getContext().getResources().getColor(R.color.A9)
        val corner: Float = NiMoApplication.getContext().getResources().getDimension(R.dimen.scl_14px)
        tv_confirm.setBackground(CornersDrawable(color, corner))
        return view
    }
}
