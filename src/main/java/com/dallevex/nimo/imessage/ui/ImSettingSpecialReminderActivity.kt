/*
 * Screen for four profile settings: a switch, a minimum level, a multi-choice identity filter and
 * a greeting text, each saved as one string key through ImSettingViewModel. At start it shows
 * field defaults, requests the profile, and when the profile arrives the observer copies its keys
 * into fields and redraws everything through restoreViewState. Each user change writes only its
 * own key with updateUserProfile. Successful set responses are rebroadcast on the message bus.
 * Level and identity editing open only while the switch is on, and submit is live only while the
 * trimmed text differs from the saved greeting.
 */
package com.dallevex.nimo.imessage.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.google.android.flexbox.FlexboxLayout
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout
import com.dallevex.nimo.common.widget.choice.ChoiceAdapter
import com.dallevex.nimo.common.widget.choice.CommonChoiceDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.imessage.ui.viewmodel.ImSettingViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.SetUserProfileRsp

class ImSettingSpecialReminderActivity : BaseActivityKt(), View.OnClickListener {
    /**
     * Tag padding in pixels, taken from the dp12 dimension, with paddingVertical at half of it;
     * initViews sets both before any tag is built.
     */
    private var padding: Int = 0
    private var paddingVertical: Int = 0

    @BindView(com.dallevex.nimo.imessage.R.id.item_special_remind)
    lateinit var itemSpecialRemind: ItemCellView

    @BindView(com.dallevex.nimo.imessage.R.id.item_user_level)
    lateinit var itemUserLevel: ItemCellView

    @BindView(com.dallevex.nimo.imessage.R.id.item_user_identity)
    lateinit var itemUserIdentity: ItemCellView

    @BindView(com.dallevex.nimo.imessage.R.id.et_respect)
    lateinit var respectEditText: EditText

    @BindView(com.dallevex.nimo.imessage.R.id.submit_text)
    lateinit var tvSubmit: TextView

    @BindView(com.dallevex.nimo.imessage.R.id.tv_text_length)
    lateinit var respectTextLength: TextView

    @BindView(com.dallevex.nimo.imessage.R.id.fblt_identity_selected_list)
    lateinit var identityFlexBoxLayout: MaxLinesFlexBoxLayout

    lateinit var imSettingViewModel: ImSettingViewModel
    /**
     * Mirrors the switch and gates the level and identity dialogs, the edit field and the submit
     * button.
     */
    var specialRemindEnabled: Boolean = false

    /**
     * Level stored under userLevelKey. The known values 0, 5, 10, 30, 40 and 50 match
     * strangerLevelPos 0 to 5, which indexes strangerLevelList.
     */
    var strangerLevel = 5
    var strangerLevelPos = 0

    /**
     * Bit set stored under userRoleKey: bits 1, 2 and 4 stand for identity entries 1, 2 and 3, and
     * 0 stands for entry 0 alone.
     */
    var roleMask = 0;// 0 none

    /**
     * Labels in strangerLevelPos order. Entry 0 is its own string; the rest format one number into
     * the same template.
     */
    private val strangerLevelList by lazy {
        arrayListOf(
            resources.getString(R.string.im_user_level_nolimit),
            String.format(resources.getString(R.string.im_message_setting_5), "5"),
            String.format(resources.getString(R.string.im_message_setting_5), "10"),
            String.format(resources.getString(R.string.im_message_setting_5), "30"),
            String.format(resources.getString(R.string.im_message_setting_5), "40"),
            String.format(resources.getString(R.string.im_message_setting_5), "50")
        )
    }

    /**
     * Labels indexed by selectedIdentities and by the identity dialog positions; index 2 is a
     * literal rather than a resource.
     */
    private val userRemindIdentityList by lazy {
        arrayListOf(
            resources.getString(R.string.im_special_reminder_none),
            resources.getString(R.string.fan),
            "Royal",
            resources.getString(R.string.im_message_setting_6)
        )
    }
    /**
     * Positions into userRemindIdentityList, rebuilt from roleMask by updateRoleText.
     */
    var selectedIdentities = arrayListOf<Int>()
    /**
     * Last loaded or submitted greeting, trimmed, which the submit button compares against the
     * edit field.
     */
    var followAutoMsgContent: String = ""

    companion object {
        /**
         * Profile map keys, read by the profile observer and written by the change handlers.
         */
        const val specialNoticeSwitchKey = "SpecialNoticeSwitch"
        const val userLevelKey = "SpecialNoticeUserLevel"
        const val userRoleKey = "SpecialNoticeUserRole"
        const val followAutoMsgKey = "FollowAutoMsgContent"
    }

