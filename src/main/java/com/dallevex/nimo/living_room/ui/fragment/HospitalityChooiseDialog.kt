/*
 * Shows a bottom dialog that changes the reception seat state of an audio room for an anchor.
 * newInstance packs the anchor id and the current type into arguments, and readArguments restores
 * them. initViews then picks the label and wires the confirm button to send a status through
 * LivingAudioHospitalityViewModel before closing.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioHospitalityViewModel

/**
 * @Description :语聊房招待席设置dialog
 */
class HospitalityChooiseDialog : BaseBottomDialogFragment() {
    private var hospitalityView : TextView? = null

    private var viewModel: LivingAudioHospitalityViewModel? = null

    /**
     * 主播udbUserid
     */
    private var anchorId = 0L
    /**
     * 招待席信息 1开启  0关闭
     */
    private var type = 0

    override fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // Any exception while reading is swallowed, so whatever was not read stays at 0.
            it.runCatching {
                anchorId = it.getLong(KEY_ANCHOR_UDB_USER_ID)
                type = it.getInt(KEY_TYPE)
            }
        }
    }

    override fun getLayoutId() = R.layout.living_audio_hospitality_dialog
    override fun initViews() {
        hospitalityView = view?.findViewById<TextView>(R.id.iv_hospitality)
        view?.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The label depends only on the type passed in. TYPE_OFF shows the off text and every
        // other value shows the on text.
        if(type == TYPE_OFF){
            hospitalityView?.setText(com.dallevex.nimo.R.string.voiceroom_receptionseat_off)
        }else{
            hospitalityView?.setText(com.dallevex.nimo.R.string.voiceroom_receptionseat_on)
        }

        view?.findViewById<View>(R.id.btn_hospitality)?.setOnClickListener {
            // Type 1 sends status 0, and type 0 or any other value sends 1.
            if(type == TYPE_OFF){
                viewModel?.sendEntertainStatus(anchorId,0)
            }else{
                viewModel?.sendEntertainStatus(anchorId,1)
            }
            dismissAllowingStateLoss()

        }
        // The click listener reads viewModel when the click happens, so creating it after the
        // listener is set still gives the click a ViewModel. It is scoped to this dialog.
        viewModel = ViewModelProviders.of(this).get(LivingAudioHospitalityViewModel::class.java)
    }

    companion object {
        const val TAG = "LivingAudioAssemblyDialog"
        const val KEY_ANCHOR_UDB_USER_ID = "anchorUdbUserId"
        const val KEY_TYPE = "type"
        const val TYPE_ON = 0
        const val TYPE_OFF = 1

        fun newInstance(anchorUdbUserId: Long, type: Int) : HospitalityChooiseDialog{
            val bundle = Bundle()
            val dialog = HospitalityChooiseDialog()
            bundle.putLong(KEY_ANCHOR_UDB_USER_ID, anchorUdbUserId)
            bundle.putInt(KEY_TYPE,type)
            dialog.arguments = bundle
            return dialog
        }
    }
}
