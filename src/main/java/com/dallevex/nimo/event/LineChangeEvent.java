package com.dallevex.nimo.event;

public class LineChangeEvent extends EventCenter<Integer> {

    /**
     * Code constant for a line switch.
     */
    public final static int LINE_CHANGE_CODE = 1003;
    // 切换线路拿到的线路名称
    public String lineName;
    /**
     * code is -1 and lineName null here. No constructor sets lineName.
     */
    public LineChangeEvent(){}

    public LineChangeEvent(int eventCode) {
        super(eventCode);
    }

    public LineChangeEvent(int eventCode, Integer data) {
        super(eventCode, data);
    }

    /**
     * Where the line switch was made from, set by the line list that sends it.
     */
    public String fromSource;
}
