package com.dallevex.nimo.mine.ui.personal.event

import com.dallevex.nimo.mine.ui.widget.AppBarStateChangeListener

/**
 * Posted by the personal page's toolbar on every change of its app bar's state (expanded,
 * collapsed, or in between).
 */
class PersonalAppBarStateChangedEvent(val state: AppBarStateChangeListener.State)
