/*
 * Stand-in for the transformation options of a newer LiTr than the one served (1.4.16; the newer
 * releases are refused). It keeps 1.4.16's fields, which its MediaTransformer reads, and adds the
 * two options the app sets: muted and fastStart. The served 1.4.16 engine does not read those two,
 * so a muted attachment keeps its audio and the moov atom stays where the muxer writes it.
 */
package com.linkedin.android.litr;

import com.linkedin.android.litr.filter.GlFilter;
import com.linkedin.android.litr.io.MediaRange;
import java.util.List;

public class TransformationOptions {
    public final int granularity;
    public final List<GlFilter> videoFilters;
    public final MediaRange sourceMediaRange;
    public final boolean muted;
    public final boolean fastStart;

    private TransformationOptions(Builder builder) {
        granularity = builder.granularity;
        videoFilters = builder.videoFilters;
        sourceMediaRange = builder.sourceMediaRange != null ? builder.sourceMediaRange : new MediaRange(0, Long.MAX_VALUE);
        muted = builder.muted;
        fastStart = builder.fastStart;
    }

    public static class Builder {
        private int granularity = 100;
        private List<GlFilter> videoFilters;
        private MediaRange sourceMediaRange;
        private boolean muted;
        private boolean fastStart;

        public Builder setGranularity(int granularity) { this.granularity = granularity; return this; }
        public Builder setVideoFilters(List<GlFilter> videoFilters) { this.videoFilters = videoFilters; return this; }
        public Builder setSourceMediaRange(MediaRange sourceMediaRange) { this.sourceMediaRange = sourceMediaRange; return this; }
        public Builder setMuted(boolean muted) { this.muted = muted; return this; }
        public Builder setFastStart(boolean fastStart) { this.fastStart = fastStart; return this; }

        public TransformationOptions build() { return new TransformationOptions(this); }
    }
}
