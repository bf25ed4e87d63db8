/*
 * Holds an id and name pair that Android components can pass through a Parcel.
 */
package com.gardetec.ytb.data.bean.exam

import android.os.Parcel
import android.os.Parcelable

data class LstLore (
     val loid: String,
     val loname: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loid)
        parcel.writeString(loname)
    }


    class Creator : Parcelable.Creator<LstLore> {
        override fun createFromParcel(parcel: Parcel): LstLore {
            // Fields are read in the order writeToParcel wrote them, id then name; a null string
            // read here throws.
            return LstLore(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LstLore?> {
           return arrayOfNulls(size);
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LstLore> = Creator()
    }
}
