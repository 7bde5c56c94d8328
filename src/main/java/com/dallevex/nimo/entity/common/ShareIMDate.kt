/*
 * Holds a message type, action data, a picture, text, a user and four corner labels as a
 * Parcelable whose field order matches between writeToParcel and createFromParcel.
 * shareContentType turns eMsgDataType, or for other types a user-page action link, into a label
 * string. hasText and hasPic report whether text or sPic hold non-blank content.
 */
package com.dallevex.nimo.entity.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShareIMDate(var eMsgDataType: Int = 0,
                       var iActionType: Int = 0,
                       var sAction: String = "",
                       var sPic: String = "",
                       var sBody: String = "",
                       var sTitle: String = "",
                       var topLeft: String = "",
                       var topRight: String = "",
                       var bottomLeft: String = "",
                       var bottomRight: String = "",
                       var userAvatarUrl: String = "",
                       var userName: String = "",
                       var text: String = ""
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareIMDate> = object : Parcelable.Creator<ShareIMDate> {
            override fun createFromParcel(parcel: Parcel): ShareIMDate {
                // Reads two ints, then eleven strings, in the same order writeToParcel wrote them.
                return ShareIMDate(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShareIMDate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eMsgDataType)
        out.writeInt(iActionType)
        out.writeString(sAction)
        out.writeString(sPic)
        out.writeString(sBody)
        out.writeString(sTitle)
        out.writeString(topLeft)
        out.writeString(topRight)
        out.writeString(bottomLeft)
        out.writeString(bottomRight)
        out.writeString(userAvatarUrl)
        out.writeString(userName)
        out.writeString(text)
    }

    fun shareContentType(): String {
        return when (eMsgDataType) {
            6 -> "liveroom"
            7 -> "video"
            // Type 8 splits on sPic, so a post with any picture value gets post_with_pic.
            8 -> if (sPic.isNotEmpty()) "post_with_pic" else "post_without_pic"
            9 -> "activity"
            else -> {
                // Other types get personal_page only when iActionType is 6 and the last path
                // segment of sAction is exactly user, for example a path ending in /user. Every
                // other case, including a parse exception, returns an empty string.
                try {
                    if (iActionType == 6 && sAction.isNotEmpty()) {
                        if (Uri.parse(sAction).lastPathSegment == "user") {
                            "personal_page"
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    ""
                }
            }
        }
    }

    fun hasText(): Boolean {
        // isBlank counts whitespace-only text as absent, so text of three spaces gives false.
        return !this.text.isBlank()
    }

    fun hasPic(): Boolean {
        // Unlike the isNotEmpty check in shareContentType, an sPic of only spaces makes this false
        // while type 8 still reports post_with_pic.
        return !this.sPic.isBlank()
    }
}
