/*
 * Shows the user's chat channels in a list driven by a live Realm query, with three tabs that
 * narrow the list by channel category. Setup runs once the host activity exists: fields are
 * injected from the session component, views are looked up in the activity's layout, and
 * swipe-to-archive and tap-to-open handling are attached to the list. Each resume re-clicks the
 * remembered tab, whose listener subscribes to the channel stream for that category and asks the
 * service to refresh, and pause disposes that subscription. Each emitted change posts the unread
 * total on EventBus and reaches the adapter as either a full reset or ranged notifications.
 */
package com.obvivo.valvotra.chat.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.chat.SwipeToDeleteCallback;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.activity.CreateNewChatActivity;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.connection.event.UnreadChatsCountChangedEvent;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.rx.CollectionChange;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChatsFragment extends Fragment implements RecyclerView.OnItemTouchListener {

    /**
     * Child indexes in the view flipper: the list content is child 0 and the loading view is child
     * 1.
     */
    private static final int CONTENT = 0;
    private static final int LOADING = 1;

    private static final String TAG = "ChatsFragment.v2";

    @Inject
    LassoChatService chatService;

    @Inject
    RealmConfiguration realmConfiguration;

    @Inject
    UserSession userSession;

    private ViewFlipper viewFlipper;
    private ChannelsAdapter adapter;

    /**
     * Opened in onActivityCreated and closed in onDestroy; it stays null when there is no session
     * component, and onResume then returns early.
     */
    @Nullable
    private Realm realm;
    /**
     * Subscription for the current tab's query; replaced on each tab click and disposed and set to
     * null in onPause.
     */
    @Nullable
    private Disposable channelStream;

    private RecyclerView channelsView;
    private LinearLayoutManager layoutManager;
    private View filterAll;
    private View filterDM;
    private View filterTeam;
    /**
     * Archive requests started by swipes; clearing it in onDestroy disposes any that have not
     * finished.
     */
    private CompositeDisposable deleteChannelSubs = new CompositeDisposable();
    /**
     * Id of the last clicked tab, starting at All; onResume clicks this view again to rebuild the
     * subscription.
     */
    private int selectedTabId = R.id.allTab;

    /**
     * Leaves the clicked tab as the one selected view and maps its id to a category set: Direct to
     * DM, Team to TEAMS, and any other id to EXCLUDE_BULLETINS.
     */
    private View.OnClickListener filterClickListener = view -> {
        selectedTabId = view.getId();
        this.filterTeam.setSelected(false);
        this.filterDM.setSelected(false);
        this.filterAll.setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.directTab:
                updatedFilter(Channel.ChannelCategory.DM);
                break;
            case R.id.teamTab:
                updatedFilter(Channel.ChannelCategory.TEAMS);
                break;
            default:
                updatedFilter(Channel.ChannelCategory.EXCLUDE_BULLETINS);
                break;
        }
    };

    /**
     * False until the first emission has been applied; while false, applyChanges does a full reset
     * and onResume shows the loading view.
     */
    private boolean loaded = false;

    /**
     * Used in onInterceptTouchEvent to tell a tap on a row from a scroll or swipe.
     */
    private GestureDetector gestureDetector;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.content_chats, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ActionBar supportActionBar = getActivity() != null ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        final Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("no context");
        }

        // Without a session component this returns before injection, so chatService, realm and the
        // views stay unset.
        final UserComponent component = ((ValvotraApp) getActivity().getApplication()).getSessionComponent();
        if (component == null) {
            Log.e(TAG, "No session");
            return;
        }
        // Must precede the adapter creation and Realm opening below, which read chatService and
        // realmConfiguration.
        component.inject(this);

        ImageButton newMessage = getActivity().findViewById(R.id.new_message);
        channelsView = getActivity().findViewById(R.id.chatsList);
        viewFlipper = getActivity().findViewById(com.marketsource.repfirst.R.id.viewFlipper);
        adapter = new ChannelsAdapter(getContext(), chatService);
        adapter.setHasStableIds(true);
        channelsView.setAdapter(adapter);
        layoutManager = new FixLinearLayout(getContext());
        channelsView.setLayoutManager(layoutManager);

        //configure filters
        filterAll = getActivity().findViewById(R.id.allTab);
        filterDM = getActivity().findViewById(R.id.directTab);
        filterTeam = getActivity().findViewById(R.id.teamTab);
        // Each tab view holds a tabText child, whose label is set here.
        TextView allText = filterAll.findViewById(com.marketsource.repfirst.R.id.tabText);
        allText.setText(R.string.all);
        TextView directText = filterDM.findViewById(com.marketsource.repfirst.R.id.tabText);
        directText.setText(R.string.direct);
        TextView teamText = filterTeam.findViewById(com.marketsource.repfirst.R.id.tabText);
        teamText.setText(R.string.team);
        filterAll.setOnClickListener(filterClickListener);
        filterDM.setOnClickListener(filterClickListener);
        filterTeam.setOnClickListener(filterClickListener);

        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(context) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 movement flags disables swiping for that row: no channel at the
                // position, category "team", or the user's bot channel id.
                final int position = viewHolder.getAdapterPosition();
                final Channel channel = ChatsFragment.this.adapter.getChannel(position);
                // team channels and the bot channel can't be swiped away
                if (channel == null || "team".equals(channel.getCategory()) || userSession.getUser().getRodiobotChannel().equals(channel.getId())) {
                    return 0;
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The archive request's response is ignored and errors go to Crashlytics; the row
                // is not removed from the adapter here.
                final ChannelsAdapter adapter = (ChannelsAdapter) channelsView.getAdapter();
                final int position = viewHolder.getAdapterPosition();
                final Channel channel = (adapter != null) ? adapter.getChannel(position) : null;
                if (channel != null) {
                    final Disposable disposable = chatService.archiveChannel(channel).subscribe(response -> {
                    }, Crashlytics::logException);
                    deleteChannelSubs.add(disposable);
                }
            }
        };
        ItemTouchHelper swipeItemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        swipeItemTouchHelper.attachToRecyclerView(channelsView);

        ImageButton search = getActivity().findViewById(R.id.search);
        search.setOnClickListener(btn -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
        newMessage.setOnClickListener(btn -> {
            startActivity(new Intent(getActivity(), CreateNewChatActivity.class));
        });
        // Opens the Realm once per fragment instance; a later call reuses it.
        if (realm == null) {
            realm = Realm.getInstance(realmConfiguration);
        }

        // update total unread count on load
        final int unreadTotal = chatService.getChannelsUnreadCount();
        EventBus.getDefault().post(new UnreadChatsCountChangedEvent(unreadTotal));

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        // The fragment watches list touches itself so a tap opens a conversation without click
        // listeners on the rows.
        channelsView.addOnItemTouchListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // By this point onPause has already disposed the channel stream.
        if (realm != null) {
            realm.close();
        }
        deleteChannelSubs.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (realm == null) return;
        // Shows the loading child until the first emission, and the content right away after that,
        // before the new subscription emits.
        viewFlipper.setDisplayedChild(loaded ? CONTENT : LOADING);
        // Clicking the remembered tab runs filterClickListener, which restores the selected state
        // and starts a new subscription; for example, leaving on Team and coming back queries
        // TEAMS again.
        final View viewById = getActivity().findViewById(selectedTabId);
        viewById.performClick();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (channelStream != null) {
            channelStream.dispose();
            channelStream = null;
        }
    }

    /**
     * Disposing the previous subscription first keeps one query driving the adapter. A non-empty
     * emission shows the content child, while an empty one leaves the flipper as it was, so the
     * loading view stays up on a first empty load. The refresh call comes after subscribing.
     */
    private void updatedFilter(@Channel.ChannelCategory String[] categories) {
        if (channelStream != null) {
            channelStream.dispose();
        }
        channelStream = chatService.channels(realm, categories)
                .subscribe(change -> {
                    if (!change.getCollection().isEmpty()) {
                        viewFlipper.setDisplayedChild(CONTENT);
                    }
                    applyChanges(change);
                }, e -> Log.e(TAG, "Can't get channels from Realm!", e));
        chatService.refreshChannels();
    }

    /**
     * Returns false so every event still reaches the RecyclerView's own scrolling and swipe
     * handling. On a single tap inside a row with a valid position, it opens the conversation with
     * the channel in the "channel" extra and request code 2.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(childView);
            if (position != RecyclerView.NO_POSITION) {
                Channel channel = adapter.getChannel(position);
                if (channel != null) {
                    final Intent intent = new Intent(getContext(), ChannelConversationActivity.class);
                    intent.putExtra("channel", channel);
                    startActivityForResult(intent, 2);
                }
            }
        }
        return false;
    }

    /**
     * RecyclerView calls this only after an intercept returns true, which never happens here.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Posts the unread total as a sticky event so later subscribers get the latest value. A full
     * reset runs before the first load or when the changeset is null, as on a query's first
     * emission; otherwise the changeset becomes ranged adapter notifications.
     */
    void applyChanges(CollectionChange<RealmResults<Channel>> change) {
        EventBus.getDefault().postSticky(new UnreadChatsCountChangedEvent(chatService.getChannelsUnreadCount()));
        if (!loaded || change.getChangeset() == null) {
            adapter.setChannels(change.getCollection());
            loaded = true;
            adapter.notifyDataSetChanged();
        } else {
            final OrderedCollectionChangeSet changes = change.getChangeset();
            boolean needScrollToTop = false;
            final OrderedCollectionChangeSet.Range[] deletions = changes.getDeletionRanges();
            // Deletions go from the last range to the first so each index still refers to the old
            // list. For example, with removals at 1 (length 2) and at 5 (length 1), notifying 5
            // first keeps both valid, but going forward would make index 5 mean old position 7.
            for (int i = deletions.length - 1; i >= 0; i--) {
                adapter.notifyItemRangeRemoved(deletions[i].startIndex, deletions[i].length);
            }
            for (OrderedCollectionChangeSet.Range range : changes.getInsertionRanges()) {
                // An insertion at index 0 while the first row is visible scrolls the list back to
                // the top after all notifications, so the new row shows.
                if (range.startIndex == 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    needScrollToTop = true;
                }
                adapter.notifyItemRangeInserted(range.startIndex, range.length);
            }
            // Change ranges rebind rows that stayed in place.
            for (OrderedCollectionChangeSet.Range range : changes.getChangeRanges()) {
                adapter.notifyItemRangeChanged(range.startIndex, range.length);
            }
            if (needScrollToTop) {
                channelsView.smoothScrollToPosition(0);
            }
        }
    }
}
