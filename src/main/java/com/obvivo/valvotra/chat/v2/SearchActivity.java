/*
 * Lets the user search channels as they type and open a tapped match. Query text from the
 * toolbar's SearchView passes through a debounced, filtered Rx stream into
 * chatService.channelsMatching, which runs against a Realm that stays open for the activity's
 * lifetime, and each result list replaces the adapter's contents. The search subscription runs
 * only between resume and pause, and it can only start once the menu has supplied the SearchView,
 * so both onResume and onCreateOptionsMenu try to start it. Taps are detected by intercepting
 * RecyclerView touches and mapping the row under the finger to a Channel.
 */
package com.obvivo.valvotra.chat.v2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as its own item touch listener; only onInterceptTouchEvent does any work, and the other two
 * callbacks are empty.
 */
public class SearchActivity extends ValvotraBaseActivity implements RecyclerView.OnItemTouchListener {
    private static String TAG = "chat.v2.SearchActivity";

    /**
     * Used twice: by the adapter built in onCreate and by every search query.
     */
    @Inject
    LassoChatService chatService;

    @Inject
    UserSession userSession;

    @Inject
    RealmConfiguration realmConfiguration;

    /**
     * Opened in onCreate and closed in onDestroy; every search query reads through it.
     */
    private Realm realm;

    private SearchView searchView;
    private ChannelsAdapter adapter;
    private GestureDetector gestureDetector;
    /**
     * Null while no search stream is running; onPause disposes it and clears it.
     */
    private Disposable disposableSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);

        UserComponent component = ((ValvotraApp)getApplication()).getSessionComponent();
        // Without the session component the injected fields would stay null, so creation stops
        // here instead.
        if (component == null) {
            throw new IllegalStateException("No session");
        }

        // Must run before the adapter is built below, because the adapter receives chatService.
        component.inject(this);

        Toolbar toolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); // show back button
            actionBar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the toolbar's up arrow behave exactly like the back button.
                onBackPressed();
            }
        });

        RecyclerView list = findViewById(R.id.matches);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChannelsAdapter(this, chatService);
        // Stable ids let RecyclerView match rows across the full refreshes done by
        // notifyDataSetChanged.
        adapter.setHasStableIds(true);
        list.setAdapter(adapter);

        realm = Realm.getInstance(realmConfiguration);

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        list.addOnItemTouchListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each Realm.getInstance must be paired with a close; onPause has already disposed the
        // search stream by now, so no query still uses this instance.
        realm.close();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_search, menu);

        // The SearchView exists only after the menu is inflated, which is why search is first
        // enabled from here rather than from onCreate.
        searchView = (SearchView)menu.findItem(R.id.search).getActionView();
        searchView.setIconifiedByDefault(false); // expand by default
        searchView.requestFocus();
        // Removes the default width cap so the field fills the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.search));

        enableSearch();

        return true;
    }

    private void enableSearch() {
        // Covers onResume running before the menu has been created.
        if (searchView == null) {
            return;
        }
        // debounce waits for 300 ms without a change: typing "c", "ca", "cat" quickly emits only
        // "cat". distinctUntilChanged then drops a repeat, such as "cat" arriving again after
        // "cats" was typed and deleted.
        disposableSearch = RxSearchObservable
                .fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String text) {
                        // Empty text is dropped, so clearing the field leaves the previous results
                        // on screen.
                        return !text.isEmpty();
                    }
                })
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<String, ObservableSource<List<Channel>>>() {
                    @Override
                    public ObservableSource<List<Channel>> apply(@NonNull String q) {
                        // This runs on the main thread because of the observeOn above; debounce
                        // would otherwise deliver on RxJava's computation scheduler, and a Realm
                        // instance is confined to the thread that opened it. switchMap abandons
                        // the previous query's stream when a newer query arrives, so late results
                        // for "ca" cannot overwrite those for "cat".
                        return chatService.channelsMatching(realm, q);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<List<Channel>>() {
                            @Override
                            public void accept(List<Channel> channels) {
                                adapter.setChannels(channels);
                                adapter.notifyDataSetChanged();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // An error ends the stream, so no further searches run until
                                // onResume subscribes again.
                                Log.w(TAG, "accept: can't search", e);
                            }
                        }
                );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops queries against the Realm while the activity is not in front.
        if (disposableSearch != null) {
            disposableSearch.dispose();
            disposableSearch = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the search after returning from another screen; on the first resume the
        // SearchView is still null, so this does nothing.
        enableSearch();
    }

    @Override
    public boolean onInterceptTouchEvent(@androidx.annotation.NonNull RecyclerView rv,
            @androidx.annotation.NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector reports true for a single tap only when the finger lifts, so scrolls and
        // long presses do not open a channel.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // NO_POSITION occurs when the row is being removed or the data changed before the next
            // layout pass.
            if (position != RecyclerView.NO_POSITION) {
                Channel channel = adapter.getChannel(position);
                if (channel != null) {
                    Intent intent = new Intent(this, ChannelConversationActivity.class);
                    intent.putExtra("channel", channel);
                    startActivity(intent);
                }
            }
        }
        // Returning false leaves the touch stream with RecyclerView, so scrolling keeps working.
        return false;
    }

    @Override
    public void onTouchEvent(@androidx.annotation.NonNull RecyclerView rv,
            @androidx.annotation.NonNull MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}


    // Emits the query text on every change; completes when the query is submitted.
    private static class RxSearchObservable {
        static Observable<String> fromView(SearchView searchView) {
            // Setting the listener replaces any earlier one, so only the newest subject receives
            // text.
            final PublishSubject<String> subject = PublishSubject.create();

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String text) {
                    // On completion debounce still emits any pending text and then ends the
                    // stream, so typing after a submit is ignored until the next resubscription.
                    // Returning true skips the SearchView's default submit action.
                    subject.onComplete();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    subject.onNext(text);
                    return true;
                }
            });

            return subject;
        }
    }
}
