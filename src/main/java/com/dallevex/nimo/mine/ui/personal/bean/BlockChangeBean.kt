/*
 * Holds a user id and block type, both nullable and null by default.
 */
package com.dallevex.nimo.mine.ui.personal.bean

class BlockChangeBean(
        var userId: Long? = null,
        var blockType: Int? = null
)
