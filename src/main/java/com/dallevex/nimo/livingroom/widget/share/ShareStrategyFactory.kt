/*
 * Maps share action type numbers to ShareStrategy objects in one lazily created, synchronized
 * singleton. The map is filled once in init and only read afterwards. Several types share a
 * strategy class, and types 29, 30 and 33 to 37 share one PostStrategy instance.
 */
package com.dallevex.nimo.livingroom.widget.share

/**
 * Description:建造不同类型的shareStrategy
 */
class ShareStrategyFactory private constructor() {
    private val strategies =
        HashMap<Int, ShareStrategy>()

    fun getStrategy(strategyIndex: Int): ShareStrategy {
        // An unknown type gets a new BaseShareStrategy on each call, not a cached one.
        if (!strategies.containsKey(strategyIndex)) {
            return BaseShareStrategy()
        }

        return strategies[strategyIndex]!!
    }

    companion object {
        val instance: ShareStrategyFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareStrategyFactory()
        }
    }

    init {
        strategies[7] = ClipShareStrategy()
        strategies[8] = ReplayShareStrategy()
        strategies[15] = ReplayClipShareStrategy()
        strategies[5] = RoomShareStrategy()
        strategies[12] = RoomShareStrategy()
        strategies[18] = MainMatchStrategy()
        strategies[22] = UserUploadStrategy()
        strategies[28] = UserUploadStrategy()
        strategies[21] = OperationStrategy()
        strategies[23] = OperationStrategy()
        strategies[24] = VideoDefaultStrategy()
        strategies[-1] = VideoDefaultStrategy()
        strategies[25] = PersonalStrategy()
        strategies[32] = PersonalScheduleStrategy()
        // ShareContentBuilder detects this strategy with an is check so that it can pass postType
        // as well.
        val postStrategy = PostStrategy()
        strategies[29] = postStrategy
        strategies[30] = postStrategy
        strategies[33] = postStrategy
        strategies[34] = postStrategy
        strategies[35] = postStrategy
        strategies[36] = postStrategy
        strategies[37] = postStrategy
    }
}
