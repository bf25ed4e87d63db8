/*
 * Holds one exam question with its answers, user answer state and flags, and serves as a leaf node
 * in a BaseNode tree and as a Parcelable passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: both handle fields in constructor order, and
 * nullable Booleans use a presence flag. decrypt changes five text fields in place.
 */
package com.gardetec.ytb.data.bean.exam

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.node.BaseNode
import d.q.a.j.y

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaperListItem(
    var MyAnswer: String?,      // 用户答案
    var WYanalyses: String,
    var analyses: String,       // 本题解析
    var answer: String,         // 答案
    var bTitle: String,         // 标题
    val btid: Int,
    var collect_status: String?,    //   收藏状态
    var content: String,
    var itempoints: String?,
    val itemtype: Int,
    var loid: String?,
    var options: Int,
    val optionsNum: String,
    val pid: Int,
    var replaycontent: String?,
    var result: String?,
    var score: String?,
    var siterate: String?,
    val sort: Int,
    val stid: Int,
    var title: String,
    val type_gx: Int,
    var myAnswerList: List<String>?,     // 用户答案
    var isTag: Boolean?,
    var isSeeAnswer: Boolean?
) : BaseNode(), Parcelable {


    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or reordering a field
     * needs the same change in both places or every later field is misread.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaperListItem> {
            // Each !! matches a non-nullable property, so a null string in that slot throws
            // NullPointerException.
            override fun createFromParcel(input: Parcel) = PaperListItem(
                input.readString(),
                input.readString()!!,
                input.readString()!!,
                input.readString()!!,
                input.readString()!!,
                input.readInt(),
                input.readString(),
                input.readString()!!,
                input.readString(),
                input.readInt(),
                input.readString(),
                input.readInt(),
                input.readString()!!,
                input.readInt(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readInt(),
                input.readInt(),
                input.readString()!!,
                input.readInt(),
                input.createStringArrayList(),
                if (input.readInt()!=0) { input.readInt() != 0 } else null,
               if (input.readInt()!=0)  { input.readInt() != 0 } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<PaperListItem>(size)
        }
    }

    /**
     * Replaces answer, analyses, title, bTitle and content with y.decrypt of their current values.
     * Other fields, MyAnswer and WYanalyses included, are left as they are, and a second call
     * applies y.decrypt again.
     */
    fun decrypt(){
        this.apply {
            answer = y.decrypt(answer)
            this.analyses = y.decrypt(analyses)
            title = y.decrypt(title)
            bTitle = y.decrypt(bTitle)
            content = y.decrypt(content)
        }
    }

    /**
     * Returning null gives the item no children, so it sits as a leaf in the node tree.
     */
    override fun getChildNode(): MutableList<BaseNode>? {
        return null
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(MyAnswer)
            writeString(WYanalyses)
            writeString(analyses)
            writeString(answer)
            writeString(bTitle)
            writeInt(btid)
            writeString(collect_status)
            writeString(content)
            writeString(itempoints)
            writeInt(itemtype)
            writeString(loid)
            writeInt(options)
            writeString(optionsNum)
            writeInt(pid)
            writeString(replaycontent)
            writeString(result)
            writeString(score)
            writeString(siterate)
            writeInt(sort)
            writeInt(stid)
            writeString(title)
            writeInt(type_gx)
            writeStringList(myAnswerList)
            // A nullable Boolean is written as a presence flag and then the value: null gives 0,
            // false gives 1,0 and true gives 1,1. createFromParcel reads the flag first and reads
            // the value only when the flag is not 0.
            if (null==isTag) writeInt(0) else {
                writeInt(1)
                writeInt(if (isTag == true) 1 else 0)
            }
            if (null==isSeeAnswer) writeInt(0) else {
                writeInt(1)
                writeInt(if (isSeeAnswer == true) 1 else 0)
            }
        }
    }


}
