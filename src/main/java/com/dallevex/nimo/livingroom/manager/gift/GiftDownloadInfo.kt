/*
 * Holds a gift download request; two instances are equal when both the URL and the save path
 * match, which is how the downloader's waiting list detects duplicates.
 */
package com.dallevex.nimo.livingroom.manager.gift

import java.util.Objects

class GiftDownloadInfo(
        var giftUrl: String,
        val savePath: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GiftDownloadInfo) {
            return false
        }
        return giftUrl == other.giftUrl && savePath == other.savePath
    }

    override fun hashCode(): Int {
        return Objects.hash(giftUrl, savePath)
    }
}
