/*
 * Drives a three-view slide layout of previous, current and next Page views over a list of Card
 * items. onPageSelected moves currentIndex by the slide direction, resets the neighbouring view
 * and binds it to the card it will show. It then stops the page slid away from and makes the
 * centre view the current page, reporting it and playing it when auto play is on. Cards come from
 * setCards or appendCards. applyAutoPlay toggles playback of the current page, and
 * pageChangeListener receives the new index and card count after each selection.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.commons.views.widget.slideLayout.OnPageChangeListener
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAdapter
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideDirection
import com.dallevex.nimo.player.ui.entertainment.IPageView
import com.dallevex.nimo.player.ui.entertainment.Page
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.calnorel.wup.nimo_buss.Card

class EntertainmentAdapter(val context: Context) : OnPageChangeListener, SlideAdapter {
    private val cards: MutableList<Card> = mutableListOf()
    /**
     * Index into cards for the centre view, stepped by one per slide in onPageSelected.
     */
    var currentIndex = 0
    var autoPlayEnabled = false
    /**
     * The page currently shown; null until a selection lands on a card in range.
     */
    private var currentPage: IPageView? = null
    var pageChangeListener: PageChangeListener? = null

    interface PageChangeListener {
        fun onPageChanged(index: Int, count: Int)
    }

    override fun onPageSelected(
        centerView: View,
        prevView: View?,
        nextView: View,
        direction: SlideDirection,
    ) {
        when (direction) {
            // NONE marks a fresh start, so the index returns to the first card instead of being
            // stepped.
            SlideDirection.NONE -> currentIndex = 0
            SlideDirection.PREV -> currentIndex--
            SlideDirection.NEXT -> currentIndex++
        }
        // On a reset all three views are cleared, then the centre gets the card at currentIndex
        // and the next view gets the following card; the previous view stays empty.
        if (direction == SlideDirection.NONE) {
            (centerView as IPageView).apply {
                reset()
                (prevView as IPageView).reset()
                (nextView as IPageView).reset()
                if (currentIndex in cards.indices) {
                    val card = cards[currentIndex]
                    currentPage = this
                    // Binding is skipped when the page already holds data, so its existing content
                    // is reused.
                    if (!hasPageData()) bindCard(card, currentIndex)
                    currentPage?.reportData()
                    if (autoPlayEnabled) currentPage?.play()
                }
                // With cards [A, B] at index 0, B is bound to the next view; with a single card
                // nothing is bound here.
                if (currentIndex + 1 in cards.indices) {
                    val card = cards[currentIndex + 1]
                    if (!(nextView as IPageView).hasPageData()) {
                        (nextView as IPageView).bindCard(card, currentIndex + 1)
                    }
                }
            }
        } else if (direction == SlideDirection.NEXT) {
            EntertainmentDataReporter.reportExplorePageSlip(true)
            (nextView as IPageView).apply {
                reset()
                // After moving forward, the next view needs the card one past the new index; at
                // index 3 it binds card 4 if that card exists.
                if (currentIndex + 1 in cards.indices) {
                    val card = cards[currentIndex + 1]
                    if (!(nextView as IPageView).hasPageData()) {
                        (nextView as IPageView).bindCard(card, currentIndex + 1)
                    }
                }
            }
            (prevView as Page).stop()
            // The centre view now shows the card at the new currentIndex and becomes the page that
            // applyAutoPlay controls.
            currentPage = centerView as IPageView
            currentPage?.reportData()
            if (autoPlayEnabled) currentPage?.play()
        } else if (direction == SlideDirection.PREV) {
            EntertainmentDataReporter.reportExplorePageSlip(false)
            (prevView as IPageView).apply {
                reset()
                // After moving back, the previous view is filled with the card before the new
                // index; at index 0 nothing is bound.
                if (currentIndex - 1 in cards.indices) {
                    val card = cards[currentIndex - 1]
                    if (!hasPageData()) bindCard(card, currentIndex - 1)
                }
            }
            (nextView as IPageView).stop()
            currentPage = centerView as IPageView
            currentPage?.reportData()
            if (autoPlayEnabled) currentPage?.play()
        }
        // Called after every direction, including a reset, with the updated index.
        pageChangeListener?.onPageChanged(currentIndex, cards.size)
    }

    override fun onPageScrolled(
        centerView: View,
        prevView: View,
        nextView: View,
        direction: SlideDirection,
        progress: Float,
        consumeDistance: Int,
    ) {
    }

    override fun onPageDeselected(
        centerView: View,
        prevView: View,
        nextView: View,
        direction: SlideDirection,
    ) {
    }

    override fun createCurrentView(context: Context, parent: ViewGroup): View {
        return Page(context)
    }

    override fun createNextView(context: Context, parent: ViewGroup): View {
        return Page(context)
    }

    override fun createPrevView(context: Context, parent: ViewGroup): View {
        return Page(context)
    }

    override fun onPageDirectionChanged(targetDirection: SlideDirection) {
    }

    override fun isLoopEnabled(): Boolean {
        // True only on the first card or when there are no cards.
        return currentIndex == 0 || cards.size == 0
    }

    override fun isPrevEnabled(): Boolean {
        return false
    }

    override fun isSlideEnabled(): Boolean {
        // True only near the end of the list: with 10 cards from index 8 onward, and with no cards
        // always, since any index is at least -2.
        return currentIndex >= cards.size - 2
    }

    override fun isNextEnabled(): Boolean {
        return false
    }

    fun setCards(cards: List<Card>?) {
        if (cards != null) {
            // Only a non-null list replaces the cards; currentIndex and the bound pages are left
            // as they are.
            this.cards.clear()
            this.cards.addAll(cards)
        }
    }

    fun appendCards(cards: List<Card>?) {
        if (cards != null) {
            this.cards.addAll(cards)
        }
    }

    fun applyAutoPlay(autoPlay: Boolean) {
        autoPlayEnabled = autoPlay
        if (autoPlayEnabled) {
            // Affects the page already selected at once; later selections read autoPlayEnabled
            // themselves.
            currentPage?.play()
        } else {
            currentPage?.stop()
        }
    }
}
