/*
 * Describes a contact as a mutable value that Android can pass between components inside a Parcel.
 * writeToParcel and CREATOR.createFromParcel must write and read the same fields in the same
 * order.
 */
package com.dallevex.nimo.entity.common

import android.os.Parcel
import android.os.Parcelable

data class ContactUser(var avatar: String = "",
                       var name: String = "",
                       var lId: Long = 0,
                       var Gender: Int = -1,
                       var isFromRecent: Boolean = false,
                       var isGroup: Boolean = false,
                       var contactType: Int = -1) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUser> = object : Parcelable.Creator<ContactUser> {
            override fun createFromParcel(parcel: Parcel): ContactUser {
                // Reads fields in exactly the order writeToParcel wrote them. A field added or
                // moved on only one side would shift every later read. A null string read fails at
                // !!.
                return ContactUser(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<ContactUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(name)
        out.writeLong(lId)
        out.writeInt(Gender)
        // Booleans travel as ints: 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        out.writeInt(if (isFromRecent) 1 else 0)
        out.writeInt(if (isGroup) 1 else 0)
        out.writeInt(contactType)
    }
}
