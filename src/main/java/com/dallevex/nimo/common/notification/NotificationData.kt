/*
 * Holds a notification's theme, title, content, icon and image URLs and an extra payload, and can
 * be passed either as a Parcelable or as a Serializable.
 */
package com.dallevex.nimo.common.notification

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class NotificationData(
        val theme: Int,
        val title: CharSequence?,
        val content: CharSequence?,
        val iconUrl: String?,
        val imageUrl: String?,
        val extra: Serializable?) : Parcelable, Serializable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other misreads every later field.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readSerializable()) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(theme)
        // Styled CharSequence text is flattened to a plain String here, so any spans are lost
        // after a parcel round trip.
        dest.writeString(title?.toString())
        dest.writeString(content?.toString())
        dest.writeString(iconUrl)
        dest.writeString(imageUrl)
        dest.writeSerializable(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
