/*
 * Shows a voice room's five grade tiers, lets the user preview each tier's member and admin
 * limits, and buys an upgrade with diamonds. initViews wires five tier views and the upgrade
 * button, asks the view model for grade configs and observes three LiveData streams: configs,
 * grade info and upgrade result. Every stream and tier tap funnels into applyGrade, which is the
 * one place that sets the current and previewed grade and then restyles the screen. The fields
 * currentGrade, targetGrade, currentConfig and gradeIconRes are shared by the render methods, and
 * these methods read values their predecessors just wrote, so their call order matters.
 */
package com.dallevex.nimo.living_room.ui

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment
import com.dallevex.nimo.living_room.ui.reporter.RoomUpgradeReporter
import com.dallevex.nimo.living_room.ui.viewmodel.RoomUpgradeViewModel
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GradeConfig

/**
 * Per-tier resources are picked by grade number 1 to 5. Any other value gets the standard tier's
 * look.
 */
class RoomUpgradeActivity : BaseActivityKt() {

    @BindView(com.dallevex.nimo.living_room.R.id.lay_root)
    lateinit var layRoot: View

    @BindView(com.dallevex.nimo.living_room.R.id.tv_upgrade)
    lateinit var tvUpgrade: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.tv_hint)
    lateinit var tvHint: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.lay_room_l1)
    lateinit var layRoom1: View

    @BindView(com.dallevex.nimo.living_room.R.id.lay_room_l2)
    lateinit var layRoom2: View

    @BindView(com.dallevex.nimo.living_room.R.id.lay_room_l3)
    lateinit var layRoom3: View

    @BindView(com.dallevex.nimo.living_room.R.id.lay_room_l4)
    lateinit var layRoom4: View

    @BindView(com.dallevex.nimo.living_room.R.id.lay_room_l5)
    lateinit var layRoom5: View

    @BindView(com.dallevex.nimo.living_room.R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.tv_member_des)
    lateinit var tvMemberDes: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.tv_manager_des)
    lateinit var tvManagerDes: TextView

    @BindView(com.dallevex.nimo.living_room.R.id.iv_room_member)
    lateinit var ivMember: ImageView

    @BindView(com.dallevex.nimo.living_room.R.id.iv_room_manager)
    lateinit var ivManager: ImageView

    @BindView(com.dallevex.nimo.living_room.R.id.iv_content_bg)
    lateinit var ivContentBg: ImageView

    /**
     * Assigned in initViews and used only afterwards.
     */
    private var viewModel: RoomUpgradeViewModel? = null

    /**
     * Empty until a non-empty config response arrives. While empty, applyGrade finds no config and
     * leaves the views unchanged.
     */
    private var gradeConfigs: List<GradeConfig> = ArrayList()

    /**
     * Read from the shared club info when the activity is created. A value of -1 makes the config
     * observer fetch the grade from the server instead of rendering.
     */
    private var currentGrade: Int = LivingAudioManager.getInstance().clubInfo.iRoomGrade
    /**
     * Grade being previewed. applyGrade caps it at 5.
     */
    private var targetGrade = 1
    /**
     * Config whose iGrade equals targetGrade, or null when none matches. Its lPrice is shown on
     * the button and in the dialog, and its iGrade is what gets upgraded to.
     */
    private var currentConfig: GradeConfig? = null

    /**
     * Filled in initViews in grade order, so index i holds the view for grade i + 1.
     */
    private val gradeViews: MutableList<View> = ArrayList()
    /**
     * One drawable reused as the background of the "my room" badge and recoloured on every
     * refresh.
     */
    private val gradeBackground = GradientDrawable()
    /**
     * Written as a side effect of applyGradeStyle and read by updateGradeViews to show the
     * previewed tier's icon.
     */
    private var gradeIconRes = R.drawable.ic_room_grade_l1

    /**
     * Skipped entirely when toolbar is null. The title's layout params are changed in place, and
     * the cast requires the title's parent to be a FrameLayout.
     */
    private fun initTitleBar() {
        toolbar?.run {
            setToolbarTitle(ResourceUtils.getString5(R.string.voiceroom_stage_upgrade))
            this.findViewById<View>(R.id.back_btn)!!.setOnClickListener {
                onBackPressed()
            }
            this.findViewById<TextView>(R.id.title_text_view)!!.setTextSize(16f)
            val layoutParams = this.findViewById<TextView>(R.id.title_text_view)!!
                    .layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
        }
    }

    override fun getLayoutId(): Int = com.dallevex.nimo.living_room.R.layout.activity_room_upgrade

    /**
     * Loading and retry overlays from the base activity cover the root layout.
     */
    override fun getLoadingTargetView(): View? = layRoot

    /**
     * Steps run in order: title bar, tier list, badge shape, view model and first request, click
     * listeners, then observers.
     */
    override fun initViews() {
        initTitleBar()
        gradeViews.add(layRoom1)
        gradeViews.add(layRoom2)
        gradeViews.add(layRoom3)
        gradeViews.add(layRoom4)
        gradeViews.add(layRoom5)

        val cornerRadius = ResourceUtils.getDimensionPixelSize3(R.dimen.dp100).toFloat()
        // GradientDrawable takes x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Here the first three corners are rounded and the bottom-left stays
        // square.
        val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
        gradeBackground.cornerRadii = cornerRadii
        viewModel = ViewModelProviders.of(this).get(RoomUpgradeViewModel::class.java)
        // The request goes out before the observers are attached. LiveData hands its latest value
        // to an observer once it is added and active, so a quick reply is still delivered.
        viewModel?.requestGradeConfig()
        // Tapping a tier previews it without changing the owned grade. Tapping the third view
        // calls applyGrade(currentGrade, 3).
        for ((index, view) in gradeViews.withIndex()) {
            view.setDebounceClickListener {
                applyGrade(currentGrade, index + 1)
            }
        }

        // A null response shows the base loading state, whose retry re-requests configs and clears
        // the loading view. Otherwise configs are stored first so applyGrade can find them. With
        // the grade still -1, the server grade is fetched and a display is reported with -1. With
        // a known grade, the next tier is previewed, e.g. owned grade 2 previews 3.
        viewModel?.gradeConfigLiveData!!.observe(this, Observer {
            it?.run {
                saveGradeConfigs(it)
                if (currentGrade == -1) {
                    viewModel?.requestGradeInfo()
                    RoomUpgradeReporter.reportStageDisplay(currentGrade)
                } else {
                    applyGrade(currentGrade, currentGrade + 1)
                }
            } ?: toggleLoading2(true, "") {
                viewModel?.requestGradeConfig()
                toggleLoading2(false, "", null)
            }

        })

        // Adopts the server's current grade and previews the next tier. The report runs after
        // applyGrade, so it carries the fetched grade.
        viewModel?.gradeInfoLiveData!!.observe(this, Observer {
            it?.run {
                applyGrade(this.iCurGrade, this.iCurGrade + 1)
                RoomUpgradeReporter.reportStageDisplay(currentGrade)
            }

        })

        // Passing the new grade as both current and target shows the owned tier with a disabled
        // button. The toast reads tvTitle, which applyGrade has just set to the new tier's name
        // when a matching config exists, so it must run after applyGrade.
        viewModel?.upgradeLiveData!!.observe(this, Observer {
            it?.run {
                applyGrade(this.iCurGrade, this.iCurGrade)
                ToastUtil.showShortText3(TextHelper.fillFirstPlaceholder(ResourceUtils.getString5(R.string.voiceroom_stage_upgrade_toast1), tvTitle.text.toString()))
            }
        })

        // The confirmation text fills the second placeholder with the price and the first with a
        // "%diamond1s" token. appendImage swaps that token for a 16dp diamond, and the price is
        // coloured.
        tvUpgrade.setDebounceClickListener {
            RoomUpgradeReporter.reportStageUpgradeClick(currentGrade)
            var msg = ResourceUtils.getString5(R.string.voiceroom_stage_upgrade_secondconfirm)
            msg = TextHelper.fillSecondPlaceholder(
                    msg, currentConfig?.lPrice.toString())
            val decorateStr = TextHelper.fillFirstPlaceholder(msg,
                    "%diamond1s")
            val spannableStringBuilder = TextHelper.SpannableBuilderPartMode(decorateStr)
                    .appendImage("%diamond1s",
                            ResourceUtils.getDrawable4(R.drawable.gift_dialog_bottom_diamond),
                            ResourceUtils.getDimensionPixelSize3(R.dimen.dp16),
                            ResourceUtils.getDimensionPixelSize3(R.dimen.dp16))
                    .appendColor(currentConfig?.lPrice.toString(), ResourceUtils.getColor4(R.color.color_622DF7)).spannable
            CommonTextDialog(this@RoomUpgradeActivity).setMessage(spannableStringBuilder)
                    .setNegativeVisible(true).setPositiveVisible(true).setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {

                override fun onNegativeClick(dialog: BaseCommonDialog, v: View) {
                    dialog.dismiss()
                    RoomUpgradeReporter.reportStageUpgradeConfirm("cancel", currentGrade)
                }

                // An upgrade to the previewed config's iGrade is requested only when
                // checkDiamondAndShow returns true for its lPrice. The dialog is closed and the
                // confirmation reported in every case.
                override fun onPositiveClick(dialog: BaseCommonDialog, v: View) {
                    currentConfig?.run {
                        if (RechargePanelFragment.checkDiamondAndShow(lPrice, supportFragmentManager,
                                        UserMgr.getInstance().udbUserId.toString(), "116")) {
                            viewModel?.upgrade(iGrade)
                        }
                    }
                    dialog.dismiss()
                    RoomUpgradeReporter.reportStageUpgradeConfirm("upgrade", currentGrade)
                }

            }).show()
        }


    }

    /**
     * The grade is always written to both the field and the shared club info, even when no config
     * matches. The screen is redrawn only when one does. The cap keeps grade 5 at 5: applyGrade(5,
     * 6) previews grade 5.
     */
    private fun applyGrade(curGrade: Int, newGrade: Int) {
        currentGrade = curGrade
        LivingAudioManager.getInstance().clubInfo.iRoomGrade = curGrade
        targetGrade = Math.min(newGrade, 5)
        currentConfig = gradeConfigs.firstOrNull { it.iGrade == targetGrade }
        currentConfig?.run {
            tvMemberDes.text = TextHelper.fillFirstPlaceholder(ResourceUtils.getString5(R.string.voiceroom_stage_privilege_member_detail),
                    this.lMaxMemberCount.toString())
            tvManagerDes.text = TextHelper.fillFirstPlaceholder(ResourceUtils.getString5(R.string.voiceroom_stage_privilege_admin_detail),
                    this.lMaxManagerCount.toString())
            // Style comes first because it sets tvTitle and gradeIconRes, which updateGradeViews
            // and updateUpgradeButton then read.
            tvTitle.setTextColor(applyGradeStyle())
            updateGradeViews()
            updateUpgradeButton()
        }
    }

    /**
     * Sets the title background and text, the content background, the member and admin icons, and
     * gradeIconRes for targetGrade. It returns that tier's colour. Grade 1 and any value outside 2
     * to 5 use the standard tier.
     */
    private fun applyGradeStyle(): Int {
        return when (targetGrade) {
            2 -> {
                tvTitle.background = ResourceUtils.getDrawable3(this, R.drawable.bg_room_grade_title_l2)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l2)
                ivManager.setImageResource(R.drawable.ic_grade_manager_l2)
                ivMember.setImageResource(R.drawable.ic_grade_member_l2)
                tvTitle.text = ResourceUtils.getString5(R.string.voiceroom_stage_superior)
                gradeIconRes = R.drawable.ic_room_grade_l2
                ResourceUtils.getColor4(R.color.color_f88e31)
            }

            3 -> {
                tvTitle.background = ResourceUtils.getDrawable3(this, R.drawable.bg_room_grade_title_l3)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l3)
                ivManager.setImageResource(R.drawable.ic_grade_manager_l3)
                ivMember.setImageResource(R.drawable.ic_grade_member_l3)
                tvTitle.text = ResourceUtils.getString5(R.string.voiceroom_stage_deluxe)
                gradeIconRes = R.drawable.ic_room_grade_l3
                ResourceUtils.getColor4(R.color.color_48c2ff)
            }

            4 -> {
                tvTitle.background = ResourceUtils.getDrawable3(this, R.drawable.bg_room_grade_title_l4)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l4)
                ivManager.setImageResource(R.drawable.ic_grade_manager_l4)
                ivMember.setImageResource(R.drawable.ic_grade_member_l4)
                tvTitle.text = ResourceUtils.getString5(R.string.voiceroom_stage_premier)
                gradeIconRes = R.drawable.ic_room_grade_l4
                ResourceUtils.getColor4(R.color.color_8958ef)
            }

            5 -> {
                tvTitle.background = ResourceUtils.getDrawable3(this, R.drawable.bg_room_grade_title_l5)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l5)
                ivManager.setImageResource(R.drawable.ic_grade_manager_l5)
                ivMember.setImageResource(R.drawable.ic_grade_member_l5)
                tvTitle.text = ResourceUtils.getString5(R.string.voiceroom_stage_royal)
                gradeIconRes = R.drawable.ic_room_grade_l5
                ResourceUtils.getColor4(R.color.color_ffc81a)
            }

            else -> {
                tvTitle.background = ResourceUtils.getDrawable3(this, R.drawable.bg_room_grade_title_l1)
                ivContentBg.setImageResource(R.drawable.ic_grade_centet_bg_l1)
                ivManager.setImageResource(R.drawable.ic_grade_manager_l1)
                ivMember.setImageResource(R.drawable.ic_grade_member_l1)
                tvTitle.text = ResourceUtils.getString5(R.string.voiceroom_stage_standard)
                gradeIconRes = R.drawable.ic_room_grade_l1
                ResourceUtils.getColor4(R.color.color_7895c1)
            }
        }
    }

    /**
     * The button is disabled when the room is at grade 5 or the previewed tier is not above the
     * owned one. The hint text depends on the case: with grade 3 owned, previewing 3 uses tips2
     * and previewing 2 uses tips1.
     */
    private fun updateUpgradeButton() {
        val params = tvUpgrade.layoutParams as RelativeLayout.LayoutParams
        if (currentGrade == 5 || targetGrade <= currentGrade) {
            val hint = if (currentGrade == targetGrade) ResourceUtils.getString5(R.string.voiceroom_stage_upgrade_tips2) else ResourceUtils.getString5(R.string.voiceroom_stage_upgrade_tips1)
            val hitText = "· " + TextHelper.fillFirstPlaceholder(hint, tvTitle.text.toString())
            tvHint.visibility = View.VISIBLE
            tvUpgrade.isEnabled = false
            // The larger bottom margin leaves room for the visible hint line. The margin is
            // changed on the existing layout params object.
            params.bottomMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp51)
            tvHint.text = hitText
            tvUpgrade.text = ResourceUtils.getString5(R.string.update_upgrade)
        } else {
            tvUpgrade.isEnabled = true
            params.bottomMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp25)
            tvHint.visibility = View.GONE

            // Built like the dialog text, a diamond image plus price, but without colouring the
            // price.
            var msg = ResourceUtils.getString5(R.string.voiceroom_stage_upgrade_button)
            msg = TextHelper.fillSecondPlaceholder(
                    msg, currentConfig?.lPrice.toString())
            val decorateStr = TextHelper.fillFirstPlaceholder(msg,
                    "%diamond1s")
            val spannableStringBuilder = TextHelper.SpannableBuilderPartMode(decorateStr)
                    .appendImage("%diamond1s", ResourceUtils.getDrawable4(R.drawable.gift_dialog_bottom_diamond),
                            ResourceUtils.getDimensionPixelSize3(R.dimen.dp16),
                            ResourceUtils.getDimensionPixelSize3(R.dimen.dp16))
                    .spannable
            tvUpgrade.text = spannableStringBuilder
        }
    }

    /**
     * Clears every "my room" badge and resets all five icons to their unselected images. It then
     * marks the owned tier's badge and shows the selected icon on the previewed tier.
     */
    private fun updateGradeViews() {
        gradeViews.forEach {
            val tvMyRoom = it.findViewById<TextView>(com.dallevex.nimo.living_room.R.id.tv_my_room)!!
            tvMyRoom.visibility = View.INVISIBLE
        }
        val iconMyRoom = gradeViews[0].findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.iv_icon)!!
        iconMyRoom.setImageResource(R.drawable.ic_room_grade_unselect_l1)

        val iconMyRoom1 = gradeViews[1].findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.iv_icon)!!
        iconMyRoom1.setImageResource(R.drawable.ic_room_grade_unselect_l2)

        val iconMyRoom2 = gradeViews[2].findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.iv_icon)!!
        iconMyRoom2.setImageResource(R.drawable.ic_room_grade_unselect_l3)

        val iconMyRoom3 = gradeViews[3].findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.iv_icon)!!
        iconMyRoom3.setImageResource(R.drawable.ic_room_grade_unselect_l4)

        val iconMyRoom4 = gradeViews[4].findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.iv_icon)!!
        iconMyRoom4.setImageResource(R.drawable.ic_room_grade_unselect_l5)


        // Both lookups use the grade minus one as the index, so grade 3 maps to the third view.
        val tvMyRoom = gradeViews.safeGet(currentGrade - 1)?.findViewById<TextView>(com.dallevex.nimo.living_room.R.id.tv_my_room)
        val tvPreview = gradeViews.safeGet(targetGrade - 1)?.findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.iv_icon)
        // The badge is grey while another tier is previewed and uses the tier colour when the
        // preview is the owned tier. applyGradeStyle runs again here with the same targetGrade, so
        // its side effects repeat unchanged.
        if (targetGrade != currentGrade) {
            gradeBackground.setColor(ResourceUtils.getColor4(R.color.color_5f5f5f))
        } else {
            gradeBackground.setColor(applyGradeStyle())
        }
        tvMyRoom?.background = gradeBackground
        tvMyRoom?.visibility = View.VISIBLE
        tvPreview?.setImageResource(gradeIconRes)
    }

    /**
     * The list is replaced only by a non-empty response. A null or empty list keeps the previously
     * stored configs.
     */
    private fun saveGradeConfigs(rsp: GetVoiceRoomGradeConfigRsp?) {
        rsp?.vGradeConf?.run {
            if (isNotEmpty()) {
                this@RoomUpgradeActivity.gradeConfigs = this
            }
        }
    }

}
