/*
 * Keeps one TimestampAdjuster per integer data type in a SparseArray, creating it on first request so
 * repeated calls return the same instance until clear discards all of them.
 */
package androidx.media3.exoplayer.hls;

import android.util.SparseArray;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.UnstableApi;

@UnstableApi
public final class HlsDataTrackerPool {
   public final SparseArray<TimestampAdjuster> trackers = new SparseArray<>();

   public TimestampAdjuster getOrCreateTracker(int dataType) {
      TimestampAdjuster tracker = this.trackers.get(dataType);
      if (tracker == null) {
         tracker = new TimestampAdjuster(TimestampAdjuster.MODE_SHARED);
         this.trackers.put(dataType, tracker);
      }
      return tracker;
   }

   public void clear() {
      this.trackers.clear();
   }
}
