/*
 * Pools ValueAnimators for flower gift animations, and caches on-screen seat positions so an
 * animation can start from a user's seat. A caller takes a slot with acquireAnimatorIndex, gets a
 * cleared animator from prepareAnimator with that index, and returns it with releaseAnimator.
 * releaseAnimator hands back the next request queued while the pool was full. updateSeatLocations
 * records a position per seat from the grid and maps each seated uid to it. onPause frees all
 * slots and drops queued requests, and onDestroy also empties the pool and caches.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.animation.ValueAnimator
import android.os.Build
import android.util.ArrayMap
import android.widget.FrameLayout
import android.widget.GridView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem
import java.util.concurrent.LinkedBlockingQueue

object FlowerGiftManager {

    private val uidLocations = ArrayMap<Long, IntArray>()
    private val seatLocations = ArrayList<IntArray>()

    private val animatorQueue = ArrayList<FlowerAnimatorQueueBean>()
    /**
     * Holds at most 100 waiting requests, and offer drops new ones once it is full.
     */
    private val waitQueue = LinkedBlockingQueue<FlowerWaitQueueBean>(100)

    private var flowerOffset: Int = 0

    /**
     * Stores the height plus the dp20 dimension. For example, a height of 300 with a 40 px margin
     * gives 360.
     */
    fun setFlowerOffset(height: Int){
        val topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp20)
        flowerOffset = height
        flowerOffset += topMargin
    }

    /**
     * Zero means unset, so half the screen height is used instead.
     */
    fun getFlowerOffset(): Int{
        val result = if (flowerOffset == 0) {
            CommonUtil.getScreenHeight(NiMoApplication.getContext()) / 2
        } else {
            flowerOffset
        }
        return result
    }

    /**
     * A configured value other than -1 wins. Otherwise the cap grows with API level: 2 up to 23, 4
     * at 24, 6 at 25 to 26, and 8 above.
     */
    private fun getMaxAnimatorCount(): Int {
        val confMax = ABTestManager.getInstance().maxFlowerCount
        return if (confMax != -1) {
            confMax
        } else if (Build.VERSION.SDK_INT <= 23) {
            2
        } else if (Build.VERSION.SDK_INT <= 24) {
            4
        } else if (Build.VERSION.SDK_INT <= 26) {
            6
        } else {
            8
        }
    }

    // 获取可以使用的Index,获取不到则放入等待
    fun acquireAnimatorIndex(uid: Long,giftItem: GiftItem): Int {
        // A free slot is reused first. A new index equal to the pool size is handed out only below
        // the cap, and prepareAnimator then creates that slot.
        var index = animatorQueue.indexOfFirst { it.isFree }
        if (index == -1) {
            //还有剩余可新建的
            if (animatorQueue.size < getMaxAnimatorCount()) {
                index = animatorQueue.size
            }
        }
        if (index == -1) {
            waitQueue.offer(FlowerWaitQueueBean(uid,giftItem))
        }
        LogUtil.error(this::class.java.simpleName,"flowerGift animator getIndex : $index from size ${animatorQueue.size}  alex.")
        return index
    }

    fun prepareAnimator(index:Int): ValueAnimator {

        if (index >= animatorQueue.size) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animatorQueue.add(FlowerAnimatorQueueBean(animator, false))
        }else if (Build.VERSION.SDK_INT <= 23){
            animatorQueue[index].animator = ValueAnimator.ofFloat(0f, 1f)
        }

        animatorQueue[index].isFree = false
        val animator = animatorQueue[index].animator
        // Old listeners are cleared so the caller attaches only its own.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        return animator
    }

    fun releaseAnimator(index: Int): FlowerWaitQueueBean? {
        animatorQueue[index].isFree = true
        // Listeners are removed before cancel, so cancelling fires none of the old callbacks.
        animatorQueue[index].animator.removeAllUpdateListeners()
        animatorQueue[index].animator.removeAllListeners()
        animatorQueue[index].animator.cancel()
        LogUtil.error(this::class.java.simpleName,"flowerGift animator freeIndex : $index from  alex.")
        return waitQueue.poll()
    }

    fun getUidLocation(uid: Long): IntArray {
        // Unknown uids get [0, 0].
        return uidLocations[uid] ?: IntArray(2)
    }

    fun updateSeatLocations(view : GridView?) {
        val seats = LivingAudioManager.getInstance().seats
        if (view == null || seats.size == 0) {
            return
        }

        // A switch between RTL and LTR since the last capture clears the cached positions so they
        // are measured again.
        if (lastScreenFlag != CommonUtil.isRtlLayout()){
            seatLocations.clear()
        }
        LogUtil.error(this::class.java.simpleName,"updateSeatLocation from  alex.")
        // Every index is cached, even for empty seats. Only seats with a non-zero uid get a uid
        // entry. Existing uid entries are overwritten and only removed in onDestroy.
        for (index in 0 until seats.size) {
            cacheSeatLocation(index,view)
            val currentSeat = seats[index] ?: continue
            if (currentSeat.lUID == 0L) continue
            if (index < seatLocations.size ){
                uidLocations[currentSeat.lUID] = seatLocations[index]
                LogUtil.error(this::class.java.simpleName,"flowerGift set seat$index " +
                    " x:${currentSeat.tUserInfo.sNickname}  x:${seatLocations[index][0]} y:${seatLocations[index][1]}" +
                    " from  alex.")
            }
        }
    }

    private var lastScreenFlag = false
    private fun cacheSeatLocation(index: Int, view: GridView?) {
        // 针对索引越界的过滤
        if (view == null || index < 0 || index >= view.count) return

        // Each call appends one screen position until the cache size equals the grid's item count.
        if (seatLocations.size != view.count){
            lastScreenFlag = CommonUtil.isRtlLayout()
            val seatView = view.getChildAt(index) ?: return
            val itemView: FrameLayout = seatView.findViewById(com.dallevex.nimo.living_room.R.id.flt_mc_item)!!
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            seatLocations.add(location)
            LogUtil.error(this::class.java.simpleName,"flowerGift init map " +
                "  x:${location[0]} y:${location[1]} from  alex.$index")
        }
    }

    /**
     * Cancels through onPause first, then drops the animators and location caches. The flower
     * offset is kept.
     */
    fun onDestroy(){
        onPause()
        animatorQueue.clear()
        seatLocations.clear()
        uidLocations.clear()
        LogUtil.error(this::class.java.simpleName,"flower onDestroy from  alex.")
    }

    /**
     * Animators stay pooled for reuse, but queued requests are discarded.
     */
    fun onPause() {
        animatorQueue.forEach {
            it.animator.cancel()
            it.animator.removeAllUpdateListeners()
            it.animator.removeAllListeners()
            it.isFree = true
        }
        waitQueue.clear()
        LogUtil.error(this::class.java.simpleName,"flower onPause from  alex.")
    }
}
