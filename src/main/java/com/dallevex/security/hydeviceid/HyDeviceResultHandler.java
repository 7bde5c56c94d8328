/*
 * Collects per-process result codes into one static Gson JsonObject and serializes it on demand.
 * Each error kind is a HyDeviceResult constant pairing an index, a numeric code and a message.
 * addResult stores only the code under the given process-name key, so a second result for the same
 * name replaces the first. toJson2 renders the accumulated object as a JSON string.
 */
package com.dallevex.security.hydeviceid;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class HyDeviceResultHandler {

    public static HyDeviceResultHandler instance = new HyDeviceResultHandler();
    public static JsonObject resultJson = new JsonObject();

    /**
     * The instance is created eagerly, so the null check only matters if something assigns null to
     * the public field.
     */
    public static HyDeviceResultHandler getInstance() {
        if (instance == null) {
            instance = new HyDeviceResultHandler();
        }
        return instance;
    }

    /**
     * Immutable value; the private constructor means only the constants in the enclosing class
     * create instances.
     */
    public static class HyDeviceResult {
        private final int index;
        private final int code;
        private final String message;

        private HyDeviceResult(int index, int code, String message) {
            this.index = index;
            this.code = code;
            this.message = message;
        }

        public String getMessage() {
            return this.message;
        }

        public int getCode() {
            return this.code;
        }

        public int getIndex() {
            return this.index;
        }
    }

    public static final int CODE_UNKNOWN = 10000;
    public static final HyDeviceResult RESULT_UNKNOWN = new HyDeviceResult(0, CODE_UNKNOWN, "PROGRAM_ABNORAL_ERR_UNKNOWN");

    public static final int CODE_PERMISSION = 10100;
    public static final HyDeviceResult RESULT_PERMISSION = new HyDeviceResult(1, CODE_PERMISSION, "PROGRAM_ABNORMAL_ERR_PERMISSION");

    public static final int CODE_FILE = 10200;
    public static final HyDeviceResult RESULT_FILE = new HyDeviceResult(2, CODE_FILE, "PROGRAM_ABNORMAL_ERR_FILE");


    public static final int CODE_SDK_LOW = 10301;
    public static final HyDeviceResult RESULT_SDK_LOW = new HyDeviceResult(3, CODE_SDK_LOW, "PROGRAM_ABNOMRAL_ERR_SDK_LOW");

    public static final int CODE_SDK_HIGH = 10302;
    public static final HyDeviceResult RESULT_SDK_HIGH = new HyDeviceResult(4, CODE_SDK_HIGH, "PROGRAM_ABNORMAL_ERR_SDK_HIGHT");

    public static final int CODE_JAVA_EXCEPTION = 10302;
    public static final HyDeviceResult RESULT_JAVA_EXCEPTION = new HyDeviceResult(4, CODE_JAVA_EXCEPTION, "PROGRAM_ABNOMRAL_ERR_JAVA_EXECPTION");

    /**
     * Example: addResult("main", RESULT_FILE) followed by toJson2() yields {"main":10200}; the
     * index and message are not stored.
     */
    public void addResult(String processName, HyDeviceResult result) {
        resultJson.addProperty(processName, result.getCode());
    }

    /**
     * Builds a new Gson on every call and serializes whatever has accumulated so far, since the
     * object is never cleared here.
     */
    public static String toJson2() {
        Gson gson = new Gson();
        return gson.toJson(resultJson);
    }
}
