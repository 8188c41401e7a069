package com.obvivo.valvotra.chat.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.User

import io.reactivex.subjects.PublishSubject

/**
 * A checklist of users built from pages, as UsersListAdapter keeps them. The current user and the
 * preselected users (for example a room's members) show ticked and cannot be changed; the others
 * toggle on tap. getSelectedUsers returns only the users ticked here.
 */
class UsersChecklistAdapter(
    private val me: User,
    preselected: List<User>?
) : RecyclerView.Adapter<UsersChecklistAdapter.UserViewHolder>(), PagedListViewModel.PagedAdapter<List<User>> {

    /**
     * After each tap: whether any user is ticked now.
     */
    @JvmField
    val userSelectedPubSub: PublishSubject<Boolean> = PublishSubject.create()

    private val usersList = ArrayList<User>()
    private val fixed: Set<User> = (preselected ?: emptyList()).toSet() + me
    private val selected = LinkedHashSet<User>()

    fun getSelectedUsers(): ArrayList<User> = ArrayList(selected)

    override fun pageChanged(change: PagedListViewModel.Change<List<User>>) {
        when (change) {
            is PagedListViewModel.Change.AddChange -> addPage(change.position, change.page)
            is PagedListViewModel.Change.RemoveChange -> removePage(change.page)
        }
    }

    /**
     * Drops the rows but keeps the ticks, so a new search does not lose the choice made so far.
     */
    override fun clearPages() {
        usersList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = usersList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.recipient_team_overview, parent, false)
        return UserViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(usersList[position])
    }

    private fun addPage(position: PagedListViewModel.Position, contents: List<User>) {
        if (contents.isEmpty()) {
            return
        }
        val index = if (PagedListViewModel.Position.BEGINNING == position) 0 else usersList.size
        usersList.addAll(index, contents)
        notifyItemRangeInserted(index, contents.size)
    }

    private fun removePage(contents: List<User>) {
        if (contents.isEmpty()) {
            return
        }
        val index = PagedListViewModel.removePage(usersList, contents)
        if (index < 0) notifyDataSetChanged() else notifyItemRangeRemoved(index, contents.size)
    }

    private fun toggle(user: User) {
        if (!selected.remove(user)) {
            selected.add(user)
        }
        userSelectedPubSub.onNext(selected.isNotEmpty())
    }

    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val checkBox = view.findViewById<CheckBox>(R.id.checkBox)

        fun bind(user: User) {
            val isFixed = fixed.contains(user)
            itemView.findViewById<TextView>(R.id.teamName).text =
                    if (user == me) itemView.context.getString(R.string.you) else user.fullName
            itemView.findViewById<TextView>(R.id.usersNum).text = user.jobTitle
            GlideApp.with(itemView.context)
                    .load(user.smallAvatarFullUrl)
                    .roundedAvatar()
                    .into(itemView.findViewById<ImageView>(R.id.avatar))

            // The box only shows the state; taps on the row change it.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isClickable = false
            checkBox.isChecked = isFixed || selected.contains(user)
            checkBox.isEnabled = !isFixed
            itemView.isClickable = !isFixed
            itemView.setOnClickListener(if (isFixed) null else View.OnClickListener {
                toggle(user)
                checkBox.isChecked = selected.contains(user)
            })
        }
    }
}
