package com.dallevex.nimo.player.ui

/**
 * Screen modes as plain Int constants; the two values must stay distinct.
 */
const val MODE_NORMAL = 0
const val MODE_FULL_SCREEN = 1
