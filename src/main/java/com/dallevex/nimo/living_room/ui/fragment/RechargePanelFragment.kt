/*
 * Shows a dialog at the bottom of the screen, with a height of 54% of the screen, that embeds a
 * diamond recharge page. That page is created by class name through FragmentFactory. show passes
 * the anchor id and order type as arguments. onViewCreated reads them and passes them, with the
 * current room's anchor name, to the child page. checkDiamondAndShow compares the diamond balance
 * with a required amount and opens the dialog with a toast when the balance falls short.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * Bottom dialog hosting the diamond recharge page of the living room.
 */
class RechargePanelFragment : BaseDialogFragment() {
    /**
     * Empty when the argument is missing; passed on unchanged to the child page.
     */
    private var anchorId: String = ""
    private var orderType:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,R.style.Dialog_DatePicker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.dallevex.nimo.living_room.R.layout.fragment_recharge_panel_layout, container, false)
    }

    /**
     * Arguments are read before the child page is built, so the child receives them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments!=null){
            anchorId = arguments?.getString("anchorId") ?: ""
            orderType = arguments?.getString("orderType") ?: ""
        }
        showDiamondRechargeFragment()
    }

    override fun setupWindow(window: Window?) {
        super.setupWindow(window)
        // Example: a 2000-pixel screen height gives a 1080-pixel window height.
        window?.applyWindowStyle(0f, Gravity.BOTTOM, -1, (CommonUtil.getScreenHeight(context) * 0.54f).toInt())
    }

    /**
     * Skips creation when a child with the tag already exists, so a recreated view does not stack
     * a second recharge page. If the factory returns null, nothing is added.
     */
    private fun showDiamondRechargeFragment() {
        childFragmentManager.also { fm ->
            if (fm.findFragmentByTag(TAG_DIAMOND_FRAGMENT)==null){
                val anchorName = (LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean?)?.anchorName
                Bundle().apply {
                    putString("anchor_name", anchorName)
                    putString("anchorId", anchorId)
                    putString("orderType",orderType)
                }.let { arg->
                    FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.payments.ui.DiamondRechargeForLivingRoomFragment", arg).let {
                            diamondF ->
                        diamondF?.let {
                            fm.beginTransaction().add(com.dallevex.nimo.living_room.R.id.recharge_panel, it, TAG_DIAMOND_FRAGMENT).commit()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG_DIAMOND_FRAGMENT = "diamond_recharge_fragment"
        const val TAG_DIALOG = "recharge_panel_dialog"

        /**
         * A fragment already registered under TAG_DIALOG stops a second dialog from opening.
         */
        fun show(fm:FragmentManager,anchorId:String?,orderType: String? ) {
            if (fm.findFragmentByTag(TAG_DIALOG) == null) {
                RechargePanelFragment().apply {
                    arguments = Bundle().apply {
                        putString("anchorId",anchorId)
                        putString("orderType",orderType)
                    }
                }.show(fm, TAG_DIALOG)
            }
        }

        /**
         * Shows the recharge panel and a toast when the diamond balance is below [requireDiamond].
         *
         * @return true if the balance is sufficient
         */
        fun checkDiamondAndShow(requireDiamond: Long,fm:FragmentManager,anchorId: String?,orderType: String?): Boolean {
            // An equal balance counts as enough: requiring 100 with exactly 100 diamonds returns
            // true, with no dialog and no toast.
            return if (BalanceManager.getInstance().diamond >= requireDiamond) {
                true
            } else {
                show(fm, anchorId, orderType)
                ToastUtil.showShortText(ResourceUtils.getString(R.string.voiceroom_stage_upgrade_toast2))
                false
            }
        }

    }
}
