/*
 * Hosts a web page for one of the living-room games and reports its closing through a
 * GoldSlotEvent tagged with the game shown. initViews reads the tag, sets up the web view manager
 * and registers a close plugin. That plugin and shouldHandleKey post the same event, carrying the
 * current room index and the orientation.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.event.GoldSlotEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager

class GoldWebFragment : WebViewFragment() {

    private var tag = TAG_GOLD

    override fun initViews() {
        super.initViews()
        arguments?.let {
            // If the key is missing, or newInstance stored a null tag, the value falls back to
            // TAG_GOLD.
            tag = it.getString("tag", TAG_GOLD)
        }
        isReloadOnFinish = true
        webViewManager?.let {
            it.setMode(2)
            it.registerPlugin("CloseCallBack", object : CloseCallBack {
                override fun close() {
                    // Posts false where GamblingDialog posts true, together with the isLandscape
                    // value at the moment of closing.
                    EventBusManager.postIfSubscribed(GoldSlotEvent(LivingRoomManager.getInstance().currentIndex,false,isLandscape,tag))
                }
            })
        }
    }

    /**
     * While this fragment is added and visible, every key is consumed and turned into the close
     * event. Otherwise the base class decides.
     */
    override fun shouldHandleKey(keyCode: Int): Boolean {
        if(isAdded && isVisible) {
            EventBusManager.postIfSubscribed(GoldSlotEvent(LivingRoomManager.getInstance().currentIndex,false,isLandscape,tag))
            return true
        }
        return super.shouldHandleKey(keyCode)
    }

    companion object {
        const val TAG_GOLD = "GoldWebFragment"
        const val TAG_SHAKE = "ShakeWebFragment"
        const val TAG_SET_SHAKE = "SetShakeWebFragment"
        const val TAG_FISHING = "FishingWebFragment"
        const val TAG_LU_TURN = "LuTurnWebFragment"
        const val TAG_ROULETTE = "RouletteWebFragment"

        fun newInstance(url: String?, tag: String? = TAG_GOLD): GoldWebFragment {
            val fragment = GoldWebFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putString("tag", tag)
            args.putBoolean("isHideBackGround", true)
            fragment.arguments = args
            return fragment
        }
    }
}
