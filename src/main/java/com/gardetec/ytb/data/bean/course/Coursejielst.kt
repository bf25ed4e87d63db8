/*
 * Holds one leaf entry of a node tree list and lets it cross process or component boundaries as a
 * Parcelable. writeToParcel and the private Parcel constructor must stay in the same field order,
 * because a Parcel is read back strictly in sequence. Booleans travel as ints, and the nullable
 * download info travels as a Serializable.
 */
package com.gardetec.ytb.data.bean.course

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.node.BaseNode
import com.easefun.polyvsdk.bean.PolyvDownloadInfo

@Keep
data class Coursejielst(
        var fee: Int,
        var hasstudy: Boolean,
        var isstuding: Boolean,
        val jieid: Int,
        val jieloreid: Int,
        val jielorename: String,
        val jiename: String,
        val playid: Int,
        val vid: String,
        var isSelect: Boolean,
        var isManage:Boolean,
        var PolyvDownloadInfo: PolyvDownloadInfo?
) : BaseNode(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; each readString()!! throws if a
     * null string was written.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readSerializable() as PolyvDownloadInfo?
    ) {
    }

    /**
     * Returning null makes this node a leaf with no children.
     */
    override fun getChildNode(): MutableList<BaseNode>? {
        return null
    }

    /**
     * Each Boolean is written as 1 or 0. For example, hasstudy true becomes 1, and the
     * constructor's 1 != 0 turns it back into true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fee)
        parcel.writeInt(if (hasstudy) 1 else 0)
        parcel.writeInt(if (isstuding) 1 else 0)
        parcel.writeInt(jieid)
        parcel.writeInt(jieloreid)
        parcel.writeString(jielorename)
        parcel.writeString(jiename)
        parcel.writeInt(playid)
        parcel.writeString(vid)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isManage) 1 else 0)
        // A null value is written as null too, so the constructor's cast to a nullable type
        // accepts it.
        parcel.writeSerializable(PolyvDownloadInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Coursejielst> {
        override fun createFromParcel(parcel: Parcel): Coursejielst {
            return Coursejielst(parcel)
        }

        override fun newArray(size: Int): Array<Coursejielst?> {
            return arrayOfNulls(size)
        }
    }
}
