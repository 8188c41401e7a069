/*
 * Lists a message's reply options as tappable rows; tapping one passes its postback body and
 * biscuit to sender. The options are a RealmList, so the item count and createMessage treat a list
 * that is no longer valid as empty.
 */
package com.obvivo.valvotra.chat.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvivo.valvotra.R
import com.obvivo.valvotra.chat.v2.api.Message
import com.obvivo.valvotra.chat.v2.api.Option
import io.realm.RealmList

class PayloadAdapter(private val context: Context, val sender : (String, String) -> Unit, val options : RealmList<Option>) : RecyclerView.Adapter<OptionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        return OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_response_item, parent, false))
    }

    override fun getItemCount(): Int {
        return if(options.isValid) options.size else 0
    }

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        options[position]?.also {option ->
            holder.body.text = option.text
            // Cleared first because holders are reused; an option without a postback stays
            // untappable.
            holder.body.setOnClickListener(null)
            option.postback?.let {postback ->
                val body = postback.body.orEmpty()
                val biscuit = postback.biscuit.orEmpty()

                holder.body.setOnClickListener { sender(body, biscuit) }
            }
        }
    }

    /**
     * Builds an unsent message from an option's postback. An invalid list, or a null option at
     * that position, gives an empty Message. A non-null option must have a postback, or the !!
     * throws.
     */
    fun createMessage(position: Int): Message {
        val message = Message()
        if (!options.isValid) {
            return message
        }
        options[position]?.let {
            val postback = it.postback
            message.body = postback!!.body
            message.biscuit = postback.biscuit
        }
        return message
    }
}
