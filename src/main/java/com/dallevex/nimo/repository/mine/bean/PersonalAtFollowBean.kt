package com.dallevex.nimo.repository.mine.bean

import com.calnorel.wup.nimo_buss.FollowInfo

/**
 * 关注提及
 */
data class PersonalAtFollowBean(var data: FollowInfo?, var isSelected: Boolean)
