package com.dallevex.nimo.repository.mine.bean

import com.dallevex.nimo.repository.living_room.bean.RankBean

/**
 * 排行提及
 */
data class PersonalAtRankBean(var data: RankBean.Data.Rank?, var isSelected: Boolean)
