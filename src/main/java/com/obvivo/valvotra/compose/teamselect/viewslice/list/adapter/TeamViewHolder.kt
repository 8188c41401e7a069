/*
 * Shows one team row with its checkbox state, name, member count and avatar, and turns checkbox
 * changes into Action values on the shared LiveData.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData
import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice.Action

class TeamViewHolder(
    itemView: View,
    private val liveData: MutableLiveData<Action>
) : BaseViewHolder<TeamData>(itemView) {

    override fun bind(data: TeamData) {
        // The listener is replaced on each bind so actions carry the team now shown. Setting value
        // requires the main thread.
        containerView.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                liveData.value = Action.TeamChecked(data)
            } else {
                liveData.value = Action.TeamUnchecked(data)
            }
        }
        itemView.setOnClickListener {
            // Tapping anywhere on the row toggles the box, which fires the listener above.
            containerView.findViewById<CheckBox>(R.id.checkBox).toggle()
        }
        containerView.findViewById<CheckBox>(R.id.checkBox).isChecked = data.selected
        containerView.findViewById<TextView>(R.id.teamName).text = data.title
        // userCount both picks the plural form and fills in the number, so counts such as 1 and 5
        // can select different strings.
        containerView.findViewById<TextView>(R.id.usersNum).text = context.resources
            .getQuantityString(R.plurals.people_on_team, data.userCount, data.userCount)
        GlideApp.with(context)
            .load(data.avatarUrl)
            .roundedAvatar()
            .into(containerView.findViewById<ImageView>(R.id.avatar))
    }

}
