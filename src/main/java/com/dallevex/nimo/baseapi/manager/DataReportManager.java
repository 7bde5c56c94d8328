/*
 * Singleton fan-out for report events: report wraps a table name and key/value map into a
 * DataReportEvent, and dispatch hands it to every registered listener synchronously on the
 * caller's thread.
 */
package com.dallevex.nimo.baseapi.manager;

import com.dallevex.nimo.baseapi.data.DataReportEvent;
import com.dallevex.nimo.baseapi.data.DataReportListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Map;

public final class DataReportManager {
    private static DataReportManager instance;
    /**
     * CopyOnWriteArrayList lets dispatch iterate without the lock while listeners are added or
     * removed, and each loop sees a snapshot of the list.
     */
    private List<DataReportListener> listeners = new CopyOnWriteArrayList<>();

    public static DataReportManager getInstance() {
        if (instance == null)
            synchronized (DataReportManager.class) {
                if (instance == null)
                    instance = new DataReportManager();
            }
        return instance;
    }

    private DataReportManager() {

    }

    public void report(int type, String tableName, Map<String, String> keyValues) {
        dispatch(new DataReportEvent(type, tableName, keyValues));
    }

    public void report(String tableName, Map<String, String> keyValues) {
        dispatch(new DataReportEvent(tableName, keyValues));
    }

    public void dispatch(DataReportEvent event) {
        for (DataReportListener listener : listeners) {
            // An exception from one listener propagates to the caller, and the listeners after it
            // do not receive the event.
            listener.onEvent(event);
        }
    }

    public synchronized void addListener(DataReportListener listener) {
        // Synchronised so the contains-then-add pair is atomic and a listener is never registered
        // twice.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void removeListener(DataReportListener listener) {
        listeners.remove(listener);
    }

}
