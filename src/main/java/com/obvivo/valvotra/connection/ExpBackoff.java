/*
 * Builds the handler for RxJava retryWhen. Each upstream error is paired with the next attempt
 * number and answered by a timer of baseDelay × attempt² in the given units, so each retry waits
 * longer than the last.
 */
package com.obvivo.valvotra.connection;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * RetryWhen function for exponential backoff
 */
public class ExpBackoff implements Function<Observable<? extends Throwable>, Observable<Long>> {
    private final long delay;
    private final TimeUnit units;
    private final int retries;

    public ExpBackoff(long baseDelay, TimeUnit timeUnits, int maxRetries) {
        delay = baseDelay;
        units = timeUnits;
        // A maxRetries of zero or less allows Integer.MAX_VALUE attempts.
        retries = maxRetries > 0 ? maxRetries : Integer.MAX_VALUE;
    }

    @Override
    public Observable<Long> apply(@NonNull Observable<? extends Throwable> errorObservable) {
        // When the range of attempts runs out, zipWith completes and retrying stops. With a base
        // of 200 ms, the waits are 200, 800 and 1800 ms.
        return errorObservable
                .zipWith(Observable.range(1, retries), (err, integer) -> integer)
                .flatMap(integer -> Observable.timer(getNewInterval(integer), units));
    }

    private long getNewInterval(int attempt) {
        long newInterval = (long) (delay * Math.pow(attempt, 2));
        if (newInterval < 0) {
            return Long.MAX_VALUE;
        }
        return newInterval;
    }
}
