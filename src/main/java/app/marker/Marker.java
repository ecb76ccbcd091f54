/*
 * Marks a type, as app.meta.Marked carries it; it has no members and nothing reads it at run time.
 */
package app.marker;

public @interface Marker {}
