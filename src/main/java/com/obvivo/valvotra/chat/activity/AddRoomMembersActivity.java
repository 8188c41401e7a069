/*
 * Lets the user pick chat room members from a paged, searchable user list and returns the picks to
 * the caller. The caller's current members arrive in the EXTRA_MEMBER_LIST extra and seed
 * UsersChecklistAdapter. Page changes from a PagedUserListViewModel feed the adapter, scroll
 * events near either end request adjacent pages, and search text flows through a PublishSubject
 * that clears the adapter and restarts the search. Subscriptions made in onResume are disposed in
 * onPause, while the scroll subscription from onCreate lasts until onDestroy.
 */
package com.obvivo.valvotra.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddRoomMembersActivity extends ValvotraBaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {


    public static final int REQUEST_ADD_MEMBERS = 1;

    /**
     * Key used both for the incoming member list and for the selected users returned when the user
     * is done.
     */
    public static final String EXTRA_MEMBER_LIST = "member_list";

    @Inject
    public PagedListViewModelFactory usersListViewModelFactory;

    @BindView(R.id.room_members_list)
    RecyclerView membersRecyclerView;

    @Inject
    UserSession userSession;

    @Inject
    ObvivoApiInterface apiInterface;

    /**
     * Forwards each search text change to whichever subscriber onResume has attached; with none
     * attached, as while paused, a change is dropped because a PublishSubject keeps no value.
     */
    private PublishSubject<String> searchTextPubSub = PublishSubject.create();

    private View progress;
    private UsersChecklistAdapter adapter;
    private PagedListViewModel<User> usersListViewModel;
    private Disposable usersSub;
    private Disposable searchTextSub;
    private Disposable overScrollSub;


    /**
     * Replaced in onCreate by the intent's list, which is null when the extra is absent.
     */
    private List<User> members = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_room_members);

        progress = findViewById(com.marketsource.repfirst.R.id.progressbar);

        ButterKnife.bind(this);

        // Injection has to happen before the adapter is built below, because the adapter reads
        // userSession; without a session component the activity stops with an
        // IllegalStateException.
        UserComponent sessionComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        if (sessionComponent == null) {
            throw new IllegalStateException("No session");
        }
        sessionComponent.inject(this);

        Toolbar toolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Add Members");  //TODO localised
        }

        members = getIntent().getParcelableArrayListExtra(EXTRA_MEMBER_LIST);

        membersRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        membersRecyclerView.setLayoutManager(layoutManager);
        adapter = new UsersChecklistAdapter(userSession.getUser(), members);
        membersRecyclerView.setAdapter(adapter);
        // The spinner stays visible until the first page change or error arrives in the
        // subscription set up in onResume.
        progress.setVisibility(View.VISIBLE);

        // Load the neighbouring page when scrolling close to either end of the list
        overScrollSub = RxRecyclerView.scrollEvents(membersRecyclerView)
                .filter(event -> (event.getDy() > 0 && layoutManager.findLastVisibleItemPosition() >= (layoutManager.getItemCount() - 5)) || (event.getDy() < 0 && layoutManager.findFirstVisibleItemPosition() <= 5))
                .subscribe(event -> {
                    // The filter passes when scrolling down with the last visible position at or
                    // past itemCount - 5 (for example 35 of 40), or scrolling up with the first
                    // visible position at or before 5.
                    // Scrolling up loads the previous page, scrolling down loads the next, and dy
                    // 0 does nothing.
                    if (event.getDy() < 0) {
                        // usersListViewModel is assigned only in onResume, so this handler relies
                        // on onResume having run before the list is scrolled.
                        usersListViewModel.previousPage();
                    } else if (event.getDy() > 0) {
                        usersListViewModel.nextPage();
                    }
                }, Crashlytics::logException);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // ViewModelProviders keeps the view model per activity across configuration changes, so
        // later resumes get the same instance with its paging state.
        usersListViewModel = ViewModelProviders.of(this, usersListViewModelFactory).get(PagedUserListViewModel.class);
        // Observe page changes and pass them to the adapter
        usersSub = usersListViewModel.getPageChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(change -> {
                            adapter.pageChanged(change);
                            progress.setVisibility(View.GONE);
                        },
                        e -> {
                            progress.setVisibility(View.GONE);
                            e.printStackTrace();
                        });


        // search text changes
        searchTextSub = searchTextPubSub.subscribe(s -> {
            // Clearing first makes the adapter drop the previous query's pages before the new
            // results come in.
            adapter.clearPages();
            usersListViewModel.search(s);
        }, e -> e.printStackTrace());

        // Requesting the first page on every resume refreshes the list; the page-change
        // subscription above is already active, so that page reaches the adapter.
        usersListViewModel.firstPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here pairs with the subscriptions made in onResume, so each resume attaches
        // exactly one page subscriber and one search subscriber.
        if (usersSub != null) {
            usersSub.dispose();
        }
        if (searchTextSub != null) {
            searchTextSub.dispose();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scroll subscription is created once in onCreate, so it is released only here.
        if (overScrollSub != null) {
            overScrollSub.dispose();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_room_members, menu);
        menu.findItem(R.id.done_add_members).setOnMenuItemClickListener(item -> {
            Intent intent = new Intent();
            // Returns the adapter's current selection, not the incoming list, under the same extra
            // key.
            intent.putParcelableArrayListExtra(EXTRA_MEMBER_LIST, adapter.getSelectedUsers());
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        });
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Opening the search view expanded and with unbounded width puts the field in focus across
        // the toolbar as soon as the menu appears.
        searchView.setIconifiedByDefault(false);  //auto open/focus
        searchView.requestFocus();
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already runs on each text change.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Every text change, including clearing the field to an empty string, restarts the search
        // through the subject.
        searchTextPubSub.onNext(newText);
        return true;
    }


    @Override
    public boolean onClose() {
        return false;
    }
}
