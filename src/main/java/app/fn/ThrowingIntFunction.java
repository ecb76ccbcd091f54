package app.fn;

import io.reactivex.annotations.NonNull;

/**
 * Denotes a single-abstract method that operates on a single {@code int} value,
 * produces a result, and is allowed to throw an {@link Exception}.
 */
public interface ThrowingIntFunction<R> {
    /**
     * Called to perform this function on the supplied value.
     * @param value the value to be used.
     * @return the produced result.
     */
    @NonNull
    R apply(int value) throws Exception;
}
