/*
 * Requests a page of recruit entries by sending only offset and pageSize in a fresh map, with key
 * type 1.
 */
package com.dallevex.nimo.repository.mine.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecruitListRequest extends BaseRequest {

    /**
     * Both values default to 0 and are sent unchecked. For example, a page size of 20 gives
     * offsets 0, 20 and 40 only if the caller steps the offset that way.
     */
    private int offset;
    private int pageSize;

    @Override
    public Map<String, Object> toMap() {

        Map<String,Object> map = new HashMap<>();
        // A new map is built on each call, so repeated sends reflect the latest setter values.
        map.put("offset",offset);
        map.put("pageSize",pageSize);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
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
}
