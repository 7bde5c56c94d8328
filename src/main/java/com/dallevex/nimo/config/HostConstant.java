/*
 * Lists the base URLs of the app's backend services, one public String constant per service. Each
 * constant holds the release host, and its TestEnvironment annotation's testUrl names the matching
 * test host, so both addresses travel on one field. Because the fields are static final String
 * literals, the compiler inlines them into classes that read them, so changed values need those
 * readers recompiled. The testUrl can only be read from the field's annotation, never from the
 * inlined string.
 */
package com.dallevex.nimo.config;

import com.dallevex.nimo.network.host.TestEnvironment;

public final class HostConstant {
    /**
     * Every release value in this class uses https, while test values mix http and https, so the
     * scheme can change along with the environment.
     */
    @TestEnvironment(testUrl = "https://upgrade.staging.example")
    public static final String UPGRADE_URL = "https://upgrade.service.example";

    @TestEnvironment(testUrl = "https://webapi-test.service.example/geo")
    public static final String GEO_URL = "https://webapi.service.example/geo";

    @TestEnvironment(testUrl = "http://test-sail-recommend.lb.example")
    public static final String SAIL_RECOMMEND_URL = "https://sail-recommend.service.example";

    @TestEnvironment(testUrl = "http://event.staging.example")
    public static final String EVENT_URL = "https://event.service.example";

    @TestEnvironment(testUrl = "https://test-sail-label.staging.example")
    public static final String SAIL_LABEL_URL = "https://sail-label.service.example";

    @TestEnvironment(testUrl = "https://offlinepush.staging.example")
    public static final String OFFLINE_PUSH_URL = "https://offlinepush.service.example";

    @TestEnvironment(testUrl = "https://api-commission-test.service.example/")
    public static final String COMMISSION_URL = "https://api-commission.service.example";

    @TestEnvironment(testUrl = "http://pay.staging.example")
    public static final String PAY_URL = "https://pay.service.example";

    @TestEnvironment(testUrl = "http://sail-rank.staging.example")
    public static final String SAIL_RANK_URL = "https://sail-rank.service.example";

    /**
     * Carries the same release and test values as SAIL_RECOMMEND_URL. The two are separate fields,
     * so editing one leaves the other unchanged.
     */
    @TestEnvironment(testUrl = "http://test-sail-recommend.lb.example")
    public static final String SAIL_RECOMMEND_ALT_URL = "https://sail-recommend.service.example";

    @TestEnvironment(testUrl = "https://sail-api.staging.example")
    public static final String SAIL_API_URL = "https://sail-api.service.example";

    @TestEnvironment(testUrl = "https://sail-api-static.staging.example")
    public static final String SAIL_API_STATIC_URL = "https://sail-api-static.service.example";

    @TestEnvironment(testUrl = "https://guild.staging.example")
    public static final String GUILD_URL = "https://guild.service.example";

    @TestEnvironment(testUrl = "http://api.staging.example")
    public static final String API_URL = "https://api.service.example";

    @TestEnvironment(testUrl = "http://follow.staging.example")
    public static final String FOLLOW_URL = "https://follow.service.example";

    @TestEnvironment(testUrl = "http://userinfo.staging.example")
    public static final String USERINFO_URL = "https://userinfo.service.example";

    @TestEnvironment(testUrl = "http://user.staging.example")
    public static final String USER_URL = "https://user.service.example";

    @TestEnvironment(testUrl = "http://wup.staging.example")
    public static final String WUP_URL = "https://wup.service.example";

    @TestEnvironment(testUrl = "http://udblgn-test.service.example")
    public static final String UDB_LOGIN_URL = "https://udblgn.service.example";

    @TestEnvironment(testUrl = "http://udbreg-test.service.example")
    public static final String UDB_REG_URL = "https://udbreg.service.example";

    @TestEnvironment(testUrl = "http://udbtaf-test.service.example")
    public static final String UDB_TAF_URL = "https://udbtaf.service.example";

    @TestEnvironment(testUrl = "http://udb3lgn-test.service.example")
    public static final String UDB3_LOGIN_URL = "https://udb3lgn.service.example";

    @TestEnvironment(testUrl = "http://other.staging.example")
    public static final String OTHER_URL = "https://other.service.example";

    @TestEnvironment(testUrl = "http://guess.staging.example")
    public static final String GUESS_URL = "https://guess.service.example";

    @TestEnvironment(testUrl = "https://vip.staging.example")
    public static final String VIP_URL = "https://vip.service.example";

    @TestEnvironment(testUrl = "https://video.staging.example")
    public static final String VIDEO_URL = "https://video.service.example";

    /**
     * Carries the same release and test values as SAIL_RANK_URL. Editing either field leaves the
     * other unchanged.
     */
    @TestEnvironment(testUrl = "http://sail-rank.staging.example")
    public static final String SAIL_RANK_ALT_URL = "https://sail-rank.service.example";
}
