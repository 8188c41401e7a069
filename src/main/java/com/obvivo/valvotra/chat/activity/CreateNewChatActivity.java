/*
 * Lets the user pick one or more people from a paged, searchable checklist and then opens a chat
 * with them. onCreate injects from the session component and wires the adapter and scroll-driven
 * paging. onResume gets the paged user view model, subscribes to page results and search text, and
 * loads the first page; onPause drops those subscriptions. When the compose button is clicked, one
 * selected user gives a direct message channel and several give a group channel; the new channel
 * is passed to ChannelConversationActivity and this screen finishes.
 */
package com.obvivo.valvotra.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class CreateNewChatActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, View.OnClickListener {

    private final String TAG = "CreateNewChatActivity";
    private Disposable overScrollSub;
    private TextView compose;
    private View progressView;
    private Disposable usersSub;
    /**
     * Created with the activity and kept across pause and resume, but subscribed only between
     * onResume and onPause; a PublishSubject does not replay, so text emitted while nothing is
     * subscribed is dropped.
     */
    private PublishSubject<String> searchTextPubSub = PublishSubject.create();
    private Disposable searchTextSub;
    private UsersChecklistAdapter adapter;
    private Disposable selectedUsersChangedSub;
    private Disposable createChatSub;
    @Inject
    public PagedListViewModelFactory usersListViewModelFactory;
    /**
     * Assigned in onResume, so the scroll handler set up in onCreate pages through the view model
     * from the latest resume.
     */
    private PagedListViewModel<User> usersListViewModel;
    @Inject
    UserSession userSession;
    @Inject
    LassoChatService chatService;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_chat);
        progressView = findViewById(com.marketsource.repfirst.R.id.progressbar);

        Toolbar toolbar = (Toolbar) findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("New Chat");
        }

        UserComponent sessionComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        if (sessionComponent == null) {
            // Injection needs the session component; without one, creation fails here instead of
            // running on with userSession and chatService left null.
            throw new IllegalStateException("No session");
        }
        sessionComponent.inject(this);

        RecyclerView usersList = findViewById(R.id.usersList);
        LinearLayoutManager usersListLayoutManager = new LinearLayoutManager(this);
        usersList.setLayoutManager(usersListLayoutManager);
        // userSession is read here, which is why injection has to run first.
        adapter = new UsersChecklistAdapter(userSession.getUser(), Collections.singletonList(userSession.getUser()));
        // The subscriber writes to compose, which is assigned only in onCreateOptionsMenu.
        selectedUsersChangedSub = adapter.userSelectedPubSub.subscribe(b -> compose.setEnabled(b), Crashlytics::logException);
        usersList.setAdapter(adapter);

        // The progress view stays visible until the first page result or error reaches the
        // subscriber set up in onResume.
        progressView.setVisibility(View.VISIBLE);
        // Load the neighbouring page when scrolling gets within five items of either end
        overScrollSub = RxRecyclerView.scrollEvents(usersList).filter(event -> (event.getDy() > 0 && usersListLayoutManager.findLastVisibleItemPosition() >= usersListLayoutManager.getItemCount() - 5) || (event.getDy() < 0 && usersListLayoutManager.findFirstVisibleItemPosition() <= 5)).subscribe(recyclerViewScrollEvent -> {
            // Worked example: with 40 items, scrolling down requests the next page once the last
            // visible position reaches 35, and scrolling up requests the previous page once the
            // first visible position is 5 or less.
            if (recyclerViewScrollEvent.getDy() < 0) {
                usersListViewModel.previousPage();
            } else if (recyclerViewScrollEvent.getDy() > 0) {
                usersListViewModel.nextPage();
            }
        }, Crashlytics::logException);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_new_chat, menu);
        MenuItem cItem = menu.findItem(R.id.continue_new_chat);
        // compose sits inside the action view of the continue item; it starts disabled and is
        // switched by the adapter's selection stream subscribed in onCreate.
        compose = cItem.getActionView().findViewById(R.id.next);
        compose.setEnabled(false);
        // Clicks go to onClick below, which creates the chat.
        compose.setOnClickListener(this::onClick);
        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The search field stays expanded, takes focus and may use the full toolbar width; each
        // text change reaches onQueryTextChange.
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ViewModelProviders returns the same PagedUserListViewModel for this activity across
        // resumes and configuration changes, so its paging state persists.
        usersListViewModel = ViewModelProviders.of(this, usersListViewModelFactory).get(PagedUserListViewModel.class);
        // Page results are moved to the main thread before they touch the adapter, and this
        // subscription lasts only until onPause.
        usersSub = usersListViewModel.getPageChanges().observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    adapter.pageChanged(result);
                    progressView.setVisibility(RecyclerView.GONE);
                }, e -> {
                    progressView.setVisibility(RecyclerView.GONE);
                    e.printStackTrace();
                });
        searchTextSub = searchTextPubSub.subscribe(query -> {
            // Pages are cleared before the new search starts, so results for the new query do not
            // mix with pages loaded earlier.
            adapter.clearPages();
            usersListViewModel.search(query);
        }, Throwable::printStackTrace);
        // Runs on every resume, so returning to the screen reloads from the first page.
        usersListViewModel.firstPage();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (usersSub != null) {
            usersSub.dispose();
        }
        if (createChatSub != null) {
            // Disposing here cancels a pending channel creation, so leaving the screen first means
            // the conversation is never opened and finish() is not called by it.
            createChatSub.dispose();
        }
        if (searchTextSub != null) {
            searchTextSub.dispose();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These two subscriptions were created in onCreate, so they are released in onDestroy to
        // match that lifetime.
        if (overScrollSub != null) {
            overScrollSub.dispose();
        }
        if (selectedUsersChangedSub != null) {
            selectedUsersChangedSub.dispose();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; searching already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change is pushed, including the empty text after clearing, and each one clears the
        // list and starts a new search.
        searchTextPubSub.onNext(newText);
        return true;
    }

    @Override
    public void onClick(View v) {
        ArrayList<User> selectedUsers = adapter.getSelectedUsers();
        // The size of the selection picks the path: exactly 1 gives a direct message by user id,
        // more than 1 gives a group channel with the whole list, and 0 does nothing.
        if (selectedUsers.size() == 1) {
            // Creation runs on the io scheduler and the result is observed on the main thread,
            // where startActivity and finish are called.
            createChatSub = chatService
                    .createDirectMessageChannel(selectedUsers.get(0).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(channel -> {
                        // A null channel skips opening the conversation, but the screen still
                        // finishes.
                        if (channel != null) {
                            Intent intent = new Intent(getApplicationContext(), ChannelConversationActivity.class);
                            // putExtra only compiles here if the channel type is Serializable or
                            // Parcelable; the conversation screen reads it under the key
                            // "channel".
                            intent.putExtra("channel", channel);
                            startActivity(intent);
                        }
                        finish();
                    }, Crashlytics::logException);
        } else if (selectedUsers.size() > 1) {
            // No scheduler operators are used on this path, so the callback runs on whatever
            // thread createGroupChannel emits on.
            createChatSub = chatService
                    .createGroupChannel(selectedUsers)
                    .subscribe(channel -> {
                        if (channel != null) {
                            Intent intent = new Intent(getApplicationContext(), ChannelConversationActivity.class);
                            intent.putExtra("channel", channel);
                            startActivity(intent);
                        }
                        finish();
                    }, Crashlytics::logException);
        }
    }

    @Override
    public boolean onClose() {
        // Returning false keeps the SearchView's default close behavior.
        return false;
    }
}
