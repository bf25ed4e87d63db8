/*
 * Binds ask search results into a list and colours the part of each title that matches the current
 * keyword. convert first tries an exact, case-sensitive substring match and colours that one
 * range. If that fails, filterByHashSet and posi mark every position in the first 45 title
 * characters whose character appears in the keyword, ignoring case for ASCII letters only. setKey
 * must be called before rows bind, because convert reads keyword each time.
 */
package com.gardetec.ytb.ui.ask.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.ask.AskInfo

class AskSearchAdapter(data : MutableList<AskInfo>? = null) : BaseRecyclerViewAdapter<AskInfo, BaseViewHolder>(R.layout.ask_search_item, data) {

    /**
     * Empty by default, and indexOf of an empty string returns 0, so convert then sets a
     * zero-length span and nothing is coloured.
     */
    private var keyword : String = ""

    fun setKey(keyword : String) {
        this.keyword = keyword
    }

    override fun convert(holder: BaseViewHolder, item: AskInfo) {
        holder.getView<TextView>(R.id.askSearchItemTv).apply {
            val title = item.title
            val color = ContextCompat.getColor(this@AskSearchAdapter.context,R.color.red_delete)
            val index = title.indexOf(keyword)
            if(index == -1) {
                //没有直接包含标签
                var dStr = title
                val resultList = mutableListOf<KeyValue>()
                if(dStr.length > 45) {
                    // Only positions below 45 are searched, while spans are set on the full title,
                    // so every marked index fits inside it.
                    dStr = dStr.substring(0,45)
                }

                // Example: keyword "ab" and title "xAyb" give no exact match. Then 'a' matches 'A'
                // at 1 and 'b' matches at 3, so those two characters turn red.
                filterByHashSet(keyword, dStr, resultList)
                if (resultList.size > 0) {
                    val builder: SpannableString = SpannableString(title)
                    for (keyValue in resultList) {
                        builder.setSpan(
                            ForegroundColorSpan(color),
                            keyValue.posi,
                            keyValue.posi + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    text = builder
                } else {
                    text = title
                }
            } else {
                //有直接包含标签
                val endIndex = index + keyword.length
                val builder: SpannableString = SpannableString(title)
                builder.setSpan(ForegroundColorSpan(color),index,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = builder
            }
        }
    }

    /**
     * Equal when both position and character match, and hashCode hashes the position digits joined
     * to the character code.
     */
    class KeyValue(posi : Int,c: Char) {
        var posi : Int = 0 //位置
        var c : Char = ' '
        init {
            this.posi = posi
            this.c = c
        }
        //重写两个方法
        override fun equals(other: Any?): Boolean {
            val kv = other as KeyValue?
            return posi == kv!!.posi && c==kv.c
        }
        override fun hashCode(): Int {
            return (posi.toString()+c.code).hashCode()
        }
    }

    private fun filterByHashSet(searchKey: String, searchDes: String, result: MutableList<KeyValue>) {
        val set:HashSet<Char> = HashSet<Char>()
        val searchKeyC = searchKey.toCharArray()
        val searchDesC = searchDes.toCharArray()
        //无需判重
        for(c in searchDesC){
            set.add(c)
        }
        //查找
        for (c in searchKeyC){
            var contained = set.contains(c)

            // 将大写转化为小写或者小写转化为大写
            contained = if ('a'<=c && 'z'>= c) {
                contained || set.contains(Character.toUpperCase(c))
            } else if ('A'<=c && 'Z'>= c) {
                contained || set.contains(Character.toLowerCase(c))
            } else
                contained
            if (!contained){
                continue
            }
            // 获取c在desC中的位置
            val posis = posi(c,searchDesC)
            for(i in 0 until  posis.size){
                val kv = KeyValue(posis[i],c)
                result.add(kv)
            }
        }
    }
    private fun posi(c:Char,ar: CharArray):MutableList<Int>{
        val result = mutableListOf<Int>()
        for(i in ar.indices){
            val temp = ar[i]
            // 将大写转化为小写或者小写转化为大写
            var otherCase :Char = 0.toChar()
            if ('a'<=temp && 'z'>= temp) {
                otherCase = Character.toUpperCase(temp)
            }else
                if ('A'<=temp && 'Z'>= temp) {
                    otherCase = Character.toLowerCase(temp)
                }
            if(c == temp || c ==otherCase){
                result.add(i)
            }
        }
        return result
    }
}
