/*
 * Lists every sensor the SensorManager reports, each as an ordered map of its type number, name
 * and vendor, and serializes the list with Gson.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.hardware.SensorManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's sensors as a JSON list of {type, name, vendor}.
 */
public class Sensor {

    public static String getSensorInfo(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Map<String, Object>> list = new ArrayList<>();
        // Without a SensorManager the list stays empty and the result is "[]". The context itself
        // must not be null.
        if (sm != null) {
            for (android.hardware.Sensor sensor : sm.getSensorList(android.hardware.Sensor.TYPE_ALL)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", sensor.getType());
                item.put("name", sensor.getName());
                item.put("vendor", sensor.getVendor());
                list.add(item);
            }
        }
        return new Gson().toJson(list);
    }
}
