/*
 * Times requests to named service APIs and reports each state as an analytics event named
 * dev_service_api_<name>_<state>, for example dev_service_api_homepage_success. START records the
 * current time for the API name; SUCCESS turns the time since then into a 500 ms bucket sent as
 * loading_time; START and FAILURE are sent without params. Events go through
 * DataTrackerManager.trackEventWithoutExtra, that is, as market events.
 */
package com.dallevex.nimo.data_track.datastats;

import java.util.HashMap;

public enum  ServiceApiTracker {

    INSTANCE;

    /**
     * Keyed by ServiceApiName.getName(); the next START overwrites an entry, and SUCCESS does not
     * remove it.
     */
    private HashMap<String, Long> requestStartTime;

    public enum ServiceApiName {

        SERVICE_API_NAME_HOMEPAGE("homepage");

        ServiceApiName(String name) {
            this.name = name;
        }

        private String name;

        public String getName() {
            return name;
        }
    }

    public enum ServiceApiState {
        SERVICE_API_STATE_START(0, "start"),
        SERVICE_API_STATE_SUCCESS(1, "success"),
        SERVICE_API_STATE_FAILURE(2, "failure");

        ServiceApiState(int code, String name) {
            this.code = code;
            this.name = name;
        }

        private int code;

        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    ServiceApiTracker() {
        requestStartTime = new HashMap<>();
    }

    public void track(ServiceApiName serviceApiName, ServiceApiState serviceApiState) {
        if(serviceApiName==null||serviceApiState==null){
            return;
        }
        String event = String.format("dev_service_api_%s_%s", serviceApiName.getName(), serviceApiState.getName());

        HashMap<String, String> map = null;

        switch (serviceApiState) {
            case SERVICE_API_STATE_START:

                requestStartTime.put(serviceApiName.getName(), System.currentTimeMillis());

                break;
            case SERVICE_API_STATE_SUCCESS:
                // A SUCCESS with no earlier START still sends the event, with null params.
                Long startTime = requestStartTime.get(serviceApiName.getName());
                if (startTime != null) {
                    long nowTime = System.currentTimeMillis();

                    String loadingTime;

                    long intervalTime = nowTime - startTime;

                    // Example: 1234 ms gives scale 2 and "[1000,1500)ms"; 5000 ms or more gives
                    // "5000+ms".
                    if (intervalTime >= 5 * 1000) {
                        loadingTime = "5000+ms";
                    } else {
                        long scale = intervalTime / 500;
                        loadingTime = "[" + scale * 500 + "," + (scale + 1) * 500 + ")ms";
                    }

                    map = new HashMap<>();

                    map.put("loading_time", loadingTime);

                }
                break;
            default:
                break;
        }

        DataTrackerManager.getInstance().trackEventWithoutExtra(event, map);
    }
}
