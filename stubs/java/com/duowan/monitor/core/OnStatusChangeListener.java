// Stand-in for the listener interface of the monitoring SDK (com.duowan.monitor), outside code
// that no registry serves: a collector receives its configuration, then start and stop.
package com.duowan.monitor.core;

import org.json.JSONObject;

public interface OnStatusChangeListener {

    void onConfig(JSONObject config);

    void onStart();

    void onStop();
}
