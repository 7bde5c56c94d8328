/*
 * Shows and cycles one chat-setting icon in landscape mode. updateIcon reads the stored state for
 * a type from the LandBarrageChatStatusHelper singleton and maps it to a drawable id.
 * onChatSettingClick reads barrageChatMode, moves that mode's state one step, saves it back to the
 * singleton, sets the matching icon and posts a LivingClickEvent carrying the new state. Icon and
 * stored state stay in step because each toggle picks the icon for the state it saves.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape

import android.widget.ImageView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.LivingClickEvent
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper

class LandChatSettingHelper(private val imageView: ImageView?) {

    companion object {
        val TAG: String = LandChatSettingHelper::class.java.simpleName
    }

    /**
     * 按类型和对应的当前状态刷新图标
     */
    fun updateIcon(type: Int) {
        // iconRes stays 0 when the type or state is not matched, and setIconResource ignores 0, so
        // the current image is left unchanged.
        var iconRes = 0
        when (type) {
            1 -> {
                val state = LandBarrageChatStatusHelper.instance.barrageArea
                when(state){
                    1 -> iconRes = 2131233019
                    2 -> iconRes = 2131233020
                    0 -> iconRes = 2131233021
                }
            }
            2 -> {
                val state = LandBarrageChatStatusHelper.instance.chatBubbleArea
                when(state){
                    1-> iconRes = 2131233022
                    2-> iconRes = 2131233024
                    0-> iconRes = 2131233023
                }
            }
            3 -> {
                val state = LandBarrageChatStatusHelper.instance.chatRoomArea
                when(state){
                    1 -> iconRes = 2131233026
                    0 -> iconRes = 2131233025
                }
            }
        }
        setIconResource(iconRes)
    }

    //类型三状态0的图标
    private fun showStateThreeOff(){
        setIconResource(2131233025)
    }
    //类型三状态1的图标
    private fun showStateThreeOn(){
        setIconResource(2131233026)
    }

    //类型二状态1的图标
    private fun showStateTwoOn(){
        setIconResource(2131233022)
    }
    //类型二状态2的图标
    private fun showStateTwoMax(){
        setIconResource(2131233024)
    }

    //类型二状态0的图标
    private fun showStateTwoOff(){
        setIconResource(2131233023)
    }
    //类型一状态1的图标
    private fun showStateOneOn(){
        setIconResource(2131233019)
    }
    //类型一状态2的图标
    private fun showStateOneMax(){
        setIconResource(2131233020)
    }

    //类型一状态0的图标
    private fun showStateOneOff(){
        setIconResource(2131233021)
    }
    private fun setIconResource(iconRes: Int) {
        // Does nothing when no view was passed in or when no icon was chosen.
        if (imageView != null && iconRes > 0) {
            imageView.setImageResource(iconRes)
        }
    }

    /**
     * Only modes 1, 2 and 3 act; any other mode leaves state, icon and events untouched.
     */
    fun onChatSettingClick(){
        val mode = LandBarrageChatStatusHelper.instance.barrageChatMode
        when(mode){
            1 -> {
                toggleTypeOne()
            }
            2 -> {
                toggleTypeTwo()
            }
            3 -> {
                toggleTypeThree()
            }
        }
    }

    /**
     * 类型三状态切换：1 -> 0，其余 -> 1，并发送事件
     */
    private fun toggleTypeThree(){
        val state = LandBarrageChatStatusHelper.instance.chatRoomArea
        // Two-state cycle: state 1 becomes 0; state 0 or any unknown value becomes 1.
        var newState = 1
        when(state){
            1 -> {
                newState = 0
                showStateThreeOff()

            }
            else -> {
                newState = 1
                showStateThreeOn()
            }
        }
        LandBarrageChatStatusHelper.instance.saveChatRoomArea(newState)
        // The event carries the same newState that was just saved.
        EventBusManager.post(LivingClickEvent(1041,newState))
    }

    /**
     * 类型二状态切换：1 -> 0，2 -> 1，其余 -> 2，并发送事件
     */
    private fun toggleTypeTwo(){
        val state = LandBarrageChatStatusHelper.instance.chatBubbleArea
        // The default of 2 is used by the else branch, giving the cycle 0 -> 2 -> 1 -> 0; any
        // unknown value also moves to 2 and shows the max icon.
        var newState = 2
        when(state){
            1 -> {
                newState = 0
                showStateTwoOff()

            }
            2 -> {
                newState = 1
                showStateTwoOn()
            }
            else -> {
                showStateTwoMax()
            }
        }
        LandBarrageChatStatusHelper.instance.saveChatBubbleArea(newState)
        EventBusManager.post(LivingClickEvent(1040,newState))
    }

    /**
     * 类型一状态切换：1 -> 2，2 -> 0，其余 -> 1，并发送事件
     */
    private fun toggleTypeOne(){
        val state = LandBarrageChatStatusHelper.instance.barrageArea
        // The default of 2 is used for state 1, giving the cycle 1 -> 2 -> 0 -> 1; any unknown
        // value moves to 1.
        var newState = 2
        when(state){
            1 -> {
                showStateOneMax()

            }
            2 -> {
                newState = 0
                showStateOneOff()
            }
            else -> {
                newState = 1
                showStateOneOn()
            }
        }
        LandBarrageChatStatusHelper.instance.saveBarrageArea(newState)
        EventBusManager.post(LivingClickEvent(2009,newState))
    }
}
