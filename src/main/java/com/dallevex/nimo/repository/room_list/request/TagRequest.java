package com.dallevex.nimo.repository.room_list.request;

import java.util.HashMap;
import java.util.Map;

import huya.com.network.base.request.BaseRequest;

/**
 * The body of TagService.getTagList: the game, language and country go in the path, so the body
 * holds only the common fields; the Gson request converter sends only BaseRequest bodies.
 */
public class TagRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }
}
