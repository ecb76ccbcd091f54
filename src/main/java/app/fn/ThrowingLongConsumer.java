package app.fn;

/**
 * Denotes a single-abstract method that operates on a single {@code long} value,
 * produces no result, and is allowed to throw an {@link Exception}.
 */
public interface ThrowingLongConsumer {
    /**
     * Called to perform this function on the supplied value.
     * @param value the value to be used.
     */
    void accept(long value) throws Exception;
}
