/*
 * Stand-in for the Agora constants the app uses (values as in Agora's SDK).
 */
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;
    public static final int VIDEO_MIRROR_MODE_AUTO = 0;
    public static final int VIDEO_MIRROR_MODE_ENABLED = 1;
    public static final int VIDEO_MIRROR_MODE_DISABLED = 2;
    /**
     * Negative here, as calls return them; Agora's own constants for these three are 2, 3 and 17.
     */
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_READY = -3;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    public static final int ERR_TOKEN_EXPIRED = 109;
    public static final int ERR_INVALID_TOKEN = 110;
}
