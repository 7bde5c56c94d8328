/*
 * Coordinates a flipper that holds a daily-task view and a star-level view. Each child reports its
 * visibility through a callback; the helper records the value and recomputes the flipper. When
 * both are visible the flipper cycles between them; otherwise it stops and pins the one visible
 * child. The callbacks are installed at construction, replacing any set earlier, and both states
 * start as GONE until first reported.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.view.View
import com.dallevex.nimo.living_room.ui.widget.show.daily.DailyTaskContainer

class FlipperHelper(private val dailyView: DailyTaskContainer, private val starView: StarLevelView, private val parent: FlipperContainer) {
    var dailyVisibility = View.GONE
    var starVisibility = View.GONE

    init {
        dailyView.visibilityCallback = {
            dailyVisibility = it
            updateFlipper()
        }
        starView.visibilityCallback = {
            starVisibility = it
            updateFlipper()
        }
    }

    fun isBothVisible(): Boolean {
        return dailyVisibility == View.VISIBLE && starVisibility == View.VISIBLE
    }

    private fun updateFlipper() {
        if (isBothVisible()) {
            // This runs on every update while both views are visible, even if the flipper is
            // already flipping.
            parent.startFlipping()
        } else {
            // Flipping is stopped if it was running. If neither view is visible, the loop matches
            // nothing and the current child stays.
            if (parent.isFlipping) {
                parent.stopFlipping()
            }
            run {
                // 取visible的那一个
                var childCount = parent.childCount
                if(childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = parent.getChildAt(i)
                        if (child == dailyView && dailyVisibility == View.VISIBLE){
                            parent.displayedChild = i
                            // Cleared so the pinned child is not animated in when the flipper is
                            // first displayed.
                            parent.animateFirstView = false
                            break
                        } else if(child == starView && starVisibility == View.VISIBLE) {
                            parent.displayedChild = i
                            parent.animateFirstView = false
                            break
                        }
                    }
                }
            }
        }
    }

}
