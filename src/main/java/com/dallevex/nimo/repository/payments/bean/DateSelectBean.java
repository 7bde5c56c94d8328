/*
 * Tracks a selected month and facts about the current month. The constructor and update set the
 * selected date, query time string, year and month together. nowYear, nowMonth and
 * nowIsCurrentMonth are held apart and change only through their own setters. getDay derives the
 * day of the month from the stored Date rather than from the year and month fields.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.util.Calendar;
import java.util.Date;

/**
 * 明细页选中的月份：日期、查询用的时间串、年月，以及当前的年月与是否为当前月
 */
public class DateSelectBean {
    private Date date;
    private String time;
    private int year;
    private int month;
    private int nowYear;
    private int nowMonth;
    private boolean nowIsCurrentMonth;

    /**
     * Delegates to update. The three now fields start at 0, 0 and false until their setters run.
     */
    public DateSelectBean(Date date, String time, int year, int month) {
        update(date, time, year, month);
    }

    /**
     * Replaces only the four selected values; any now fields already set are kept. Nothing checks
     * that year and month agree with date.
     */
    public void update(Date date, String time, int year, int month) {
        this.date = date;
        this.time = time;
        this.year = year;
        this.month = month;
    }

    public Date getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * 选中日期在当月的日，没有日期时为 0
     */
    public int getDay() {
        if (date == null) {
            return 0;
        }
        // Calendar.getInstance uses the default time zone. If the date is the 15th of a month in
        // that zone, the result is 15, but the same instant can give another day in a different
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getNowYear() {
        return nowYear;
    }

    public void setNowYear(int nowYear) {
        this.nowYear = nowYear;
    }

    public int getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(int nowMonth) {
        this.nowMonth = nowMonth;
    }

    public boolean isNowIsCurrentMonth() {
        return nowIsCurrentMonth;
    }

    public void setNowIsCurrentMonth(boolean nowIsCurrentMonth) {
        this.nowIsCurrentMonth = nowIsCurrentMonth;
    }
}
