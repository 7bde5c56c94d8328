/*
 * Collects stage timestamps for a request through Stat and, once stage 112 is marked, turns them
 * into offsets from stage 100 and passes them to NSStatReporter. Response and error reports go
 * straight to the same reporter. The one-argument flush begins the reporter and marks stage 100,
 * which gives the later offsets their base.
 */
package com.dallevex.mtp.hyns.stat;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.http.monitor.Stat;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSStat;

import java.util.Map;
import java.util.TreeMap;

public class HySignalStat implements NSStat {

    private Stat stat;
    private NSStatReporter reporter;

    public HySignalStat() {
        stat = new Stat();
        reporter = new NSStatReporter();
    }

    @Override
    public void flush(NSFunction<?> function) {
        reporter.begin();
        flush(function, 100);
    }

    /**
     * 记录阶段，当阶段112已记录时上报各个阶段的耗时
     * 阶段耗时都是相对于起始阶段100而言
     */
    @Override
    public void flush(NSFunction<?> function, int time) {
        stat.mark(time);

        // Stage 112 closes the collection; earlier marks only accumulate.
        if (!stat.getProgressTimes().isEmpty() && stat.getProgressTimes().containsKey(112)) {
            reportSignals(function);
        }
    }

    @Override
    public <T> void reportResponse(NSFunction<T> function, NSResponse<T> response, Transporter<?, ?> transporter) {
        reporter.reportResponse(function, transporter, response);
    }

    @Override
    public void reportError(NSFunction<?> function, DataException exception, Transporter<?,?> transporter) {
        reporter.reportError(function, exception, transporter);
    }

    private void reportSignals(NSFunction<?> function) {
        Map<String, Integer> signals = new TreeMap<>();
        for (Integer key : stat.getProgressTimes().keySet()) {
            // Example: stage 100 marked at 1000 ms and stage 112 at 1250 ms gives 250 under 112's
            // name. The TreeMap orders entries by name, and a repeated name keeps the last offset.
            signals.put(stat.getProgressName(key), (int) ((Long) stat.getProgressTimes().get(key) - (Long) stat.getProgressTimes().get(100)));
        }
        // Clearing lets the next request start from an empty set of stages.
        stat.getProgressTimes().clear();
        reporter.reportSignals(function, signals);
    }
}
