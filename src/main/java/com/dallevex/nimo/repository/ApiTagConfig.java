package com.dallevex.nimo.repository;

import huya.com.network.base.request.RequestTag;

/**
 * The tags that API calls carry (Retrofit @Tag) so that the ApiTracker reports their timings under
 * one name.
 */
public class ApiTagConfig {
    public static final RequestTag FLASH_VIEWS = new RequestTag("flash_views", null);
    public static final RequestTag FOLLOW_LIST = new RequestTag("follow_list", "/oversea/nimo/api/v5/follow/fan/followList");
}
