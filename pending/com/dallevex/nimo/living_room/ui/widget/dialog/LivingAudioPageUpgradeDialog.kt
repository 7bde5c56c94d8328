/*
 * Shows a centered dialog with three room-level task rows, each made of a tip label, an EXP reward
 * label and a progress bar with text. A caller builds it with newInstance and then calls show with
 * the level page response, which is stored before the fragment is added so bindLevelTasks can read
 * it when initViews runs. initViews looks up the views, wires the close button and fills the rows,
 * while onStart resizes and dims the window. Most steps are wrapped in runCatching, so a failure
 * there leaves that part unset instead of propagating.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.BadTokenHandler
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.living_room.ui.fragment.BaseBottomDialogFragment
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.roomlevelservant.RoomLevelTaskInfo

/**
 * 语音房等级升级对话框
 */
class LivingAudioPageUpgradeDialog : BaseBottomDialogFragment() {

    companion object {

        const val TAG = "LivingAudioRoomPageDialog"

        const val ARG_ROOM_ID = "room_id"

        const val ARG_ANCHOR_UDB_USER_ID = "anchor_udb_user_id"

        /**
         * Both ids go into the fragment arguments, and readArguments reads them back, falling back
         * to 0 when a key is missing.
         */
        fun newInstance(roomId: Long, anchorUdbUserId: Long): LivingAudioPageUpgradeDialog {
            return LivingAudioPageUpgradeDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ROOM_ID, roomId)
                    putLong(ARG_ANCHOR_UDB_USER_ID, anchorUdbUserId)
                }
            }
        }
    }

    private var roomId = 0L
    private var anchorUdbUserId = 0L

    private var closeImage: ImageView? = null

    private var levelTipsView1: TextView? = null

    private var levelTipsView2: TextView? = null

    private var levelTipsView3: TextView? = null

    private var expText1: TextView? = null

    private var expText2: TextView? = null

    private var expText3: TextView? = null

    private var progressView1: TextRoundCornerProgressBar? = null

    private var progressView2: TextRoundCornerProgressBar? = null

    private var progressView3: TextRoundCornerProgressBar? = null


    /**
     * ui显示数据
     */
    private var levelPageRsp: GetRoomLevelPageRsp? = null


    /**
     * Fixed dialog width: 318 dp converted to pixels once, when the fragment is constructed, using
     * the application context.
     */
    private var width = DensityUtil.dpToPx(NiMoApplication.getContext(), 318f)

    override fun onStart() {
        super.onStart()
        // The window attributes are changed inside the callback handed to BadTokenHandler with
        // this fragment's view, and any exception thrown while changing them is swallowed by
        // runCatching.
        BadTokenHandler.runWhenWindowTokenReady(view) {
            // dialog重新设置样式
            dialog?.let { currentDialog ->
                runCatching {
                    currentDialog.window?.let {
                        it.attributes?.apply {
                            gravity = Gravity.CENTER
                            height = WindowManager.LayoutParams.WRAP_CONTENT
                            width = this@LivingAudioPageUpgradeDialog.width
                            dimAmount = 0.35f //设置背景暗度
                            // Writing the modified attributes back to the window is what makes the
                            // new gravity, size and dim take effect.
                            it.attributes = this
                        }
                    }
                }
            }
        }
    }

    override fun readArguments(arguments: Bundle?) {
        arguments?.let {
            runCatching {
                roomId = it.getLong(ARG_ROOM_ID,0)
                anchorUdbUserId = it.getLong(ARG_ANCHOR_UDB_USER_ID,0)
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.dallevex.nimo.living_room.R.layout.living_audio_page_upgrade_dialog
    }

    /**
     * Views must be looked up before setupCloseButton and bindLevelTasks, since both act only
     * through these nullable fields.
     */
    override fun initViews() {
        closeImage = view?.findViewById(com.dallevex.nimo.living_room.R.id.close_img)

        levelTipsView1 = view?.findViewById(com.dallevex.nimo.living_room.R.id.level_tips_1)
        levelTipsView2 = view?.findViewById(com.dallevex.nimo.living_room.R.id.level_tips_2)
        levelTipsView3 = view?.findViewById(com.dallevex.nimo.living_room.R.id.level_tips_3)

        expText1 = view?.findViewById(com.dallevex.nimo.living_room.R.id.exp_text_1)

        expText2 = view?.findViewById(com.dallevex.nimo.living_room.R.id.exp_text_2)

        expText3 = view?.findViewById(com.dallevex.nimo.living_room.R.id.exp_text_3)

        progressView1 = view?.findViewById(com.dallevex.nimo.living_room.R.id.progress_view_1)
        progressView2 = view?.findViewById(com.dallevex.nimo.living_room.R.id.progress_view_2)
        progressView3 = view?.findViewById(com.dallevex.nimo.living_room.R.id.progress_view_3)

        setupCloseButton()

        bindLevelTasks()
    }

    /**
     * 设置关闭按钮监听器
     */
    private fun setupCloseButton() {
        closeImage?.setOnClickListener {
            // Allowing state loss lets the close button dismiss the dialog even after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * 绑定等级任务数据
     */
    private fun bindLevelTasks() {
        // Does nothing when show was given a null response or the response has no task info.
        // Entries 1, 2 and 3 feed the first, second and third row, and a null entry leaves its row
        // untouched.
        levelPageRsp?.mTaskInfo?.let { task ->
            runCatching {
                val levelTask1 = task[1]
                val levelTask2 = task[2]
                val levelTask3 = task[3]

                levelTask1?.let { levelTask ->
                    val tip = context?.resources?.getString(R.string.voiceroom_room_info_level_upgrade_tip1) ?:""
                    // The reward label is built from the task rate, e.g. iExpRate 5 gives "+5
                    // EXP".
                    bindTaskRow(levelTask,progressView1,levelTipsView1,tip,expText1, "+${levelTask.iExpRate} EXP")
                }
                levelTask2?.let { levelTask ->
                    val tip = context?.resources?.getString(R.string.voiceroom_room_info_level_upgrade_tip2) ?:""
                    bindTaskRow(levelTask,progressView2,levelTipsView2,tip,expText2, "+${levelTask.iExpRate} EXP")
                }
                levelTask3?.let { levelTask ->
                    val tip = context?.resources?.getString(R.string.voiceroom_room_info_level_upgrade_tip3) ?:""
                    bindTaskRow(levelTask,progressView3,levelTipsView3,tip,expText3, "+${levelTask.iExpRate} EXP")
                }
            }
        }
    }

    private fun bindTaskRow(
        levelTask1: RoomLevelTaskInfo?,
        progressView: TextRoundCornerProgressBar?,
        levelTipsView: TextView?,
        tips: String?,
        expText: TextView?,
        expTask: String?
    ) {
        // Both the progress text and the bar fraction are in EXP, because both counts are
        // multiplied by iExpRate. The text color falls back to 0 when the fragment has no context.
        levelTask1?.let { levelTask ->
            runCatching {
                progressView?.apply {
                    setProgressText(LivingAudioRoomPageDialog.formatCount((levelTask.lGetNum * levelTask.iExpRate),(levelTask.lLimitNum * levelTask.iExpRate),this@LivingAudioPageUpgradeDialog.context?.resources?.getColor(R.color.color_1a1a1a) ?: 0).toString())
                }
                levelTipsView?.text = tips ?: ""
                expText?.text = expTask ?: ""
                // The rate cancels out of the fraction, e.g. lGetNum 3, lLimitNum 10 and iExpRate
                // 5 give 15 / 50 = 0.3. With a zero rate the division would be 0 / 0, so the bar
                // keeps its previous progress.
                if (levelTask.iExpRate > 0) {
                    progressView?.setProgress((levelTask.lGetNum * levelTask.iExpRate).toFloat() / (levelTask.lLimitNum * levelTask.iExpRate).toFloat())
                }
            }
        }
    }

    fun show(
        levelPageRsp: GetRoomLevelPageRsp?,
        manager: FragmentManager?,
        tag: String?
    ) {
        // The response is stored even when the dialog is not shown. Showing is skipped when the
        // manager is null or has already saved its state, since a plain show then would throw.
        this.levelPageRsp = levelPageRsp
        manager?.let {
            runCatching {
                if(!manager.isStateSaved){
                    super.show(it,tag)
                }
            }
        }
    }


}
