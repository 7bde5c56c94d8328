/*
 * Holds string keys used for web-related preference storage.
 */
package com.dallevex.nimo.commons.views

object WebConstance {
    const val WEB_PREFERENCE_NAME = "web_preference"
    const val LOLLIPOP_WEB_BRAND_WHITE_LIST = "lollipop_web_brand_white_list"
}
