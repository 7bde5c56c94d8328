/*
 * Reports the personal-entrance click and show events, each by calling clear() and then report()
 * on the shared reporter object.
 */
package com.dallevex.nimo.mine.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter

object MineReporter : BaseReporter() {
  fun reportPersonalEntranceClick() {
    clear().report("usr/click/userlevel/personal-entrance")
  }

  fun reportPersonalEntranceShow() {
    clear().report("sys/show/userlevel/personal-entrance")
  }
}
