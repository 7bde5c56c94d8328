/*
 * Keeps video-posting settings as strings and converts them on each getter call. Posting counts as
 * enabled only when the flag is exactly "1". Each limit is parsed as a number, and a missing or
 * unparseable value is logged and read as 0.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PostVideoConfig extends IConfig implements Serializable {

    private String enable = "";//1.开启
    private String minLevel = "";
    private String maxDuration = "";
    private String maxFileSize = "";


    public boolean isEnable(){
        return enable != null && enable.equals("1");
    }

    public int getMinLevel(){
        int level = 0;
        try {
            if(minLevel != null){
                // Text such as "10a" throws, is caught below, and leaves 0.
                level = Integer.parseInt(minLevel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

    public long getMaxDuration(){
        long duration = 0;
        try {
            if(maxDuration != null){
                duration = Long.parseLong(maxDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    public long getMaxFileSize(){
        long duration = 0;
        try {
            // Empty text is skipped here, not parsed and then caught as in the getters above.
            if(!TextUtils.isEmpty(maxFileSize)){
                duration = Long.parseLong(maxFileSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }


    @Override
    protected void initDefaultValue() {

    }
}
