/*
 * Pages through quiz records by offset and page size for one currency type, sending all three as
 * strings after the base parameters.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class RecordQuizRequest extends AccountBaseRequest {

    int offset;
    int pageSize;
    int currencyType;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // Unset values go out as "0", e.g. a first page with pageSize 20 sends offset "0" and
        // pageSize "20".
        params.put("offset",String.valueOf(offset));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("currencyType", String.valueOf(currencyType));
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * currencyType has a setter but no getter here.
     */
    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }
}
