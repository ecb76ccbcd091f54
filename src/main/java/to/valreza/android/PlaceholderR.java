/*
 * An empty final class that declares no fields, methods or constructors.
 */
package to.valreza.android;

public final class PlaceholderR {}
