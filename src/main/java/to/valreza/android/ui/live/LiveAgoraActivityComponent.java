/*
 * Hilt entry point on the activity component that LiveAgoraActivityBase.inject casts to in order
 * to inject a LiveAgoraActivity.
 */
package to.valreza.android.ui.live;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LiveAgoraActivity.class)
@GeneratedEntryPoint
public interface LiveAgoraActivityComponent {
    void inject(LiveAgoraActivity liveAgoraActivity);
}
