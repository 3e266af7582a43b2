/*
 * Shows one row per Data item from a list held by reference. The adapter has no update method, so
 * the caller must notify it after changing that list.
 */
package com.fenvoza.ipmph.app.module.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.Data

/**
 * 激活记录：每行一本已激活的图书，书名下列出其资源的说明
 */
class BookActivationAdapter(private val list: List<Data>, private val context: Context) :
    RecyclerView.Adapter<BookActivationAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_book_activation, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val data = list[position]
        holder.tvBookName.text = data.bookName
        // Descriptions are joined with newlines: resources described "A" and "B" give "A\nB", and
        // an empty resource list gives empty text.
        holder.tvResource.text = data.resource.joinToString("\n") { it.description }
    }

    override fun getItemCount(): Int = list.size

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout that lacks either id fail when the holder is created, rather than
         * later at binding.
         */
        val tvBookName: TextView = itemView.findViewById<TextView>(R.id.tvBookName)!!
        val tvResource: TextView = itemView.findViewById<TextView>(R.id.tvResource)!!
    }
}
