/*
 * Immutable data holder carrying a single avatar string, with generated equality and copy.
 */
package com.dallevex.nimo.repository.account.bean

data class FamilyTop3Bean(val avatar: String)
