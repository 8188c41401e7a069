/*
 * Feeds a RecyclerView of users from a flat list that PagedListViewModel changes update page by
 * page. An add change splices a page at the start or end, a remove change deletes it, and each
 * edit is followed by the matching notification. Each row shows the user's name, or the "you"
 * string for the user equal to me, plus an avatar. That row is made non-clickable, and every row
 * shares the one click listener given to the adapter.
 */
package com.obvivo.valvotra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.chat.activity.PagedListViewModel

class UsersListAdapter(val me: User, private val onClickListener: View.OnClickListener) : androidx.recyclerview.widget.RecyclerView.Adapter<UsersListAdapter.UserViewHolder>(), PagedListViewModel.PagedAdapter<List<User>> {

    val usersList = ArrayList<User>()

    override fun pageChanged(change: PagedListViewModel.Change<List<User>>) {
        // AddChange is matched with a star projection, so its page is cast back to List<User>
        // unchecked; other change types are ignored.
        if (change is PagedListViewModel.Change.AddChange<*>) {
            addPage(change.position, change.page as List<User>)
        } else if (change is PagedListViewModel.Change.RemoveChange) {
            removePage(change.page as List<User>)
        }
    }

    override fun clearPages() {
        usersList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = usersList.count()

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bindView(usersList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_new_room, parent, false)
        return UserViewHolder(itemView, onClickListener)
    }

    fun getUserAt(position: Int) = usersList[position]

    private fun addPage(position: PagedListViewModel.Position, contents: List<User>) {
        if (contents.isEmpty()) {
            return
        }
        // The first page into an empty list gets a full refresh instead of a range insert.
        if (usersList.isEmpty()) {
            usersList.addAll(contents)
            notifyDataSetChanged()
        } else {
            // BEGINNING prepends and any other position appends. For example, a 5-user page added
            // at the end of 10 users notifies an insert of 5 items at index 10.
            var index = if (PagedListViewModel.Position.BEGINNING == position) {
                0
            } else {
                usersList.size
            }
            usersList.addAll(index, contents)
            notifyItemRangeInserted(index, contents.size)
        }
    }

    private fun removePage(contents: List<User>) {
        if (contents.isEmpty()) {
            return
        }
        // removePage reports where the page was taken out. A negative index gives no range to
        // notify, so the whole list is refreshed instead.
        val index = PagedListViewModel.removePage(usersList, contents)
        if (index < 0) notifyDataSetChanged() else notifyItemRangeRemoved(index, contents.size)
    }

    inner class UserViewHolder(view: View, onClickListener: View.OnClickListener) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        /**
         * Reassigned on every bind, because holders are recycled across positions.
         */
        var user: User? = null

        init {
            view.setOnClickListener(onClickListener)
        }

        fun bindView(user: User) {
            this.user = user
            // The match uses User equality. The current user's row shows the "you" string and
            // turns clicking off, and other rows turn it back on, since a recycled view may still
            // carry the earlier setting.
            if (user == me) {
                itemView.findViewById<TextView>(R.id.name).text = itemView.context.getString(R.string.you)
                itemView.isClickable = false
            } else {
                itemView.findViewById<TextView>(R.id.name).text = user.fullName
                itemView.isClickable = true
            }

            itemView.findViewById<TextView>(R.id.job_title).text = user.jobTitle

            GlideApp.with(itemView.findViewById<ImageView>(R.id.avatar).context)
                    .load(user.smallAvatarFullUrl)
                    .roundedAvatar()
                    .into(itemView.findViewById<ImageView>(R.id.avatar))

            // These are not used by new room
            itemView.findViewById<TextView>(R.id.job_title).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.admin).visibility = View.GONE

        }
    }
}
