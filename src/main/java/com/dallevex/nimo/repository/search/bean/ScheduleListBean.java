/*
 * One page of schedules. PageInfo holds the offset, page size and total count, and pageList groups
 * the schedules into day entries. The page info and both kinds of list start non-null, and every
 * field is read-only through getters.
 */
package com.dallevex.nimo.repository.search.bean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListBean {

    /**
     * Defaults to a PageInfo whose offset, size and total are all 0.
     */
    private PageInfo pageInfo = new PageInfo();
    private List<DaySchedule> pageList = new ArrayList<>();

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * One entry per day of the page; the search card shows the first.
     */
    public List<DaySchedule> getPageList() {
        return pageList;
    }

    /**
     * Paging numbers; the total count can exceed the number of entries in pageList.
     */
    public static class PageInfo {
        private int offset;
        private int pageSize;
        private int totalCount;

        public int getOffset() {
            return offset;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * One date string together with the schedules listed under it.
     */
    public static class DaySchedule {
        private String date;
        private List<ScheduleBean> scheduleList = new ArrayList<>();

        public String getDate() {
            return date;
        }

        public List<ScheduleBean> getScheduleList() {
            return scheduleList;
        }
    }
}
