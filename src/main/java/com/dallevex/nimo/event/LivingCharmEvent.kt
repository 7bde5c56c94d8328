/*
 * Event that copies its constructor's charm value into a read-only Int property.
 */
package com.dallevex.nimo.event

class LivingCharmEvent(charm: Int) {
    val charm: Int = charm
}
