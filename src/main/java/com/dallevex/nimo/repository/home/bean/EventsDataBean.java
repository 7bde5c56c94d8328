/*
 * A response shape for event schedules: a public int code and a Schedule payload whose list holds
 * ScheduleBean entries. Each entry gives anchor, room and schedule ids, an event name and a status
 * number, all read-only here.
 */
package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class EventsDataBean {
    public int code;
    /**
     * data stays null until assigned, so check it before calling getScheduleViewList.
     */
    public Schedule data;

    public static class Schedule {
        private List<ScheduleBean> scheduleViewList;

        public List<ScheduleBean> getScheduleViewList() {
            return scheduleViewList;
        }

        public static class ScheduleBean {
            private long anchorId;
            private String eventName;
            private long roomId;
            private long scheduleId;
            /**
             * The status is a raw int; nothing here gives its values a meaning.
             */
            private int scheduleStatus;

            public long getAnchorId() {
                return anchorId;
            }

            public String getEventName() {
                return eventName;
            }

            public long getRoomId() {
                return roomId;
            }

            public long getScheduleId() {
                return scheduleId;
            }

            public int getScheduleStatus() {
                return scheduleStatus;
            }

        }
    }
}
