/*
 * Lets a voice room anchor pick relation groups and send them a call-up. readArguments copies the
 * newInstance bundle into fields, and initViews uses them to build the list adapter. It then asks
 * the view model for call-up info and turns the returned relation counts into rows. The send
 * button passes the selected ids to startRoomConvene, and the start LiveData observer shows a
 * toast and closes the dialog on success. onStart pins the window to the bottom at a fixed height
 * with no dimming, and show does nothing once the manager's state is saved.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.BadTokenHandler
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioAssemblyAdapter
import com.dallevex.nimo.living_room.ui.fragment.BaseBottomDialogFragment
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioAssemblyViewModel
import com.dallevex.nimo.repository.living_room.bean.AudioAssemblyItemBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ToastUtil

/**
 * 语音房召集弹窗
 */
class LivingAudioAssemblyDialog : BaseBottomDialogFragment() {
    private var roomId: Long = 0
    private var anchorUdbUserId: Long = 0
    private var templateType: Int = 0
    private var viewModel: LivingAudioAssemblyViewModel? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: LivingAudioAssemblyAdapter? = null
    private var textLayout: LinearLayout? = null
    /**
     * 450dp converted to pixels with the application context, and applied as the window height in
     * onStart.
     */
    private var dialogHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 450f)

    override fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // If any read throws, the remaining fields keep their earlier values, which default to
            // 0.
            kotlin.runCatching {
                roomId = it.getLong(ARG_ROOM_ID)
                anchorUdbUserId = it.getLong(ARG_ANCHOR_UDB_USER_ID)
                templateType = it.getInt(ARG_TEMPLATE_TYPE)
            }
        }
    }

    override fun initViews() {
        recyclerView = view?.findViewById(R.id.recyclerview)
        textLayout = view?.findViewById(R.id.audio_assembly_text_layout)
        context?.let {
            // The adapter takes roomId and anchorUdbUserId as they are when initViews runs. A
            // failure here leaves the list without an adapter instead of crashing the dialog.
            runCatching {
                adapter = LivingAudioAssemblyAdapter(it, roomId, anchorUdbUserId)
                recyclerView?.run {
                    layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                    addItemDecoration(ItemSpacingDecoration(DensityUtil.dpToPx(this@LivingAudioAssemblyDialog.context, 16f), DensityUtil.dpToPx(this@LivingAudioAssemblyDialog.context, 0f)))
                    adapter = this@LivingAudioAssemblyDialog.adapter
                    // With no item animator, data and selection updates redraw rows without change
                    // animations.
                    itemAnimator = null
                }
            }
        }
        viewModel = ViewModelProviders.of(this)[LivingAudioAssemblyViewModel::class.java]
        viewModel?.run {
            getStartLiveData()?.observe(this@LivingAudioAssemblyDialog, Observer { startRoomConveneRsp ->
                runCatching {
                    // A null response gets the same run-out tip as a failed call-up.
                    if (startRoomConveneRsp == null) {
                        ToastUtil.showShortText3(context?.resources
                            ?.getString(R.string.voiceroom_callup_runout_tip) ?: "")
                        return@Observer
                    }
                    // iCode 0 means success. dismissAllowingStateLoss still closes the dialog if
                    // the host's state has already been saved.
                    if (startRoomConveneRsp.iCode == 0) {
                        ToastUtil.showShortText3(context?.resources
                            ?.getString(R.string.voiceroom_roomtitle_save_success) ?: "")
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtil.showShortText3(context?.resources
                            ?.getString(R.string.voiceroom_callup_runout_tip) ?: "")
                    }
                }
            })
            // The info observer is registered just after this fetch. A value set before then still
            // arrives, because LiveData hands its latest value to a newly active observer.
            fetchRoomConveneInfo(anchorUdbUserId)
            getInfoLiveData()?.observe(this@LivingAudioAssemblyDialog, Observer { getRoomConveneInfoRsp ->
                runCatching {
                    getRoomConveneInfoRsp?.let { rsp ->
                        rsp.mRelationCount?.run {
                            if (isNotEmpty()) {
                                val list = arrayListOf<AudioAssemblyItemBean>()
                                this.entries.forEach {
                                    // Only keys 0 to 2 become rows: 2 is family, 1 is fans and
                                    // anything else in range is friends. For a map {0:12, 1:30,
                                    // 5:4}, key 5 is dropped and two rows are built, in the map's
                                    // entry order.
                                    if (it.key in 0..2) {
                                        val relation = when (it.key) {
                                            2 -> context?.resources?.getString(R.string.voiceroom_callup_family) ?: ""
                                            1 -> context?.resources?.getString(R.string.voiceroom_callup_fans) ?: ""
                                            else -> context?.resources?.getString(R.string.voiceroom_callup_friends) ?: ""
                                        }
                                        // Each row carries the room, anchor and template plus the
                                        // relation key and its count, so the adapter can report
                                        // the selection later.
                                        list.add(AudioAssemblyItemBean(roomId, anchorUdbUserId, templateType, relation, it.key, it.value, false))
                                    }
                                }
                                // An empty or null count map skips this, so the adapter keeps
                                // whatever data it already had.
                                adapter?.setData(list)
                            }
                        }
                    }
                }
            })
        }
        textLayout?.setOnClickListener {
            // A null or empty selection shows the select tip. A non-empty selection whose total
            // count is zero or below shows a separate "nothing to call" tip.
            adapter?.getSelectedIds()?.let {
                runCatching {
                    if (it.isEmpty()) {
                        ToastUtil.showShortText3(context?.resources
                            ?.getString(R.string.voiceroom_callup_select_tip) ?: "")
                    } else {
                        if ((adapter?.getSelectedCountTotal() ?: 0L) <= 0) {
                            ToastUtil.showShortText3(context?.resources
                                ?.getString(R.string.voiceroom_callup_select_null_tip) ?: "")
                        } else {
                            // The outcome comes back through the start LiveData observer set up
                            // above, not here.
                            viewModel?.startRoomConvene(anchorUdbUserId, it)
                        }
                    }
                }
            } ?: ToastUtil.showShortText3(context?.resources
                ?.getString(R.string.voiceroom_callup_select_tip) ?: "")
        }
    }

    override fun onStart() {
        super.onStart()
        BadTokenHandler.runWhenWindowTokenReady(view) {
            dialog?.run {
                runCatching {
                    window?.run {
                        attributes?.run {
                            gravity = Gravity.BOTTOM
                            height = dialogHeight
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            // A dim amount of 0 leaves the screen behind undimmed. The changed
                            // attributes are assigned back to the window so that they take effect.
                            dimAmount = 0.0f
                            window?.attributes = this
                        }
                    }
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager?.let {
            kotlin.runCatching {
                // Committing a show after state is saved would throw, so in that case the dialog
                // is not shown, and runCatching swallows any other failure.
                if (!it.isStateSaved) {
                    super.show(it, tag)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.living_audio_assembly_dialog
    }

    companion object {
        const val TAG = "LivingAudioAssemblyDialog"
        const val ARG_ROOM_ID = "roomId"
        const val ARG_ANCHOR_UDB_USER_ID = "anchorUdbUserId"
        const val ARG_TEMPLATE_TYPE = "templateType"
        /**
         * Packs the three values under the ARG_ keys that readArguments reads back.
         */
        fun newInstance(roomId: Long, anchorUdbUserId: Long, templateType: Int) = LivingAudioAssemblyDialog().apply {
            arguments = Bundle().apply {
                putLong(ARG_ROOM_ID, roomId)
                putLong(ARG_ANCHOR_UDB_USER_ID, anchorUdbUserId)
                putInt(ARG_TEMPLATE_TYPE, templateType)
            }
        }
    }
}
