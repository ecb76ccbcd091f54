/*
 * Turns a stored list of PlaybackEvent objects back into TransformationListener calls. Adding a source or
 * changing its tracks triggers a walk of the whole list in order, with each event mapped to one
 * callback method. The list is read again on every trigger, so the same events are resent each
 * time, while the other player hooks do nothing.
 */
package app.media;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TrackTransform;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.TransformationOptions;

/**
 * Replays recorded playback events to the given {@link TransformationListener}.
 */
public class EventReplayer extends MediaTransformer {

    /**
     * Null until set; while null, replay returns at once and sends nothing.
     */
    public List<PlaybackEvent> events;

    public EventReplayer(@NonNull Context context) {
        super(context, null, null);
    }

    @Override
    public void cancel(@NonNull String mime) {
        // No-op.
    }

    @Override
    public long getEstimatedTargetVideoSize(@NonNull Uri originalUri, @NonNull MediaFormat videoFormat, @Nullable MediaFormat audioFormat) {
        // Reports 0 for every input; no media is read.
        return 0;
    }

    @Override
    public void release() {
        // No-op.
    }

    @Override
    public void transform(@NonNull String key,
                              @NonNull Uri originalUri, @NonNull String outputUri,
                              @Nullable MediaFormat videoFormat, @Nullable MediaFormat audioFormat,
                              @NonNull TransformationListener callback, @Nullable TransformationOptions opt) {
        // The key, URIs, formats and options are ignored: each call resends every stored event
        // with the keys recorded in the events themselves.
        replay(callback);
    }

    @Override
    public void transform(@NonNull String key, List<TrackTransform> tracks, @NonNull TransformationListener callback, @IntRange(from = 0) int delay) {
        replay(callback);
    }

    public final void replay(@NonNull TransformationListener callback) {
        if (events == null) return;

        for (PlaybackEvent event : events) {
            // Example: BEGIN "a", PROGRESS "a" 0.5, COMPLETE "a" gives onStarted("a"),
            // onProgress("a", 0.5f), onCompleted("a", null). A type outside the five constants
            // matches no case and is skipped.
            switch (event.type) {
                case PlaybackEvent.TYPE_BEGIN:
                    callback.onStarted(event.key);
                    break;
                case PlaybackEvent.TYPE_PROGRESS:
                    callback.onProgress(event.key, event.progress);
                    break;
                case PlaybackEvent.TYPE_COMPLETE:
                    callback.onCompleted(event.key, null);
                    break;
                case PlaybackEvent.TYPE_ERROR:
                    callback.onError(event.key, event.error, null);
                    break;
                case PlaybackEvent.TYPE_CANCEL:
                    callback.onCancelled(event.key, null);
                    break;
            }
        }
    }

    /**
     * Sets events to be replayed.
     */
    public void setEvents(@NonNull List<PlaybackEvent> events) {
        this.events = events;
    }

}