    override fun initViews() {
        padding = resources.getDimension(R.dimen.dp12).toInt()
        paddingVertical = padding / 2
        // Created before bindListeners, whose handlers and observers use it; the profile load is
        // requested only after those observers are attached.
        imSettingViewModel = ViewModelProviders.of(this).get(ImSettingViewModel::class.java)
        initTitleBar()
        bindListeners()
        imSettingViewModel.loadUserProfiles(arrayListOf())
        SessionReporter.showSpecialReminderSetting()
    }

    private fun initTitleBar() {
        // The back button routes to onClick, which finishes the activity.
        toolbar?.apply {
            findViewById<TextView>(R.id.title_text_view)!!.text =
                resources.getText(R.string.im_message_setting_3)
            findViewById<ImageView>(R.id.back_btn)!!.setOnClickListener(this@ImSettingSpecialReminderActivity)
        }
        // Runs with field defaults (switch off, level 5, roleMask 0), so the screen starts
        // disabled with level entry 1 and identity entry 0 until the profile arrives.
        restoreViewState()
    }

    private fun bindListeners() {
        // Each toggle saves only the switch key as "1" or "0" and at once enables or disables the
        // edit field and submit button; the row handlers below read specialRemindEnabled at click
        // time.
        itemSpecialRemind.setRightSwitchOnCheckedListener { _, isChecked ->
            specialRemindEnabled = isChecked
            val map = hashMapOf<String, String>()
            val value = if (isChecked) {
                "1"
            } else {
                "0"
            }
            map[specialNoticeSwitchKey] = value
            imSettingViewModel.updateUserProfile(map)
            SessionReporter.clickSpecialReminderSwitch(isChecked)
            respectEditText.isEnabled = specialRemindEnabled
            updateConfirmButton(specialRemindEnabled)
        }
        // While the switch is off, the row only shows a toast and opens no dialog.
        itemUserLevel.setOnItemClickListener {
            if (specialRemindEnabled) {
                showLevelChoiceDialog()
            } else {
                ToastUtil.showShortText3(resources.getString(R.string.special_reminder_8))
            }
        }
        itemUserIdentity.setOnItemClickListener {
            if (specialRemindEnabled) {
                showIdentityChoiceDialog()
            } else {
                ToastUtil.showShortText3(resources.getString(R.string.special_reminder_8))
            }
        }
        respectEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                // The counter shows the raw, untrimmed length out of 50, and the submit check runs
                // on every edit.
                val length = input?.length ?: 0
                respectTextLength.text = "$length/50"
                updateConfirmButton(specialRemindEnabled)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        tvSubmit.setOnClickListener(this)
        // The switch changes only when its key is present, while a missing level falls back to 5
        // and a missing role mask to 2 (entry 2 alone). A null profile or null map changes
        // nothing.
        imSettingViewModel.userProfile.observe(this, Observer {
            it?.apply {
                val map = mUserProfile
                if (map != null) {
                    if (map.containsKey(specialNoticeSwitchKey)) {
                        specialRemindEnabled = map[specialNoticeSwitchKey] == "1"
                    }
                    strangerLevel = map[userLevelKey]?.toInt() ?: 5
                    roleMask = map[userRoleKey]?.toInt() ?: 2//default royal
                    followAutoMsgContent = map[followAutoMsgKey] ?: ""
                    refreshViews()
                }
            }
        })

        // Set responses from updateUserProfile calls are forwarded to publishUserProfile.
        imSettingViewModel.setUserProfile.observe(this) {
            publishUserProfile(it)
        }
    }

    private fun restoreViewState() {
        itemSpecialRemind.setRightSwitchState(specialRemindEnabled)
        respectEditText.isEnabled = specialRemindEnabled
        updateConfirmButton(specialRemindEnabled)
        updateStrangerLevelText()
        updateRoleText()
        // An empty saved greeting does not clear the field, so text already typed stays.
        if (followAutoMsgContent.isNotEmpty()) {
            respectEditText.setText(followAutoMsgContent)
        }
    }

    private fun updateConfirmButton(specialRemindEnabled: Boolean) {
        // Example: saved "hi" and field " hi " trim to the same text, so the button stays
        // disabled; a switched-off screen always disables it.
        tvSubmit.isEnabled = if (specialRemindEnabled) {
            followAutoMsgContent != respectEditText.text.toString().trim()
        } else {
            false
        }

    }

