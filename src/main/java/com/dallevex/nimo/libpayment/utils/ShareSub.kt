/*
 * Groups five optional text values that travel together as one value.
 */
package com.dallevex.nimo.libpayment.utils

data class ShareSub(
    val sub1: String?,
    val sub2: String?,
    val sub3: String?,
    val sub4: String?,
    val sub5: String?)
