/*
 * Runs a screen that searches a paged list of users and opens a detail screen for a tapped row.
 * onCreate pulls dependencies from the session component, then sets up the toolbar, the list with
 * its adapter, and a scroll stream that asks for the previous or next page near either end.
 * onResume gets the paged view model, feeds its page changes into the adapter on the main thread,
 * routes query text into a search, and requests the first page. onPause drops the page and search
 * subscriptions, and onDestroy drops the scroll one. Query text passes through a subject so that
 * it only reaches the view model while the screen is resumed.
 */
package com.obvivo.valvotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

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
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.activity.PagedListViewModel;
import com.obvivo.valvotra.chat.activity.PagedListViewModelFactory;
import com.obvivo.valvotra.chat.activity.PagedUserListViewModel;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Acts as its own search listener, attached in onCreateOptionsMenu, and as the click handler given
 * to the adapter.
 */
public class UserSearchActivity extends AppCompatActivity  implements SearchView.OnQueryTextListener, View.OnClickListener {

    private static final String TAG = "UserSearchActivity";

    @Inject public PagedListViewModelFactory usersListViewModelFactory;
    @Inject public UserSession userSession;

    private PagedListViewModel<User> usersListViewModel;
    /**
     * Created in the constructor, so typing works before onResume subscribes; a PublishSubject
     * drops any text sent while nothing is subscribed, such as while paused.
     */
    private PublishSubject<String> searchTextPubSub;
    /**
     * The three subscriptions live for different spans: usersSub and searchTextSub from resume to
     * pause, and overScrollSub from create to destroy.
     */
    private Disposable usersSub, overScrollSub, searchTextSub;
    private RecyclerView recyclerViewMatches;
    private UsersListAdapter adapter;
    /**
     * Shown from onCreate until the first page change or error arrives.
     */
    private View progress;

    public UserSearchActivity(){
        searchTextPubSub = PublishSubject.create();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session component exists only while a user session is active, so this screen can't
        // open without one.
        UserComponent component = ((ValvotraApp) getApplication()).getSessionComponent();
        if (component == null) {
            throw new IllegalStateException("No session");
        }
        component.inject(this);
        setContentView(R.layout.activity_user_search);

        progress = findViewById(com.marketsource.repfirst.R.id.progressbar);

        Toolbar toolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The toolbar's up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener(v ->  onBackPressed());

        recyclerViewMatches = findViewById(R.id.matches);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewMatches.setLayoutManager(layoutManager);

        // The activity is passed in so that tapping a row reaches onClick, which looks up that
        // row's user.
        adapter = new UsersListAdapter(userSession.getUser(), this);
        recyclerViewMatches.setAdapter(adapter);

        // Hidden again in both callbacks of the page-change subscription in onResume.
        progress.setVisibility(View.VISIBLE);
        overScrollSub  = RxRecyclerView.scrollEvents(recyclerViewMatches)
                .map(event -> {
                    // Scrolling down within five rows of the end (with 40 rows, position 35 or later)
                    // gives 1, scrolling up with the first visible row at position 5 or earlier gives -1.
                    if (event.getDy() > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5) {
                        return 1;
                    } else if (event.getDy() < 0 && layoutManager.findFirstVisibleItemPosition() <= 5) {
                        return -1;
                    }
                    // A mid-list scroll maps to 0, so distinctUntilChanged lets the same direction
                    // pass again after the list leaves a zone and comes back; the filter then
                    // drops the 0s.
                    return 0;

                })
                .distinctUntilChanged()
                .filter(direction -> direction != 0)
                .subscribe(direction -> {
                    // Paging fires once on entering a zone: scrolling up loads the previous page and
                    // scrolling down loads the next one. usersListViewModel is only assigned in onResume.
                    if (direction < 0) {
                        usersListViewModel.previousPage();
                    } else {
                        usersListViewModel.nextPage();
                    }

                }, Crashlytics::logException);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // ViewModelProviders returns the same instance for this activity across resumes, so each
        // resume reuses the view model and its paging state.
        usersListViewModel = ViewModelProviders.of(this, usersListViewModelFactory).get(PagedUserListViewModel.class);

        usersSub = usersListViewModel
                .getPageChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(change -> {
                    adapter.pageChanged(change);
                    progress.setVisibility(View.GONE);
                }, e -> {
                    progress.setVisibility(View.GONE);
                    e.printStackTrace();
                });

        searchTextSub = searchTextPubSub.subscribe(search -> {
            // Pages already shown are cleared before the new search, so the old query's results
            // aren't mixed with the new ones.
            adapter.clearPages();
            usersListViewModel.search(search);
        }, e -> e.printStackTrace());

        // Runs on every resume, not only the first, so returning to the screen requests the first
        // page again.
        usersListViewModel.firstPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (usersSub != null) usersSub.dispose();
        if (searchTextSub != null) searchTextSub.dispose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposed only here because it was created in onCreate and must outlive pause and resume.
        if (overScrollSub != null) overScrollSub.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_user_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Keeps the search field expanded and focused at once, so the user can type without
        // tapping an icon first.
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        // Removes the default width cap, so the field spans the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting needs no action because every text change already runs a search; returning
        // false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke publishes the full current text, e.g. typing "ann" sends "a", "an" and
        // "ann" in turn, and each one clears the list and searches again.
        searchTextPubSub.onNext(newText);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // The row's adapter position; RecyclerView returns NO_POSITION (-1) if the view isn't
            // bound to a current position.
            int pos = recyclerViewMatches.getChildAdapterPosition(v);
            User user = adapter.getUserAt(pos);

            Intent intent = new Intent(this, UserInfoModal.class);
            // User must be Parcelable or Serializable for this putExtra overload to apply.
            intent.putExtra("user", user);
            startActivity(intent);
        }
    }
}
