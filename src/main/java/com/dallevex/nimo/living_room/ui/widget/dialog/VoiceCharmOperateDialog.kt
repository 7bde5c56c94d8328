/*
 * Shows a bottom action sheet for the voice room's charm calculator with three choices: reset,
 * switch and cancel. The labels depend on whether the charm manager reports a pending operation
 * when the view is created. The reset and switch buttons each post a LivingCharmEvent through
 * EventBusManager before closing, so the work is done by whatever subscribes to that event.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.event.LivingCharmEvent
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.utils.ResourceUtils

class VoiceCharmOperateDialog : BaseDialogFragment() {

    lateinit var tvReset: TextView
    lateinit var tvSwitch: TextView
    lateinit var tvCancel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View =
            inflater.inflate(com.dallevex.nimo.living_room.R.layout.dialog_charm_operation, container, false)

        tvReset = rootView.findViewById(com.dallevex.nimo.living_room.R.id.tv_charm_reset)!!
        tvSwitch = rootView.findViewById(com.dallevex.nimo.living_room.R.id.tv_charm_switch)!!
        tvCancel = rootView.findViewById(com.dallevex.nimo.living_room.R.id.tv_cancel)!!

        // The state is read only once, here, so the labels stay as they are if it changes while
        // the sheet is open. With a pending operation, the switch reads "turn off" and reset is
        // shown. Otherwise the switch reads "turn on" and reset is hidden.
        if(LivingAudioManager.getInstance().charmManager.hasPendingOperation()) {
            //正在开启
            tvSwitch.text = ResourceUtils.getString5(R.string.voiceroom_calculator_turnoff)
            tvReset.visibility = View.VISIBLE
        }else {
            tvSwitch.text = ResourceUtils.getString5(R.string.voiceroom_calculator_turnon)
            tvReset.visibility = View.GONE
        }

        tvReset.setOnClickListener{
            // Reset and switch post events that differ only in their code, so subscribers tell the
            // two actions apart by that value.
            EventBusManager.postIfSubscribed(LivingCharmEvent(1072))
            dismissAllowingStateLoss()
        }

        tvSwitch.setOnClickListener{
            EventBusManager.postIfSubscribed(LivingCharmEvent(1073))
            dismissAllowingStateLoss()
        }

        tvCancel.setOnClickListener{
            dismissAllowingStateLoss()
        }
        return rootView
    }

    /**
     * The window sits at the bottom, spans the full width and is only as tall as its content.
     */
    override fun setupWindow(window: Window) {
        window.applyWindowStyle(
            0f,
            Gravity.BOTTOM,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            null
        )
    }
}
