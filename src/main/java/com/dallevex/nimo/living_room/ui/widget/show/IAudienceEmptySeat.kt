/*
 * Contract for empty seat views: a single boolean setter, setSitDownEnabled.
 */
package com.dallevex.nimo.living_room.ui.widget.show

interface IAudienceEmptySeat {
    fun setSitDownEnabled(enabled: Boolean)
}
