/*
 * String constants for the React Native feature: a SharedPreferences file name and its keys, page
 * and tab identifiers, and production and test URLs for two web component pages.
 */
package com.dallevex.nimo.featureapi

object ReactLibConstant {
    // SP settings for rn module
    const val RN_ACT_FRAG_KEY = "rn_act_frag_key"

    const val LIVE_END_PAGE = "LiveEnd"
    const val SUBSCRIBERS_PAGE = "Subscribers"

    /**
     * The backpack page and its tab use the same identifier string, so comparing the two cannot
     * tell them apart.
     */
    const val MY_BACKPACK_PAGE = "MyBackpack"
    const val MY_BACKPACK_TAB = "MyBackpack"

    const val SETTING_PAGE = "Setting"

    const val PREFERENCE_NAME = "preference_rn_setting"
    const val SP_KEY_ENABLE_RN = "sp_key_enable_rn"
    const val SP_KEY_WEB_LIVE_END_URL = "sp_key_web_live_end_url"
    const val SP_KEY_WEB_SUBSCRIBERS_URL = "sp_key_web_subscribers_url"
    const val SP_KEY_RN_VERSION_CODE = "sp_key_rn_version_CODE"

    // web component page
    const val LIVE_END_URL = "https://article.app.example/rn/liveend/index.html?_lang=1033"
    /**
     * Test counterparts of the two web component URLs, with the same path and query as the
     * production ones but a different host.
     */
    const val LIVE_END_TEST_URL = "https://article-test.app.example/rn/liveend/index.html?_lang=1033"
    const val SUBSCRIBERS_URL = "https://article.app.example/rn/subscribers/index.html?_lang=1033&_theme=1"
    const val SUBSCRIBERS_TEST_URL = "https://article-test.app.example/rn/subscribers/index.html?_lang=1033&_theme=1"

}
