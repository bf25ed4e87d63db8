/*
 * Turns a named group of PaperListItem entries into a parent node of a BaseNode tree that can also
 * be sent in a Parcel. getChildNode exposes the items as children. writeToParcel and
 * Creator.createFromParcel must keep the same layout: the name, then the count, then each item in
 * order.
 */
package com.gardetec.ytb.data.bean.exam

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.node.BaseNode

import java.util.ArrayList

@Keep
class ExamCardBean(val name: String, private val stList: List<PaperListItem>) : BaseNode(),
    Parcelable {

    override fun getChildNode(): List<BaseNode> {
        return getChild()
    }

    /**
     * Builds a new list on every call, copying the items in their original order.
     */
    private fun getChild(): List<BaseNode> {
        val list = arrayListOf<BaseNode>()
        for (item in stList) {
            list.add(item)
        }

        return list
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(stList.size)
        for (item in stList) {
            item.writeToParcel(parcel, 0)
        }

    }

    class Creator : Parcelable.Creator<ExamCardBean> {
        override fun createFromParcel(source: Parcel): ExamCardBean {
            val name = source.readString()!!
            val size = source.readInt()
            val stList = ArrayList<PaperListItem>(size)
            // The loop counts down only to repeat size times, so size 3 reads three items and size
            // 0 reads none.
            for (i in size downTo 1) {
                val item = PaperListItem.CREATOR.createFromParcel(source)
                stList.add(item)
            }

            return ExamCardBean(name, stList)
        }

        override fun newArray(size: Int): Array<ExamCardBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExamCardBean> = Creator()
    }
}
