package com.dallevex.nimo.mine.ui.personal.bean

import com.dallevex.nimo.repository.demand.response.FavorBean

import java.io.Serializable

/**
 *
 * @Description:     个人页中动态页中点赞事件
 */
class PersonalFavorBean(var favorBean: FavorBean?, var positionInAdapter: Int, var contentId: String? = "") : Serializable
