/*
 * An empty final class with no members, holding no bindings.
 */
package to.valreza.android.ui.videoCalling;

public final class VideoCallingModule {}
