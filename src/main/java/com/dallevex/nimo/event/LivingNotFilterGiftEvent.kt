/*
 * Immutable event that bundles a count, a GiftItem and a Long timestamp.
 */
package com.dallevex.nimo.event

import com.calnorel.wup.nimobase.GiftItem

class LivingNotFilterGiftEvent (val count:Int,val gift:GiftItem,val timestamp:Long)
