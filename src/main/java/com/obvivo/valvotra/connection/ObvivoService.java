/*
 * Holds per-user-session network helpers built on ObvivoApiInterface. Construction starts a
 * team-collection load, whose result (or an empty list on error) is pushed into a BehaviorSubject
 * that callers read through getTeamCollection. getMe caches the current user's profile in mMe,
 * answers from that cache when it can, and otherwise enqueues a Call and reports through
 * UserInfoCallback. Member lists for a team or role are built by fetching the first page, then any
 * further pages, and joining them. Device-token and profile updates are one-way requests whose
 * outcome is at most logged.
 */
package com.obvivo.valvotra.connection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.api.Users;
import com.obvivo.valvotra.api.teams.TeamCollection;
import com.obvivo.valvotra.di.PerUserSession;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@PerUserSession
public class ObvivoService {
    private static final String TAG = "ObvivoService";
    public static final int RESPONSE_ACKNOWLEDGE = 1;
    private final ObvivoApiInterface obvivoApiInterface;
    /**
     * Set by getMe responses; while it is non-null, getMe without refresh answers from it without
     * a request.
     */
    private User mMe;
    /**
     * Subscription of the team-collection load; updateTeamCollection checks it so it does not
     * start a second load.
     */
    private Disposable teamsDisposable;
    /**
     * A BehaviorSubject replays the latest list to each new subscriber, so late observers still
     * receive the last loaded value.
     */
    private Subject<List<TeamCollection>> teamCollectionSubject = BehaviorSubject.create();
    private Disposable updateToken;


    private final UserSession userSession;

    public Subject<List<TeamCollection>> getTeamCollection() {
        return teamCollectionSubject;
    }

    @Inject
    public ObvivoService(
            @NonNull ObvivoApiInterface obvivoApiInterface,
            @NonNull UserSession userSession) {
        this.userSession = userSession;
        this.obvivoApiInterface = obvivoApiInterface;

        // Every instance issues the team-collection request as soon as it is constructed.
        updateTeamCollection();
    }

    /**
     * Only the getMe overload that takes refresh calls onUnauthorized, and only on a 401.
     */
    public interface UserInfoCallback {
        void receiveUser(@Nullable User userMe);

        void onFail(Throwable t);

        void onUnauthorized();
    }

