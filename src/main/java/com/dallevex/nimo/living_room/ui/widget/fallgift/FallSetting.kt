/*
 * Holds fall gift constants: two stage numbers, two ratios as fractions (one fifth, one tenth) and
 * a Stage enum.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

object FallSetting {
    val initialStage = 0
    val moveStage = 1
    val disappearRatio = 1 / 5f
    val clickRatio = 1 / 10f

    enum class Stage {
        INIT,
        MOVE,
        DISAPPEAR,
        DISAPPEARING,
        CLICK,
        TO_GIFT_BOX,
        END
    }

}
