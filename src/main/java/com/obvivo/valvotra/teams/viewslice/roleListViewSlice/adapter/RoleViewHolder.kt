/*
 * Fills one role row with its title, pluralized member count, avatar and a depth-based start
 * indent, and posts RoleClicked with the bound role on tap. Base paddings are read once at
 * construction so each bind computes the indent afresh.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.Role
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice

class RoleViewHolder(
    itemView: View,
    private val liveData: MutableLiveData<RoleListViewSlice.Action>
) : BaseViewHolder<Role>(itemView) {

  /**
   * Captured before any bind changes padding, so a recycled row does not stack a new indent on an
   * old one.
   */
  private val paddingStart = itemView.paddingStart
  private val paddingTop = itemView.paddingTop
  private val paddingBottom = itemView.paddingBottom
  private val paddingEnd = itemView.paddingEnd
  /**
   * getDimension gives pixels as a float; toInt truncates, e.g. 16.5 becomes 16.
   */
  private val indention = resources.getDimension(R.dimen.teams_indent).toInt()

  override fun bind(data: Role) {
    containerView.findViewById<TextView>(R.id.teamName).run {
      text = data.title
    }

    // The count selects the plural form and is also the format argument.
    containerView.findViewById<TextView>(R.id.roleCount).run {
      text = this@RoleViewHolder.resources.getQuantityString(
          R.plurals.people_on_team,
          data.userCount.toInt(),
          data.userCount
      )
    }

    GlideApp.with(context)
        .load(data.smallAvatar)
        .roundedAvatar()
        .into(containerView.findViewById<ImageView>(R.id.avatar))

    // With treeLevel 2 and an indent of 16 px, start padding becomes the base plus 32.
    itemView.run {
      // Indent the row by its depth in the role tree
      setPadding(
          this@RoleViewHolder.paddingStart + (data.treeLevel.toInt() * indention),
          this@RoleViewHolder.paddingTop,
          this@RoleViewHolder.paddingEnd,
          this@RoleViewHolder.paddingBottom
      )
      // Replaced on every bind, so a recycled row posts the role it currently shows.
      setOnClickListener { liveData.value = RoleListViewSlice.Action.RoleClicked(data) }
    }
  }
}