    private fun updateStrangerLevelText() {
        // A level outside the six known values leaves strangerLevelPos at its previous value, so
        // the row keeps its old label. Example: 30 gives position 3.
        when (strangerLevel) {
            0 -> strangerLevelPos = 0
            5 -> strangerLevelPos = 1
            10 -> strangerLevelPos = 2
            30 -> strangerLevelPos = 3
            40 -> strangerLevelPos = 4
            50 -> strangerLevelPos = 5
            else -> {

            }
        }
        if (strangerLevelPos < strangerLevelList.size) {
            val levelText = strangerLevelList[strangerLevelPos]
            itemUserLevel.setRightText(levelText)
        }
    }

    private fun updateRoleText() {
        // Example: mask 5 (1 or 4) gives positions [1, 3]; mask 0 gives [0]; a nonzero mask
        // without bits 1, 2 or 4 gives an empty list and no tags.
        selectedIdentities.clear()
        if (roleMask == 0) {
            selectedIdentities.add(0)
        } else {
            if ((roleMask and 1) != 0)
                selectedIdentities.add(1)
            if ((roleMask and 2) != 0)
                selectedIdentities.add(2)
            if ((roleMask and 4) != 0)
                selectedIdentities.add(3)
        }
        refreshIdentityTags(selectedIdentities)
    }

    private fun showLevelChoiceDialog() {
        val choiceDialog = CommonChoiceDialog(this)
        choiceDialog.apply {
            withTitle(resources.getString(R.string.im_message_setting_2))
            withItems(strangerLevelList)
            withSelectable(true)
            withShowCancelButton(false)
            withSingleChoice(true)
            withSelectedPosition(strangerLevelPos)
            withDialogClickListener(object : CommonChoiceDialog.DialogClickListener {
                override fun onConfirm(selectedList: ArrayList<Int>) {
                    // An empty confirm falls back to position 0, which maps to level 0; other
                    // positions map back to levels as in updateStrangerLevelText.
                    strangerLevelPos = if (selectedList.size > 0) {
                        selectedList[0]
                    } else {
                        0
                    }

                    val newLevel = when (strangerLevelPos) {
                        0 -> 0
                        1 -> 5
                        2 -> 10
                        3 -> 30
                        4 -> 40
                        5 -> 50
                        else -> 5
                    }
                    // The old level is reported before strangerLevel is overwritten, so both
                    // values reach the reporter.
                    SessionReporter.clickSpecialReminderUserLevel(strangerLevel, newLevel)
                    strangerLevel = newLevel
                    val map = hashMapOf<String, String>()
                    map[userLevelKey] = strangerLevel.toString()
                    imSettingViewModel.updateUserProfile(map)
                    this@ImSettingSpecialReminderActivity.updateStrangerLevelView()
                    dismiss()
                }

                override fun onCancel() {

                }

            })
            setBackgroundRes(R.drawable.bg_white_top16)
            show()
        }
    }

    private fun updateStrangerLevelView() {
        updateStrangerLevelText()
    }

    private fun showIdentityChoiceDialog() {
        val choiceDialog = CommonChoiceDialog(this)
        choiceDialog.apply {
            withTitle(resources.getString(R.string.im_message_setting_3))
            withItems(userRemindIdentityList)
            withSelectable(true)
            withShowCancelButton(false)
            withSingleChoice(false)
            withSelectedPositions(selectedIdentities)
            withDialogClickListener(object : CommonChoiceDialog.DialogClickListener {
                override fun onConfirm(selectedList: ArrayList<Int>) {
                    // The first item resets the mask and later items OR their bit in, so the
                    // result reflects only this selection. Example: [1, 3] gives 1, then 1 or 4 =
                    // 5. Item 0 gives 0. An empty list leaves roleMask unchanged.
                    if (selectedList.size > 0) {

                        selectedList.forEachIndexed { index, item ->
                            roleMask = when (item) {
                                1 -> {
                                    if (index == 0) {
                                        1
                                    } else {
                                        roleMask or 1
                                    }
                                }
                                2 -> {
                                    if (index == 0) {
                                        2
                                    } else {
                                        roleMask or 2
                                    }
                                }
                                3 -> {
                                    if (index == 0) {
                                        4
                                    } else {
                                        roleMask or 4
                                    }
                                }
                                else -> 0
                            }
                        }
                    }
                    val map = hashMapOf<String, String>()
                    map[userRoleKey] = roleMask.toString()
                    imSettingViewModel.updateUserProfile(map)
                    // selectedIdentities still holds the previous selection here, and the reporter
                    // receives it with the new list; updateRoleText rebuilds it from the new mask
                    // on the next line.
                    SessionReporter.reportSpecialReminderUsers(selectedIdentities,selectedList)
                    this@ImSettingSpecialReminderActivity.updateRoleText()
                }

                override fun onCancel() {

                }

            })
            withInterceptListener(object : ChoiceAdapter.OnItemChoiceClickInterceptListener {

                // Taps are handled here instead of by the adapter. Tapping unselected entry 0
                // clears all others, and tapping another unselected entry drops entry 0, so entry
                // 0 never shares the selection. A selected tap is ignored when it is entry 0 or
                // the last selection, so at least one stays. Example: with [1, 2], tapping 2
                // leaves [1], and tapping 1 again does nothing.
                override fun onInterceptItemClick(view: View, pos: Int, isSelected: Boolean) {
                    if (pos == 0 && !isSelected) {
                        clearSelection()
                    }

                    if (pos != 0 && !isSelected) {
                        unselectPosition(0)
                    }

                    if (isSelected) {
                        if (pos == 0 || getCurrentSelection().size == 1) {
                            return
                        }
                        unselectPosition(pos)
                    } else {
                        selectPosition(pos)
                    }
                }

            })
            setBackgroundRes(R.drawable.bg_white_top16)
            show()
        }
    }

