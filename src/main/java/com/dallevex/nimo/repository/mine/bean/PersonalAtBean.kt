/*
 * Mutable holder of a user id, nullable name and Int from.
 */
package com.dallevex.nimo.repository.mine.bean

data class PersonalAtBean(var udbUserId: Long, var name: String?, var from: Int)
