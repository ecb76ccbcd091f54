/*
 * Immutable record of one playback callback, pairing a key with a type code and the progress or
 * error that type carries.
 */
package app.media;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A playback event to be replayed by an {@link EventReplayer}.
 */
public class PlaybackEvent {

    /**
     * Type codes matched by EventReplayer's switch; any other value makes replay skip the event.
     */
    public static final int TYPE_BEGIN = 0;
    public static final int TYPE_PROGRESS = 1;
    public static final int TYPE_COMPLETE = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_CANCEL = 4;

    /**
     * Playback key.
     */
    @NonNull
    public final String key;

    /**
     * Event type.
     */
    public final int type;

    /**
     * The playback progress as a value between
     * 0 and 1, inclusive.
     */
    public final float progress;

    /**
     * The error thrown, if any.
     */
    @Nullable
    public final Throwable error;


    /**
     * The progress range is only annotated, not checked here; replay reads progress only for
     * TYPE_PROGRESS and error only for TYPE_ERROR.
     */
    public PlaybackEvent(@NonNull String key, int type, @FloatRange(from = 0f, to = 1f) float progress, @Nullable Throwable error) {
        this.key = key;
        this.type = type;
        this.progress = progress;
        this.error = error;
    }

}
