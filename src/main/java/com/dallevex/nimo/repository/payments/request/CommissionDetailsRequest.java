/*
 * Commission-details request for one page over a window that ends today and starts a given number
 * of months back, both sent as yyyy-MM-dd strings with the common commission parameters.
 */
package com.dallevex.nimo.repository.payments.request;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CommissionDetailsRequest extends CommissionRequest {

    private int page;
    private String startTime;
    private String endTime;

    /**
     * The window is fixed here; month 3 sets startTime to the same day three months earlier, and
     * Calendar.add clamps the day, so the 31st minus one month into a 30-day month lands on the
     * 30th. Both ends are formatted in UTC.
     */
    public CommissionDetailsRequest(int page,int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.page = page;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,-month);
        startTime = sdf.format(calendar.getTime());
        endTime = sdf.format(new Date());//这个月
    }

    /**
     * The page is sent as a decimal string.
     */
    @Override
    public Map<String, String> buildCommonParams() {
        Map<String, String> params = super.buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return params;
    }
}
