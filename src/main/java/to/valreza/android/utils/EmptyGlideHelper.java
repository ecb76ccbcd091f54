/*
 * Declares an empty final class with no members or behaviour.
 */
package to.valreza.android.utils;

public final class EmptyGlideHelper {}
