/*
 * Holds one option row's body text view for PayloadAdapter.
 */
package com.obvivo.valvotra.chat.v2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvivo.valvotra.R

class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val body: TextView = itemView.findViewById(R.id.body)
}
