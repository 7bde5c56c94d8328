/*
 * A compound view that shows one of two things: a plain numeric user id, or a styled VIP id.
 * setVipId and setNormalId each switch which of the two is visible, so the last call wins. The VIP
 * form has a left, centre and right background chosen by level, a centre piece whose width grows
 * with the digit count, and an optional VIP icon. Tapping the VIP area copies its id to the
 * clipboard and shows a toast.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

class VipIdView : FrameLayout {
    private lateinit var mContext: Context
    private lateinit var layVip: RelativeLayout
    private lateinit var bgLeft: ImageView
    private lateinit var bgCen: ImageView
    private lateinit var bgRight: ImageView
    private lateinit var ivVip: ImageView
    private lateinit var layRoot: View
    lateinit var tvId: TextView
    lateinit var tvVipId: TextView

    constructor (context: Context) : super(context) {
        initView(context)
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        layRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_vip_id, this, true)
        layVip = layRoot.findViewById<RelativeLayout>(R.id.lay_vip_id)!!
        bgCen = layRoot.findViewById<ImageView>(R.id.bg_cen)!!
        bgLeft = layRoot.findViewById<ImageView>(R.id.bg_left)!!
        bgRight = layRoot.findViewById<ImageView>(R.id.bg_right)!!
        ivVip = layRoot.findViewById<ImageView>(R.id.iv_vip)!!
        tvId = layRoot.findViewById<TextView>(R.id.tv_id)!!
        tvVipId = layRoot.findViewById<TextView>(R.id.tv_vip_id)!!

        // The listener is attached once, at init. It reads tvVipId when tapped, so it copies
        // whatever the latest setVipId call wrote.
        layVip.setDebounceClickListener {
            copyIdToClipboard(tvVipId)
        }
    }

    private fun copyIdToClipboard(view: TextView) {
        // If no VIP id has been set yet, nothing is copied and no toast appears.
        if (view.text.isNullOrEmpty()) return
        var id = view.text

        // The icon's visibility records whether setVipId removed a "VIP" marker. Adding the prefix
        // back restores the full id: shown text "8888" with the icon visible is copied as
        // "VIP8888".
        if (ivVip.visibility == View.VISIBLE) {
            id = "VIP${id}"
        }

        CommonUtil.copyToClipboard(NiMoApplication.getContext(), id as String)
        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.user_profile_toast_idcopied))
    }

    /**
     * Shows the VIP id; a "VIP" marker in [vipId] is shown as an icon instead of text.
     */
    fun setVipId(vipId: String, vipLevel: Int) {
        // The plain id is hidden here; setNormalId reverses both visibilities.
        tvId.visibility = View.GONE
        layVip.visibility = View.VISIBLE
        var vipShowId = vipId
        // replace removes every occurrence of "VIP", so "VIP12345" displays as "12345" with the
        // icon visible.
        if (vipId.contains("VIP")) {
            vipShowId = vipId.replace("VIP", "")
            ivVip.visibility = View.VISIBLE
        } else {
            ivVip.visibility = View.GONE
        }
        setVipBackground(vipLevel)
        // The width is measured on the raw vipId. Only digits are counted, so the "VIP" letters do
        // not widen it.
        setVipWidth(vipId)
        tvVipId.text = vipShowId
    }

    // the center background grows by one step for every digit beyond four
    private fun setVipWidth(vipId: String) {
        var number= 0
        vipId.forEach {
            if (it in '0'..'9'){
                number++
            }
        }

        // This cast requires bgCen's parent in the layout to be a RelativeLayout.
        val param = bgCen.layoutParams as RelativeLayout.LayoutParams
        val midWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp12)
        // For example, 6 digits give dp7 × 2 + dp12. Four or fewer digits keep the base dp12.
        if (number>4){
            val addWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp7)*(number-4)
            param.width = addWidth+ResourceUtils.getDimensionPixelSize(R.dimen.dp12)
        }else{
            param.width = midWidth
        }
        param.setMargins(0, 0, 0,0)
    }

    private fun setVipBackground(vipLevel: Int) {
        // Levels 3 and above all share the level-3 assets. Zero and negative levels fall through
        // to the level-0 set.
        if (vipLevel>=3){
            ivVip.setImageResource(R.drawable.ic_vip_id_icon3)

            bgLeft.setImageResource(R.drawable.bg_vip_id_level3_left)
            bgCen.setImageResource(R.drawable.bg_vip_id_level3_cen)
            bgRight.setImageResource(R.drawable.bg_vip_id_level3_right)
        }else if (vipLevel == 2){
            ivVip.setImageResource(R.drawable.ic_vip_id_icon2)

            bgLeft.setImageResource(R.drawable.bg_vip_id_level2_left)
            bgCen.setImageResource(R.drawable.bg_vip_id_level2_cen)
            bgRight.setImageResource(R.drawable.bg_vip_id_level2_right)
        }else if (vipLevel == 1){
            ivVip.setImageResource(R.drawable.ic_vip_id_icon1)

            bgLeft.setImageResource(R.drawable.bg_vip_id_level1_left)
            bgCen.setImageResource(R.drawable.bg_vip_id_level1_cen)
            bgRight.setImageResource(R.drawable.bg_vip_id_level1_right)
        }else{
            ivVip.setImageResource(R.drawable.ic_vip_id_icon0)

            bgLeft.setImageResource(R.drawable.bg_vip_id_level0_left)
            bgCen.setImageResource(R.drawable.bg_vip_id_level0_cen)
            bgRight.setImageResource(R.drawable.bg_vip_id_level0_right)
        }
    }

    fun setNormalId(lUid: Long) {
        // The VIP area is hidden here, so its copy-on-tap cannot be triggered while the plain id
        // is shown.
        tvId.text = "ID:" + lUid
        tvId.visibility = View.VISIBLE
        layVip.visibility = View.GONE
    }
}