    private fun refreshIdentityTags(selectedIdentities: ArrayList<Int>) {
        // Clearing the cached flex lines along with the views keeps old line data from being
        // reused; the layout stays hidden unless addIdentityTag adds a tag.
        identityFlexBoxLayout.removeAllViews()
        identityFlexBoxLayout.flexLinesInternal.clear()
        identityFlexBoxLayout.visibility = View.GONE

        val length = userRemindIdentityList.size
        if (length > 0) {
            // Tags follow list order, not the order in selectedIdentities.
            for (index in 0 until length) {
                if (selectedIdentities.contains(index)) {
                    val textView = TextView(this)
                    textView.maxEms = 20
                    textView.setTextColor(resources.getColor(R.color.common_text_level1))
                    textView.setBackgroundResource(R.drawable.bg_video_tag)
                    addIdentityTag(textView, userRemindIdentityList[index])
                }
            }
        }
    }

    private fun addIdentityTag(view: TextView, msg: String) {
        val params = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        // flexShrink 0 keeps tags at their own width so they wrap instead of squeezing; long
        // labels end in an ellipsis on one line.
        params.isWrapBefore = false
        params.topMargin = padding.toInt()
        params.setMarginEnd(padding.toInt())
        params.flexShrink = 0f
        view.layoutParams = params
        view.gravity = Gravity.CENTER
        view.setPadding(padding.toInt(), paddingVertical.toInt(), padding.toInt(), paddingVertical.toInt())

        view.setTextSize(Dimension.SP, 12f)
        view.setLines(1) //限定单行
        view.text = msg
        view.ellipsize = TextUtils.TruncateAt.END
        identityFlexBoxLayout.addView(view)
        identityFlexBoxLayout.visibility = View.VISIBLE
    }

    private fun refreshViews() {
        restoreViewState()
    }

    /**
     * 更新userfollow的自动回复消息
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.dallevex.nimo.imessage.R.id.submit_text -> {
                // An unchanged trimmed greeting sends nothing; clearing the field saves an empty
                // string.
                if (followAutoMsgContent == respectEditText.text.toString().trim()) {
                    return
                }
                followAutoMsgContent = respectEditText.text.toString().trim()
                val map = hashMapOf<String, String>()
                map[followAutoMsgKey] = followAutoMsgContent
                imSettingViewModel.updateUserProfile(map)
                ToastUtil.showShortText3(resources.getString(R.string.special_reminder_9))
                // The field now matches the saved text, so the button is disabled directly.
                updateConfirmButton(false)
                SessionReporter.reportGreetingConfirm(followAutoMsgContent.isEmpty())
            }
            R.id.back_btn -> {
                finish()
            }
            else -> {

            }
        }
    }

    override fun getLayoutId(): Int {
        return com.dallevex.nimo.imessage.R.layout.activity_im_setting_special_reminder
    }

    /**
     * Null responses are ignored, and only a response with iCode 0 is posted on the bus under the
     * "im_setting_user_profile" channel.
     */
    private fun publishUserProfile(setUserProfileRsp: SetUserProfileRsp?) {
        setUserProfileRsp?.apply {
            LogUtil.debug("RxBaseActivity", "getUserProfileRsp============")
            if (iCode == 0) {
                NiMoMessageBus.getInstance()
                    .with("im_setting_user_profile", SetUserProfileRsp::class.java)
                    .post(setUserProfileRsp)
            }
        }

    }
}
