/*
 * Sends reserve and cancel requests for a schedule through one EventsDataHelper. When a response
 * with data arrives, it passes that data and the list position to the attached
 * ISearchScheduleView. It also posts a ReserveCompetitionEvent with the schedule id and status so
 * other screens can follow the change.
 */
package com.dallevex.nimo.search.presenter

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse
import com.dallevex.nimo.event.ReserveCompetitionEvent
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper
import com.dallevex.nimo.search.view.ISearchScheduleView

class SchedulePresenter: AbsBasePresenter<ISearchScheduleView>() {

    private val eventsDataHelper: EventsDataHelper = EventsDataHelper()

    fun reserveSchedule(scheduleId: Long, position: Int) {
        // The subscription is registered with addDisposable, and only a success callback is given
        // here.
        addDisposable(eventsDataHelper.reserveCompetition3(scheduleId).subscribe {
            onReserveSucceeded(position, it)
        })
    }

    private fun onReserveSucceeded(position: Int, response: ReserveCompetitionResponse) {
        // Nothing is updated and no event is posted when the view is gone or the response has no
        // data.
        if (view != null && response.data != null) {
            view!!.onReserved(response.data, position)
            EventBusManager.postIfSubscribed(ReserveCompetitionEvent(response.data.scheduleId, response.data.scheduleStatus))
        }
    }

    fun cancelSchedule(scheduleId: Long, position: Int) {
        addDisposable(eventsDataHelper.cancelReserveCompetition3(scheduleId).subscribe {
            onCancelSucceeded(position, it)
        })
    }

    private fun onCancelSucceeded(position: Int, response: ReserveCompetitionResponse) {
        if (view != null && response.data != null) {
            view!!.onCanceled(response.data, position)
            EventBusManager.postIfSubscribed(ReserveCompetitionEvent(response.data.scheduleId, response.data.scheduleStatus))
        }
    }
}
