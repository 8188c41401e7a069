/*
 * Shows one chat channel's settings above a paged list of its members. onCreate requires a channel
 * in the intent, injects dependencies from the session component and wires the list with a scroll
 * listener that asks the paged user view model for earlier or later pages. onResume subscribes to
 * both view models: page changes feed RoomMembersAdapter, channel emissions recompute admin state,
 * title and footer, and a finished-editing emission closes the activity with a result. These
 * subscriptions are cleared in onPause and rebuilt on each resume. The adapter lays out a header
 * row, the loaded members and an optional footer, and a member long-press shows a removal sheet to
 * admins.
 */
package com.obvivo.valvotra.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.obvivo.valvotra.GlideApp;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.UserInfoModal;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.connection.event.TeamsChangedEvent;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Shows the settings of a chat room and a list of its members. If the user is admin of the room,
 * long-pressing a member brings up a bottom sheet that lets them remove that member from the room.
 */
public class RoomInfoActivity extends ValvotraBaseActivity implements MenuItem.OnMenuItemClickListener {

  private RoomMembersAdapter roomMembersAdapter;

  /**
   * Request code for the add-members screen; onActivityResult reads the returned list only when
   * this code arrives with RESULT_OK.
   */
  public static final int REQUEST_EDIT_INFO = 1;
  @BindView(R.id.room_members_list) RecyclerView membersRecyclerView;
  @BindView(R.id.room_name_edit_text) EditText editRoomName;
  @BindView(R.id.make_admin) TextView makeAdminView;
  @BindView(R.id.overlay) View overlayView;
  @BindView(com.marketsource.repfirst.R.id.progressbar) View progressBar;

  /**
   * Key of the Parcelable channel the caller must put in the intent; onCreate throws when it is
   * missing.
   */
  public static final String EXTRA_CHANNEL = "channel";
  /**
   * Result extra, present and true only when leave or archive was tapped before editing finished.
   */
  public static final String EXTRA_LEFT_ARCHIVED = "left_or_archived";
  /**
   * Recomputed on every channel emission; it gates the save item, room-name editing, the footer's
   * admin actions and the bottom sheet, and stays false until the first emission.
   */
  private boolean isAdmin = false;
  private boolean leftOrArchivedTeam = false;

  /**
   * Assigned in onPrepareOptionsMenu, so channelConsumer may run while it is still null.
   */
  private MenuItem createButton;
  private static final String TAG = "CreateRoomActivity";
  private User me;
  private Channel channel;
  /**
   * Lives from onCreate to onDestroy, unlike the subscriptions below, which are cleared in onPause
   * and rebuilt in onResume.
   */
  private Disposable overScrollSub;
  private CompositeDisposable subscriptions = new CompositeDisposable();
  private ChannelDetailViewModel channelDetailViewModel;
  private PagedUserListViewModel usersListViewModel;
  @Inject
  public ChannelDetailViewModelFactory channelDetailViewModelFactory;
  @Inject
  public PagedListViewModelFactory usersListViewModelFactory;

  private BottomSheetBehavior bottomSheetBehavior;

