/*
 * Feeds a grid of picture paths. Each submitted path becomes a cell whose thumbnail Glide loads,
 * center-cropped, straight from the path, and a tap on the cell calls onPicked with that same
 * path.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.pipmodule.databinding.ItemPickerBinding

/** The device's pictures in a grid; a tap hands the picture's path on. */
class PickerAdapter(
    private val context: Context,
    private val onPicked: (String?) -> Unit
) : ListAdapter<String, PickerAdapter.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPickerBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = getItem(position)
        Glide.with(context).load(path).centerCrop().into(holder.binding.thumbnailIV)
        // Set again on every bind, so a recycled holder hands on the path of the item it now
        // shows, not of an earlier one.
        holder.itemView.setOnClickListener { onPicked(path) }
    }

    class ViewHolder(val binding: ItemPickerBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        /**
         * The path string is both identity and content, so two equal paths count as the same
         * unchanged cell.
         */
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
