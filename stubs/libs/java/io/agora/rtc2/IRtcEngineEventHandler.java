/*
 * Stand-in for Agora's engine event callbacks: every callback is a no-op the app overrides, and the
 * stats holders carry the public fields the app reads.
 */
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onError(int err) {}
    public void onRemoteVideoStats(RemoteVideoStats stats) {}
    public void onRemoteAudioStats(RemoteAudioStats stats) {}
    public void onSnapshotTaken(int uid, String filePath, int width, int height, int errCode) {}

    /**
     * Agora's RtcStats carries many more counters; only these two exist here, and this engine's
     * onLeaveChannel passes them as 0.
     */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int width;
        public int height;
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int frameLossRate;
        public int packetLossRate;
        public int totalFrozenTime;
        public int frozenRate;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
    }
}
