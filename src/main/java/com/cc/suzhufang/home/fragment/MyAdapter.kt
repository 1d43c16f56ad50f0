/*
 * RecyclerView adapter that shows each string in data as a centered TextView built in code, with
 * no XML layout. Callers change data themselves and must notify the adapter.
 */
package com.cc.suzhufang.home.fragment

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Text cells for MenuFragment's paged grid, one per entry of data; starts empty.
 */
class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHolder>() {

    val data = mutableListOf<String>()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER
        // MATCH_PARENT in both directions lets the cell take whatever size the layout manager
        // gives it.
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes data directly, so data must not change size without a matching notify
        // call.
        holder.textView.text = data[position]
    }

    override fun getItemCount(): Int = data.size
}