    public void updateTeamCollection() { // reload team collection
        // While a load is still running, this call does nothing; once that load has finished, a
        // new call starts another request.
        if (teamsDisposable != null && !teamsDisposable.isDisposed()) {
            return;
        }
        // Non-success responses are filtered out and emit nothing, which leaves the subject's
        // previous value in place. A success with a null body makes map fail, which sends it to
        // the error branch.
        teamsDisposable = obvivoApiInterface.getTeamCollections()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Response::isSuccessful)
                .map(Response::body)
                .subscribe(teamCollections -> teamCollectionSubject.onNext(teamCollections),
                        (e) -> {
                            // Any failure publishes an empty list, so subscribers still receive a
                            // value.
                            teamCollectionSubject.onNext(Collections.emptyList());
                        }
                );
    }

    public Call<User> getMe(@NonNull final UserInfoCallback userInfoCallback) {
        // A cached profile is delivered synchronously and no request is made, so the caller gets
        // null instead of a Call.
        if (mMe != null) {
            userInfoCallback.receiveUser(mMe);
            return null;
        } else {
            Call<User> userMeCall = obvivoApiInterface.getMe();

            userMeCall.enqueue(new Callback<User>() {
                @Override
                public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                    // A success overwrites the cache before notifying the caller. Every
                    // non-success code, including 401, is reported as receiveUser(null) and leaves
                    // the cache unchanged.
                    if (response.isSuccessful()) {
                        mMe = response.body();
                        userInfoCallback.receiveUser(mMe);
                    } else {
                        Log.w(TAG, "getMe failed");
                        userInfoCallback.receiveUser(null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                    Log.e(TAG, "UserMe detail API call failed: " + t.getMessage());
                    userInfoCallback.onFail(t);
                }
            });

            return userMeCall;
        }
    }

    public Call<User> getMe(@NonNull final UserInfoCallback userInfoCallback, boolean refresh) {
        // With refresh true the cache is skipped for reading, but a successful reply still
        // overwrites it.
        if (mMe != null && !refresh) {
            userInfoCallback.receiveUser(mMe);
            return null;
        } else {
            Call<User> userMeCall = obvivoApiInterface.getMe();

            userMeCall.enqueue(new Callback<User>() {
                @Override
                public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                    if (response.isSuccessful()) {
                        mMe = response.body();
                        userInfoCallback.receiveUser(mMe);
                    } else {
                        // Unlike the other overload, a 401 goes to onUnauthorized instead of
                        // receiveUser(null).
                        if (response.code() == 401) {
                            userInfoCallback.onUnauthorized();
                        } else {
                            Log.w(TAG, "getMe failed");
                            userInfoCallback.receiveUser(null);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                    Log.e(TAG, "UserMe detail API call failed: " + t.getMessage());
                    userInfoCallback.onFail(t);
                }
            });

            return userMeCall;
        }
    }

    public void updateUserProfile(User user, @Nullable String password) {
        // is_active and client_reference are passed as null and so left out of the form; a null
        // password is left out as well.
        Call<User> userCall = obvivoApiInterface.putMe(
                null,
                user.getEmail(),
                password,
                user.getFirstName(),
                user.getLastName(),
                user.getMobilePhone(),
                null,
                user.getJobTitle(),
                user.getHired(),
                user.getBorn(),
                user.getGender(),
                user.getSmallAvatarFullUrl(),
                user.getLargeAvatarFullUrl()
        );

        userCall.enqueue(new Callback<User>() {
            // The reply, even an HTTP error, is ignored and mMe is not updated; only transport
            // failures are logged.
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {

            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                Log.w(TAG, "PUT /users/me: " + t.getMessage());
            }
        });
    }

    public void sendDeviceToken(String token) {
        Call<User> putMe = obvivoApiInterface.putDeviceToken(token);

        putMe.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (response.isSuccessful()) {
                    Log.v(TAG, "PUT deviceToken success");
                } else {
                    Log.e(TAG, "PUT deviceToken failure: " + response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                Log.e(TAG, "PUT deviceToken failure: " + t.getMessage());
            }
        });
    }

    public Single<List<User>> getUserListForTeam(@NonNull Integer teamId) {
        // Collects every page. The first response's users are added here, and the reduce step
        // appends later pages onto this same list.
        final ArrayList<User> userList = new ArrayList<>();
        return obvivoApiInterface.getTeamMemberListRx(teamId, null)
                .subscribeOn(Schedulers.io())
                .flatMapObservable(response -> {
                    if (response.isSuccessful()) {
                        Users users = response.body();
                        if (users == null) {
                            return Observable.empty();
                        }
                        userList.addAll(users.getUsers());
                        Single<List<User>> first = Single.just(userList);
                        // Gives the number of pages after the first. For example, a page count of
                        // 3 gives 2, so range(2, 2) fetches pages 2 and 3.
                        int pages = users.getPageCount() - 1;
                        if (pages > 0) {
                            // flatMapSingle merges the page requests, so later pages are appended
                            // in whatever order their replies arrive; a page with a null body adds
                            // an empty list.
                            Observable<List<User>> other = Observable.range(2, pages).flatMapSingle(
                                    (Function<Integer, Single<List<User>>>) page ->
                                            obvivoApiInterface.getTeamMemberListRx(teamId, page)
                                                    .map(pageResponse -> {
                                                        Users pageUsers = pageResponse.body();
                                                        if (pageUsers != null) {
                                                            return pageUsers.getUsers();
                                                        } else return new ArrayList<>();
                                                    }));
                            return first.toObservable().mergeWith(other);
                        }
                        return first.toObservable();
                    }
                    // A failed first response emits nothing, so reduce finishes empty and toSingle
                    // fails. onErrorReturn turns that, like any network error, into an empty list.
                    return Observable.empty();
                })
                .reduce((list, nextList) -> {
                    list.addAll(nextList);
                    return list;
                }).toSingle()
                .onErrorReturn(throwable -> new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<User>> getUserListForRole(int roleId) {
        final ArrayList<User> userList = new ArrayList<>();
        // Uses the same paging scheme as getUserListForTeam, but the first request calls the
        // unpaged overload.
        return obvivoApiInterface.getRoleMemberList(roleId)
                .subscribeOn(Schedulers.io())
                .flatMapObservable(response -> {
                    if (response.isSuccessful()) {
                        Users users = response.body();
                        if (users == null) {
                            return Observable.empty();
                        }
                        userList.addAll(users.getUsers());
                        Single<List<User>> first = Single.just(userList);
                        int pages = users.getPageCount() - 1;
                        if (pages > 0) {
                            Observable<List<User>> other = Observable.range(2, pages).flatMapSingle(
                                    (Function<Integer, Single<List<User>>>) page -> obvivoApiInterface.getRoleMemberList(roleId, page)
                                            .map(pageResponse -> {
                                                Users pageUsers = pageResponse.body();
                                                if (pageUsers != null) {
                                                    return pageUsers.getUsers();
                                                } else return new ArrayList<>();
                                            }));
                            return first.toObservable().mergeWith(other);
                        }
                        return first.toObservable();
                    }
                    // A failed first response emits nothing, so toSingle fails. With no
                    // onErrorReturn here, that error and any network error reach the subscriber.
                    return Observable.empty();
                })
                .reduce((list, nextList) -> {
                    list.addAll(nextList);
                    return list;
                }).toSingle()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stops the session's services in this order; the first exception skips the stops that remain
     * and is swallowed.
     */
    public static void stopAllSessionServices(@NonNull UserComponent userComponent) {
        try {
            userComponent.lassoChatService().stop();
            userComponent.userSession().stop();
            userComponent.scheduleRepo().stop();
            userComponent.scheduleDb().stop();
        } catch (Exception ignored) {
        }
    }

    public void updateFirebaseToken() {
        // fromCallable fails if getToken returns null, and that error, like a request failure,
        // goes to Crashlytics; the PUT response itself is ignored, even on an HTTP error.
        updateToken = Observable.fromCallable(() -> FirebaseInstanceId.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, ObservableSource<Response<User>>>) firebaseToken ->
                        obvivoApiInterface.putDeviceTokenRx(firebaseToken).toObservable())
                .subscribe(response -> {

                }, Crashlytics::logException);
    }
}
