/*
 * Carries a paper's ids, title, stlist items and optional ExamResultBean, and writes them into a
 * Parcel by hand. writeToParcel and createFromParcel must go through the fields in the same order,
 * or every later read lands on the wrong value.
 */
package com.gardetec.ytb.data.bean.exam

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamPaperBean(
    val cid: Int,
    val isDataEncry: Int,
    val recid: Int,
    val sid: Int,
    val stlist: List<PaperListItem>,
    val tid: Int,
    var title: String,
    val StaticsData: ExamResultBean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cid)
        parcel.writeInt(isDataEncry)
        parcel.writeInt(recid)
        parcel.writeInt(sid)
        // The count goes first so createFromParcel knows how many items to rebuild; two items
        // write 2, then both items.
        parcel.writeInt(stlist.size)
        stlist.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(tid)
        parcel.writeString(title)
        // A 1 or 0 marker comes before the optional result, so a read that sees 0 yields null and
        // reads nothing more.
        if (StaticsData != null) {
            parcel.writeInt(1)
            StaticsData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamPaperBean> {
        override fun createFromParcel(parcel: Parcel) = ExamPaperBean(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            MutableList(parcel.readInt()) {
                PaperListItem.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt(),
            parcel.readString()!!,
            parcel.run {
                if (readInt() != 0) {
                    ExamResultBean.CREATOR.createFromParcel(this)
                } else {
                    null
                }
            }
        )

        override fun newArray(size: Int): Array<ExamPaperBean?> = arrayOfNulls(size)
    }
}
