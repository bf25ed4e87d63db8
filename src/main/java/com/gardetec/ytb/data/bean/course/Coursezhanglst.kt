/*
 * Holds an expandable parent node whose children are the Coursejielst entries, and parcels the
 * whole group in one pass. writeToParcel writes the child count, then each child's fields inline,
 * then the parent's own fields. The private constructor reads them back in that order, so changing
 * either side's order corrupts every later field.
 */
package com.gardetec.ytb.data.bean.course

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

import java.util.ArrayList

@Keep
data class Coursezhanglst(
    val coursejielst: List<Coursejielst>,
    val zhangid: Int,
    val zhangloreid: Int,
    val zhanglorename: String,
    val zhangname: String,
    var isManage:Boolean,
    var isSelect: Boolean
) : BaseExpandNode(), Parcelable {
    /**
     * Runs for both constructors, so every instance, including one rebuilt from a Parcel, starts
     * collapsed.
     */
    init { isExpanded = false }
    /**
     * Builds a fresh MutableList<BaseNode> on each call, because List<Coursejielst> cannot be
     * returned as that type. Edits to the returned list do not change coursejielst.
     */
    private fun getChild(): MutableList<BaseNode> {
        val baseList : MutableList<BaseNode> = mutableListOf()
        coursejielst.forEach { baseList.add(it) }
        return baseList
    }
    override fun getChildNode(): MutableList<BaseNode>? {
        return getChild()
    }
    private constructor(parcel: Parcel) : this(
            ArrayList<Coursejielst>().apply {
                // The count is read once, before the loop starts. A count of 2 reads two children
                // in turn before zhangid is read.
                for (x in 0 until parcel.readInt()) add(Coursejielst.createFromParcel(parcel))
           },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coursejielst.size)
        // Writes each child's fields directly, with no per-child marker, matching the
        // createFromParcel calls on the read side.
        coursejielst.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(zhangid)
        parcel.writeInt(zhangloreid)
        parcel.writeString(zhanglorename)
        parcel.writeString(zhangname)
        parcel.writeInt(if (isManage) 1 else 0)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Coursezhanglst> {
        override fun createFromParcel(parcel: Parcel): Coursezhanglst {
            return Coursezhanglst(parcel)
        }

        override fun newArray(size: Int): Array<Coursezhanglst?> {
            return arrayOfNulls(size)
        }
    }
}
