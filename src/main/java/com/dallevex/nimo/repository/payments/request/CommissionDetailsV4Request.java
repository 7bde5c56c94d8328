/*
 * Commission-details request for one page whose date window is either one month ago to today, when
 * no date bean is given, or the whole calendar month containing the bean's date. The constructor
 * fixes startTime and endTime, buildCommonParams appends them and the page to the common
 * commission parameters, and the two month helpers turn a date into the first and last day of its
 * month as yyyy-MM-dd strings.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.payments.bean.DateSelectBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CommissionDetailsV4Request extends CommissionRequest {
    private int page;
    private String startTime;
    private String endTime;

    /**
     * Any exception is printed and swallowed, so a failure leaves startTime and endTime null, and
     * buildCommonParams then puts null values into its HashMap.
     */
    public CommissionDetailsV4Request(int page, DateSelectBean dateBean) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.page = page;
            // Without a bean the window runs from the same day one month ago to today, both
            // formatted in UTC.
            if (dateBean == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH,-1);
                startTime = sdf.format(calendar.getTime());//上个月
                endTime = sdf.format(new Date());//这个月
            } else {
                // Either value of isNowIsCurrentMonth yields the same month bounds for the bean's
                // date.
                if (dateBean.isNowIsCurrentMonth()) {
                    this.startTime = getMonthStart(dateBean.getDate());
                    this.endTime = getMonthEnd(dateBean.getDate());
                } else {
                    this.startTime = getMonthStart(dateBean.getDate());
                    this.endTime = getMonthEnd(dateBean.getDate());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> buildCommonParams() {
        Map<String, String> params = super.buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return params;
    }

    /**
     * date.getTime() throws NullPointerException for a null date before any calendar work, ending
     * in the constructor's catch; otherwise only the day moves to 1 and the result is formatted in
     * the default time zone.
     */
    public String getMonthStart(Date date) {
        date.getTime();
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date m = c.getTime();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(m);
    }

    /**
     * getActualMaximum returns the month's real length, so a February date in a leap year yields
     * day 29 and an April date yields day 30.
     */
    public String getMonthEnd(Date date) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date m = c.getTime();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(m);
    }
}
