/*
 * Contract for one entertainment page: binding a card, controlling playback, resetting and
 * reporting.
 */
package com.dallevex.nimo.player.ui.entertainment

import com.calnorel.wup.nimo_buss.Card

interface IPageView {

    fun play()

    fun pause()

    fun release()

    fun bindCard(pageData: Card, position: Int)

    fun stop()

    fun hasPageData(): Boolean

    fun reset()

    fun reportData()
}
