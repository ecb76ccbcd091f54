/*
 * Keeps one DataTracker per integer data type in a SparseArray, creating it on first request so
 * repeated calls return the same instance until clear discards all of them.
 */
package androidx.media3.exoplayer.hls;

import android.util.SparseArray;

import util.DataTracker;
import util.ApiMarker;

@ApiMarker
public final class HlsDataTrackerPool {
   public final SparseArray<DataTracker> trackers = new SparseArray<>();

   public DataTracker getOrCreateTracker(int dataType) {
      DataTracker tracker = this.trackers.get(dataType);
      if (tracker == null) {
         tracker = new DataTracker(9223372036854775806L);
         this.trackers.put(dataType, tracker);
      }
      return tracker;
   }

   public void clear() {
      this.trackers.clear();
   }
}
