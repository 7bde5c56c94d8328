/*
 * Classifies Android Uri values and path strings. It checks whether a link is http or https on the
 * mobile host, and whether its path is the home page, a single channel name, or a live room with a
 * numeric id. The checks share no state and can be called in any order.
 */
package com.dallevex.nimo.homepage.util

import android.net.Uri
import android.text.TextUtils
import java.util.regex.Pattern

object HttpJumpUtil {
    // First path segments that belong to site routes rather than channel names
    const val RESERVED_PATHS: String =
        "m|games|game|lives|list|p|download|account|user|o|login|register|reset|ins-appeal|phone-bind|delete-account|embed|lang|clang|ccountry|invite|msg|i|ranks|resource-ranks|resource-ranks-app|" +
                "v|popout|clip|c|a|appeal|appeal-check|fragments|search|recharge|mkt|activities|activity|fam|halloffame|vidwalla"

    fun isNimoMobileUrl(uri: Uri): Boolean {
        // Scheme and host comparisons ignore case, and a null scheme or host yields false.
        val isHttpOrHttps = "http".equals(uri.scheme, true)
                || "https".equals(uri.scheme, true)
        if (!isHttpOrHttps) {
            return false
        }
        return "m.nimo.tv".equals(uri.host, true)
    }

    fun isHomePath(path: String?): Boolean {
        // Null, "", "/" and "/live" count as home; "/live/" and "/live/5" do not.
        return TextUtils.isEmpty(path) || "/" == path || "/live" == path
    }

    // A single path segment that is not a reserved route
    fun isChannelPath(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return (pathSegments.size == 1
                && !matchesReservedPath(pathSegments[0]))
    }

    private fun matchesReservedPath(path: String): Boolean {
        // matches() needs the whole segment to equal one alternative, so "games" is reserved but
        // "gamesx" is treated as a channel.
        return Pattern.compile(RESERVED_PATHS).matcher(path).matches()
    }

    // "/live/<digits>"
    fun isLivePath(uri: Uri): Boolean{
        val pathSegments = uri.pathSegments
        val pattern = Pattern.compile("^[0-9]*$")
        // For "/live/123", pathSegments is ["live", "123"], so this gives true; "/live/abc" gives
        // false.
        return (pathSegments.size == 2
                && pathSegments[0] == "live"
                && pattern.matcher(pathSegments[1]).matches())
    }
}
