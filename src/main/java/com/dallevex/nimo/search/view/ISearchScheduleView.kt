/*
 * Receives the results of schedule reserve and cancel requests, with the row position to refresh.
 */
package com.dallevex.nimo.search.view

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse

interface ISearchScheduleView {
    fun onReserved(data: ReserveCompetitionResponse.Data, position: Int)
    fun onCanceled(data: ReserveCompetitionResponse.Data, position: Int)
}
