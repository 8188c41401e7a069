// Stand-in for room-rxjava2's RxRoom at the 2.1 signatures that the app's generated DAOs call
// (the served room-rxjava2 2.0.0 lacks them, and 2.1 is not served). Queries run on the
// database's query executor; a Flowable query runs again whenever one of its tables changes.
package androidx.room;

import androidx.annotation.NonNull;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Each Flowable run of the callable follows a table change, the first forced by the emit at
 * subscription; only the latest pending change is kept, a null result emits nothing, and
 * inTransaction wraps each run in a transaction.
 */
public class RxRoom {

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        Flowable<Object> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .concatMapMaybe(change -> {
                    T result = inTransaction ? inTransaction(database, callable) : callable.call();
                    return result == null ? io.reactivex.Maybe.<T>empty() : io.reactivex.Maybe.just(result);
                });
    }

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }

    private static <T> T inTransaction(RoomDatabase database, Callable<T> callable) throws Exception {
        database.beginTransaction();
        try {
            T result = callable.call();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
