package app.meta;

import app.marker.Marker;

/**
 * A marker interface.
 */
@Marker
public interface Marked {}
