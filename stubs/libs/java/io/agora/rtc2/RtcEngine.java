/*
 * Stand-in for Agora's RtcEngine (io.agora:agora-rtc-sdk is not served by Maven Central). It keeps
 * the calls' state (channel, local uid, mute and preview flags, extension properties) but sends and
 * receives no media: joinChannel reports success to the event handler on the main thread with the
 * uid asked for (or a generated one for 0), and leaveChannel reports onLeaveChannel. Only the
 * members the app calls are here; the int results follow Agora's convention, 0 for success and a
 * negative code for an error.
 */
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RtcEngine {
    private static RtcEngine instance;
    /**
     * Agora's SDK picks the uid itself when 0 is asked for; here joins count up from 1000, shared
     * by every engine.
     */
    private static final AtomicInteger nextUid = new AtomicInteger(1000);

    private final Context context;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Boolean> extensions = new HashMap<>();
    private final Map<String, String> extensionProperties = new HashMap<>();
    private String channelId;
    private int localUid;
    private boolean previewing;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean localVideoEnabled = true;
    private boolean remoteAudioMuted;
    private boolean remoteVideoMuted;
    private boolean speakerphone;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private VideoEncoderConfiguration encoderConfiguration;
    private BeautyOptions beautyOptions;
    private boolean beautyEnabled;

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * The appId is ignored, so any value works; Agora's engine needs a valid one to start.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        instance = new RtcEngine(context.getApplicationContext(), handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    /**
     * The canvas view is never drawn into, as no video is captured or received, unlike Agora,
     * which renders into it.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        return canvas == null ? Constants.ERR_INVALID_ARGUMENT : 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? Constants.ERR_INVALID_ARGUMENT : 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        return previewing || channelId != null ? 0 : Constants.ERR_NOT_READY;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    public int enableExtension(String provider, String extension, boolean enable) {
        extensions.put(provider + "/" + extension, enable);
        return 0;
    }

    public int setExtensionProperty(String provider, String extension, String key, String value) {
        if (key == null || key.isEmpty() || value == null) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        extensionProperties.put(provider + "/" + extension + "/" + key, value);
        return 0;
    }

    /**
     * No frame is ever captured, so the snapshot is reported as failed (Agora's -1) to the
     * handler's onSnapshotTaken with the file path asked for.
     */
    public int takeSnapshot(int uid, String filePath) {
        if (channelId == null) {
            return Constants.ERR_NOT_READY;
        }
        main.post(() -> handler.onSnapshotTaken(uid, filePath, 0, 0, -1));
        return 0;
    }

    /**
     * The token is never checked, unlike Agora, where an invalid one fails the join; the callback
     * runs on the main thread, while Agora calls back on its own thread.
     */
    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        if (channelId == null || channelId.isEmpty()) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        if (this.channelId != null) {
            return Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        this.channelId = channelId;
        this.localUid = uid != 0 ? uid : nextUid.getAndIncrement();
        final int joined = this.localUid;
        main.post(() -> handler.onJoinChannelSuccess(channelId, joined, 0));
        return 0;
    }

    public int renewToken(String token) {
        return token == null || token.isEmpty() ? Constants.ERR_INVALID_ARGUMENT : 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int leaveChannel() {
        if (channelId == null) {
            return 0;
        }
        channelId = null;
        main.post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }
}