  @Inject
  UserSession userSession;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_room_info);

    // getParcelableExtra yields null when the caller omitted the extra, which the check below
    // turns into a crash.
    channel = getIntent().getParcelableExtra(EXTRA_CHANNEL);

    if (channel == null) {
      throw new IllegalStateException("Intent did not provide a channel for info mode");
    }

    // Binding must follow setContentView, or the annotated views would not be found.
    ButterKnife.bind(this);

    Toolbar toolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }

    // Injection has to finish before userSession is read below; a null component means no session
    // exists.
    UserComponent sessionComponent = ((ValvotraApp) getApplication()).getSessionComponent();
    if (sessionComponent == null) {
      throw new IllegalStateException("No session");
    } else {
      sessionComponent.inject(this);
    }

    me = userSession.getUser();

    membersRecyclerView.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    membersRecyclerView.setLayoutManager(linearLayoutManager);

    roomMembersAdapter = new RoomMembersAdapter();
    membersRecyclerView.setAdapter(roomMembersAdapter);

    // Pages load when scrolling down with the last visible position this many rows from the end or
    // closer, or scrolling up with the first visible position this many rows from the top or
    // closer. getItemCount includes the header and the footer, so 40 members with a footer give 42
    // items, and the next page is requested from last visible position 37 on.
    int firstLastOffset = 5;

    // Load the previous or next page once the list scrolls close to either end
    overScrollSub = RxRecyclerView.scrollEvents(membersRecyclerView)
        .filter(scrollEvent -> {
          int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
          int totalItemCount  = linearLayoutManager.getItemCount();

          // A scroll with dy of zero matches neither branch and requests nothing; every event that
          // passes asks the view model again.
          return (scrollEvent.getDy() > 0 && lastVisibleItem >= (totalItemCount - firstLastOffset)) ||
              (scrollEvent.getDy() < 0 && linearLayoutManager.findFirstVisibleItemPosition() <= firstLastOffset);
        })
        .subscribe(scrollEvent -> {
          if (scrollEvent.getDy() < 0) {
            usersListViewModel.previousPage();
          } else if (scrollEvent.getDy() > 0) {
            usersListViewModel.nextPage();
          }
        }, Throwable::printStackTrace);

    bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetLayout));
    // The sheet starts hidden and is only expanded by showBottomSheet.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // ViewModelProviders returns the same instances for this activity across configuration
    // changes, so loaded pages survive and isEmpty below can skip the reload.
    channelDetailViewModel = ViewModelProviders.of(this, channelDetailViewModelFactory)
        .get(ChannelDetailViewModel.class);
    usersListViewModel = ViewModelProviders.of(this, usersListViewModelFactory)
        .get(PagedChatUserListViewModel.class);

    // Adapter updates touch the RecyclerView, so page changes are moved to the main thread first.
    subscriptions.add(
        usersListViewModel.getPageChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(change -> roomMembersAdapter.pageChanged(change), Throwable::printStackTrace)
    );

    // Only true emissions count: the rows are dropped and paging restarts from the first page.
    subscriptions.add(
        channelDetailViewModel.getUsersListChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .filter(aBoolean -> aBoolean)
            .subscribe(aBoolean -> {
              roomMembersAdapter.clearPages();

              usersListViewModel.firstPage();
            }, Throwable::printStackTrace)
    );

    subscriptions.add(
        channelDetailViewModel.getChannelChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(channelConsumer(), Crashlytics::logException)
    );

    subscriptions.add(
        channelDetailViewModel.getFinishedEditing()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(channel -> finishedEditing(), Crashlytics::logException)
    );

    // The first page is requested only when the view model holds nothing, so returning to the
    // screen keeps the pages already shown.
    channelDetailViewModel.setChannel(channel);
    if (usersListViewModel.isEmpty()) {
      usersListViewModel.firstPage(channel.getId());
    }
  }

  /**
   * Applies each emitted channel: stores it, marks the admin row, sets isAdmin by comparing the
   * signed-in user with the channel admin via equals, shows the save item to the admin only,
   * copies the title to the name field and the action bar, and reconfigures the list by category.
   */
  private Consumer<Channel> channelConsumer() {
    return (Consumer<Channel>) channel -> {
      this.channel = channel;

      User admin = channel.getAdmin();
      this.roomMembersAdapter.adminUser = admin;
      // All rows rebind, since the admin badge can move to another member.
      this.roomMembersAdapter.notifyDataSetChanged();

      isAdmin = me.equals(admin);

      if (createButton != null) {
        createButton.setVisible(isAdmin);
        createButton.setEnabled(isAdmin);
      }

      // Each emission overwrites whatever was typed in the name field.
      this.editRoomName.setText(channel.getTitle());

      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(channel.getTitle());
      }

      // Runs last because setupView reads the isAdmin value set above.
      setupView(channel.getCategory());
    };
  }

  /**
   * Team channels hide the footer and the name field for everyone; other channels show the footer,
   * and only their admin sees and may edit the name.
   */
  private void setupView(String category) {
    if ("team".equals(category)) {
      roomMembersAdapter.setShowFooter(false);
      editRoomName.setVisibility(View.GONE);
    } else {
      editRoomName.setEnabled(isAdmin);

      roomMembersAdapter.setShowFooter(true);
      if (isAdmin) {
        editRoomName.setVisibility(View.VISIBLE);
      } else {
        editRoomName.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Bound to both the overlay and the dismiss button; it hides the sheet and overlay and forgets
   * the long-pressed member.
   */
  @OnClick({R.id.overlay, R.id.dismiss})
  protected void dismissBottomSheet() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    overlayView.setVisibility(View.GONE);
    roomMembersAdapter.clearSelection();
  }

  @OnClick(R.id.remove)
  protected void removeUser() {
    deleteUserFromTeam(roomMembersAdapter.getSelectedUser());
    roomMembersAdapter.removeUser(roomMembersAdapter.getSelectedUser());
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    overlayView.setVisibility(View.GONE);
  }

  @OnClick(R.id.make_admin)
  protected void makeAdmin() {

  }

  /**
   * Announces the change on the default EventBus, then closes with RESULT_OK, adding
   * EXTRA_LEFT_ARCHIVED when leave or archive was used.
   */
  private void finishedEditing() {
    EventBus.getDefault().post(new TeamsChangedEvent(true));

    Intent intent = new Intent();

    if (leftOrArchivedTeam) {
      intent.putExtra(EXTRA_LEFT_ARCHIVED, true);
    }

    setResult(Activity.RESULT_OK, intent);
    finish();
    hideDefaultKeyboard();
  }

  @Override
  protected void onPause() {
    super.onPause();

    // clear rather than dispose keeps the CompositeDisposable usable, so onResume can add new
    // subscriptions to it.
    subscriptions.clear();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (overScrollSub != null) {
      overScrollSub.dispose();
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar's up arrow takes the same path as the back key.
    onBackPressed();

    return super.onSupportNavigateUp();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    hideDefaultKeyboard();

    setResult(Activity.RESULT_CANCELED, new Intent());
    finish();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_new_room, menu);

    return true;
  }

  /**
   * Handles the save item. A changed title goes to renameChannel and the activity closes once
   * getFinishedEditing emits; an unchanged title finishes at once. With title "Sales" and field
   * "Sales", it finishes directly; with field "Sales NW", a rename is sent first.
   */
  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (!editRoomName.getText().toString().equals(channel.getTitle())) {
      channelDetailViewModel.renameChannel(editRoomName.getText().toString());
    } else {
      finishedEditing();
    }

    return true;
  }

  private void deleteUserFromTeam(User user) {
    channelDetailViewModel.removeUser(user);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Runs on each menu preparation, so the save item's visibility follows the current isAdmin;
    // clicks go to onMenuItemClick through the listener set here.
    createButton = menu.findItem(R.id.continue_new_room);
    createButton.setOnMenuItemClickListener(this);
    createButton.setEnabled(isAdmin);
    createButton.setVisible(isAdmin);

    // The title from the menu resource is replaced with the save label.
    createButton.setTitle(R.string.continue_save);

    super.onPrepareOptionsMenu(menu);

    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The add-members screen returns the chosen users under "member_list", the key the footer also
    // uses when launching it. An empty or missing list changes nothing.
    if (requestCode == REQUEST_EDIT_INFO && resultCode == Activity.RESULT_OK) {
      ArrayList<User> members = data.getParcelableArrayListExtra("member_list");

      if (members != null && !members.isEmpty()) {
        // The rows are dropped before the users are sent, and they return only when the view
        // models emit pages again.
        roomMembersAdapter.clearPages();

        channelDetailViewModel.addUsers(members);
      }
    }
  }

  /**
   * Adapter positions: 0 is the header, 1 to n map to roomMembers indices 0 to n-1, and n+1 is the
   * footer when shown. With 3 members and a footer there are 5 items: header 0, members 1 to 3,
   * footer 4. Every notify call therefore adds one to a member index.
   */
  public class RoomMembersAdapter extends RecyclerView.Adapter<RoomMembersAdapter.ViewHolder> implements
      PagedListViewModel.PagedAdapter<List<User>> {

    private static final int HEADER_VIEW = 1;
    private static final int FOOTER_VIEW = 2;
    private static final int ITEM_VIEW = 3;

    /**
     * Only the members paged in so far, in display order; getMembers hands out this list itself.
     */
    private final ArrayList<User> roomMembers = new ArrayList<>();
    /**
     * Assigned directly by channelConsumer and compared with equals to show the admin badge.
     */
    private User adminUser;
    private boolean showFooter = true;
    /**
     * The member long-pressed last, or null after clearSelection.
     */
    private User selectedUser;

    public void setShowFooter(boolean showFooter) {
      this.showFooter = showFooter;
    }

    public User getSelectedUser() {
      return selectedUser;
    }

    public void clearSelection() {
      selectedUser = null;
    }

    public ArrayList<User> getMembers() {
      return roomMembers;
    }

    /**
     * Empty pages are ignored. The first page into an empty list triggers a full refresh; later
     * pages are inserted at the start or the end according to their position.
     */
    private void addPage(@NonNull PagedListViewModel.Position position, @NonNull List<User> page) {
      if (!page.isEmpty()) {
        if (roomMembers.isEmpty()) {
          roomMembers.addAll(page);
          notifyDataSetChanged();
        } else {
          // A page that is already present means the list was reloaded
          if (roomMembers.contains(page.get(0))) {
            // After clearing, the insert index below becomes 0.
            clearPages();
          }

          // Ten members and an END page of ten give index 10, and adapter positions 11 to 20 are
          // inserted, one past the header.
          int index = PagedListViewModel.Position.BEGINNING.equals(position) ? 0 : roomMembers.size();

          roomMembers.addAll(index, page);
          notifyItemRangeInserted(index + 1, page.size());
        }
      }
    }

    /**
     * The page is taken to be one contiguous run starting at its first user's index. Where it is
     * not, its members are removed by equality.
     */
    private void removePage(@NonNull List<User> page) {
      if (!roomMembers.isEmpty() && !page.isEmpty()) {
        // A negative index means the page was not one run, so no single range can be reported and
        // every row is refreshed; a page of ten starting at index 20 removes adapter positions 21
        // to 30.
        int index = PagedListViewModel.removePage(roomMembers, page);
        if (index < 0) {
          notifyDataSetChanged();
        } else {
          notifyItemRangeRemoved(index + 1, page.size());
        }
      }
    }

    @Override
    public void pageChanged(@NotNull PagedListViewModel.Change<List<User>> change) {
      if (change instanceof PagedListViewModel.Change.AddChange) {
        addPage(change.getPosition(), change.getPage());
      } else if (change instanceof PagedListViewModel.Change.RemoveChange) {
        removePage(change.getPage());
      }
    }

    @Override
    public void clearPages() {
      roomMembers.clear();

      notifyDataSetChanged();
    }

    /**
     * Each row type binds itself from its adapter position, so onBindViewHolder needs no type
     * check.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

      public ViewHolder(View itemView) {
        super(itemView);
      }

      public abstract void bindView(int position);
    }

    public class HeaderViewHolder extends ViewHolder {

      @BindView(R.id.notification_switch) Switch notificationSwitch;
      @BindView(R.id.notifications_description) TextView notificationDescription;

      public HeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        Resources resources = getResources();
        String stringFromResource = resources.getString(R.string.notifications_description);
        String atAllString = resources.getString(R.string.at_all);
        String atHereString = resources.getString(R.string.at_here);
        String atYourName = resources.getString(R.string.at_your_name);

        Spannable text = new SpannableStringBuilder(stringFromResource);

        int start, end;

        // Bold the mention keywords inside the description
        start = stringFromResource.toLowerCase().indexOf(atAllString);
        end = start + atAllString.length();
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = stringFromResource.indexOf(atHereString);
        end = start + atHereString.length();
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = stringFromResource.indexOf(atYourName);
        end = start + atYourName.length();
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationDescription.setText(text);

        // bindView sets the switch to the channel's own setting, which is no toggle to send.
        notificationSwitch.setOnCheckedChangeListener((buttonView, isNotify) -> {
          if (isNotify != channel.shouldNotify()) {
            channelDetailViewModel.toggleChannelNotifications(isNotify);
          }
        });
      }

      @Override
      public void bindView(int position) {
        // Reads the activity's channel field, so it shows the last channel stored by
        // channelConsumer.
        notificationSwitch.setChecked(channel.shouldNotify());
      }
    }

    public class FooterViewHolder extends ViewHolder implements View.OnClickListener {

      @BindView(R.id.add_member) TextView addMember;
      @BindView(R.id.leave) TextView leave;
      @BindView(R.id.archive) TextView archive;

      public FooterViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        addMember.setOnClickListener(this);
        leave.setOnClickListener(this);
        archive.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        // Add-member starts the picker with the loaded members under "member_list". Leave and
        // archive both set the flag and call the same view model method; the flag only adds the
        // result extra once finishedEditing runs.
        switch (v.getId()) {
          case R.id.add_member: {
            Intent intent = new Intent(RoomInfoActivity.this, AddRoomMembersActivity.class);
            intent.putParcelableArrayListExtra("member_list", getMembers());

            startActivityForResult(intent, REQUEST_EDIT_INFO);
            break;
          }

          case R.id.leave: {
            leftOrArchivedTeam = true;
            channelDetailViewModel.leaveOrDeleteChannel();
            break;
          }

          case R.id.archive: {
            leftOrArchivedTeam = true;
            channelDetailViewModel.leaveOrDeleteChannel();
            break;
          }
        }
      }

      @Override
      public void bindView(int position) {
        // Leave stays visible for everyone; add-member and archive appear only for the admin.
        int visibility = isAdmin ? View.VISIBLE : View.GONE;
        addMember.setVisibility(visibility);
        archive.setVisibility(visibility);
      }
    }

    public class MemberViewHolder extends ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {

      /**
       * The member bound to this row, read by both click handlers.
       */
      User user = null;
      @BindView(com.marketsource.repfirst.R.id.name) TextView name;
      @BindView(com.marketsource.repfirst.R.id.job_title) TextView jobTitle;
      @BindView(com.marketsource.repfirst.R.id.avatar) ImageView avatar;
      @BindView(com.marketsource.repfirst.R.id.admin) TextView adminView;

      public MemberViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        itemView.setOnLongClickListener(this);
        itemView.setOnClickListener(this);
      }

      @Override
      public void bindView(int position) {
        // Position 0 is the header view
        user = roomMembers.get(position - 1);

        if (user == null) {
          return;
        }

        // The signed-in user's own row shows the "you" label instead of a name.
        if (user.equals(me)) {
          name.setText(R.string.you);
        } else {
          name.setText(user.getFullName());
        }
        jobTitle.setText(user.getJobTitle());

        GlideApp.with(RoomInfoActivity.this)
            .load(user.getSmallAvatarFullUrl())
            .roundedAvatar()
            .into(avatar);

        // Holders are recycled, so the badge is reset before it is shown again for the admin only.
        adminView.setVisibility(View.GONE);
        if (user.equals(adminUser)) {
          adminView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onClick(View v) {
        if (!me.equals(user)) {
          Intent intent = new Intent(v.getContext(), UserInfoModal.class);
          intent.putExtra("user", user);
          startActivity(intent);
        }
      }

      @Override
      public boolean onLongClick(View v) {
        selectedUser = this.user;

        if (!me.equals(selectedUser)) {
          showBottomSheet();
        }

        return true;
      }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      // Each view type inflates its own layout; any other type throws.
      if (viewType == HEADER_VIEW) {
        View notificationView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_room_info_header, parent, false);
        return new HeaderViewHolder(notificationView);
      }

      if (viewType == FOOTER_VIEW) {
        View memberView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_new_room_footer, parent, false);
        return new FooterViewHolder(memberView);
      }

      if (viewType == ITEM_VIEW) {
        View memberView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_new_room, parent, false);
        return new MemberViewHolder(memberView);
      }

      throw new IllegalArgumentException("Invalid View Type");
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      holder.bindView(position);
    }

    @Override
    public int getItemCount() {
      if (showFooter) {
        return roomMembers.size() + 2; // One each for the header view and the footer view
      }

      // Without the footer, 3 members give 4 items.
      return roomMembers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        return HEADER_VIEW;
      }

      // With the footer hidden the last position is size, so every position after 0 is a member.
      if (position == roomMembers.size() + 1 && showFooter) {
        return FOOTER_VIEW;
      }

      return ITEM_VIEW;
    }

    public void removeUser(User user) {

    }
  }

  /**
   * Only admins get the sheet; the overlay shown with it routes taps to dismissBottomSheet.
   */
  private void showBottomSheet() {
    if (isAdmin) {
      overlayView.setVisibility(View.VISIBLE);
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }
}
