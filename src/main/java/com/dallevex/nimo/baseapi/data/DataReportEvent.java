package com.dallevex.nimo.baseapi.data;

import java.util.Map;

/**
 * One data report: its type (TYPE_DEFAULT when not given), the table it goes to and its values.
 */
public class DataReportEvent {

    public static final int TYPE_DEFAULT = 0;

    private final int type;
    private final String tableName;
    private final Map<String, String> keyValues;

    public DataReportEvent(int type, String tableName, Map<String, String> keyValues) {
        this.type = type;
        this.tableName = tableName;
        this.keyValues = keyValues;
    }

    public DataReportEvent(String tableName, Map<String, String> keyValues) {
        this(TYPE_DEFAULT, tableName, keyValues);
    }

    public int getType() {
        return type;
    }

    public String getTableName() {
        return tableName;
    }

    public Map<String, String> getKeyValues() {
        return keyValues;
    }
}
