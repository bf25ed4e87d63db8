/*
 * Shows a dialog with a transparent window background that lists earnings details in a vertical
 * RecyclerView. Each '&'-separated segment of contentText becomes one row, and the confirm button
 * closes the dialog.
 */
package com.gardetec.ytb.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.weight.dialog.adapter.EarningDetailDialogAdapter

class EarningDetailDialog(context: Context, val contentText:String): AlertDialog(context) {
    // AppCompatDialog marks findViewById @Nullable; the views here always exist after setContentView.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.earning_detail_dailog)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Splitting on '&' turns "a&b" into two rows, text without '&' into one row, and an empty
        // string into one empty row.
        val contentTextList = contentText.split("&")
        val adapter = EarningDetailDialogAdapter(contentTextList as MutableList<String>)
        findViewById<RecyclerView>(R.id.earningDetailRecycler).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.earningDetailRecycler).adapter = adapter

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }
}
