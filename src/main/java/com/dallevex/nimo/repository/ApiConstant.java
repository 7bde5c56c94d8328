/*
 * Collects the base addresses of the app's remote services and two regular expressions that
 * recognise site links, all as public static fields for other classes to read; the sensitive-word
 * service interface, for one, passes WUP_HOST as its POST target. Each value but CONFIG_HOST is a
 * string literal, so the compiler copies it into every class that reads it and a change needs
 * those classes rebuilt.
 */
package com.dallevex.nimo.repository;

import com.dallevex.nimo.config.AppConfig;

/**
 * Desc : api域名
 */

public class ApiConstant {

    public static final String UPGRADE_HOST = "https://upgrade.nimo.tv";

    /**
     * Matches an optional http or https scheme, the www or m host with an optional dash suffix
     * such as m-abc, then .nimo.tv/msg and any run of the listed URL characters; since URL_PATTERN
     * also accepts every such text, test this one first when message links must be told apart.
     */
    public static final String MSG_URL_PATTERN = "(https?://)?(www|m)(-[0-9A-Za-z]+)?\\.nimo\\.tv/msg[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*";
    public static final String URL_PATTERN = "(https?://)?(www|m)(-[0-9A-Za-z]+)?\\.nimo\\.tv/?[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*";

    public static final String SAIL_RANK_HOST = "https://sail-rank.nimo.tv";
    public static final String SAIL_RANK_BACKUP_HOST = "https://sail-rank.nimo.tv";

    public static final String SAIL_RECOMMEND_HOST = "https://sail-recommend.nimo.tv";

    public static final String PAY_HOST = "https://pay.nimo.tv";
    public static final String COMMISSION_HOST = "https://api-commission.nimo.tv";


    public static final String SAIL_API_HOST = "https://sail-api.nimo.tv";
    public static final String SAIL_API_STATIC_HOST = "https://sail-api-static.nimo.tv";

    public static final String FOLLOW_HOST = "https://follow.nimo.tv";

    public static final String API_HOST = "https://api.nimo.tv";

    public static final String WUP_HOST = "https://wup.nimo.tv";
    public static final String USER_HOST = "https://user.nimo.tv";
    public static final String USER_API_V1_URL = "https://user.nimo.tv/oversea/nimo/api/v1/user";
    public static final String GUILD_HOST = "https://guild.nimo.tv";
    public static final String OTHER_HOST = "https://other.nimo.tv";
    public static final String USER_INFO_HOST = "https://userinfo.nimo.tv";
    public static final String GEO_URL = "https://webapi.nimo.tv/geo";
    public static final String UDB_TAF_HOST = "https://udbtaf.nimo.tv";
    public static final String EVENT_HOST = "https://event.nimo.tv";
    public static final String VIDEO_HOST = "https://video.nimo.tv";
    /**
     * Not a constant expression: the value is read from AppConfig.giftConfigUrl once, when this
     * class is first initialised, and keeps that value afterwards.
     */
    public static final String CONFIG_HOST = AppConfig.giftConfigUrl.getValue();
    public static final String AMAZON_API_V2_URL = "https://user.nimo.tv/oversea/nimo/api/v2/amazon";
    public static final String OFFLINE_PUSH_HOST = "https://offlinepush.nimo.tv";
    public static final String SAIL_LABEL_HOST = "https://sail-label.nimo.tv";
    public static final String AMAZON_API_V1_URL = "https://user.nimo.tv/oversea/nimo/api/v1/amazon";

    public static final String GUESS_HOST = "https://guess.nimo.tv";
    public static final String SAIL_RANK_ALT_HOST = "https://sail-rank.nimo.tv";
    public static final String VIP_HOST = "https://vip.nimo.tv";
}
