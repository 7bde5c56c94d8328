package com.dallevex.nimo.payments.ui

/**
 * This key is file-private and visible only inside this file.
 */
private val THIRD_CHARGE_ENTRANCE = "third_charge_entrance"
