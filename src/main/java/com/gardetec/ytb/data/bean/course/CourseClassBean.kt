/*
 * Moves these fields through a Parcel and rebuilds them on the other side. writeToParcel writes
 * all twelve fields in declaration order, and Creator.createFromParcel reads them back in that
 * same order, so both must change together. The nullable isclick uses a presence int ahead of its
 * value. CREATOR exposes Creator to Android's unparcelling.
 */
package com.gardetec.ytb.data.bean.course

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kotlin.jvm.JvmField

@Parcelize
data class CourseClassBean(
    val sname: String? = null,
    var cid: Int,
    var sid: Int,
    var sxb_cid: Int,
    val sxb_sid: Int,
    var sxb_shipin_cid: Int,
    var sxb_shipin_sid: Int,
    var sxb_shipin_tid: Int,
    val imageurl: String? = null,
    var isclick: Boolean? = false,
    var cname: String? = null,
    var cicon: Int
):Parcelable {

    /**
     * Zero means none of the written fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sname)
        parcel.writeInt(cid)
        parcel.writeInt(sid)
        parcel.writeInt(sxb_cid)
        parcel.writeInt(sxb_sid)
        parcel.writeInt(sxb_shipin_cid)
        parcel.writeInt(sxb_shipin_sid)
        parcel.writeInt(sxb_shipin_tid)
        parcel.writeString(imageurl)
        // A null flag is written alone; a present value is written as 1 followed by the value
        if (isclick == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isclick!!) 1 else 0)
        }
        parcel.writeString(cname)
        parcel.writeInt(cicon)
    }

    class Creator : Parcelable.Creator<CourseClassBean> {
        override fun createFromParcel(parcel: Parcel): CourseClassBean {
            // Arguments follow writeToParcel's order; for example, isclick false is read as 1 then
            // 0, giving false, while a leading 0 gives null.
            return CourseClassBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() ==0) null else parcel.readInt()!=0,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CourseClassBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseClassBean> = Creator()
    }


}
