/*
 * Three-argument function type: invoke maps P1, P2, P3 to R.
 */
package functions

import kotlin.Function

public interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    public operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
