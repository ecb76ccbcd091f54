/*
 * Hilt entry point on the activity component that LiveAgoraActivityBase.inject casts to in order
 * to inject a LiveAgoraActivity.
 */
package to.valreza.android.ui.live;

import codegen.OriginatingElement;

import components.ActivityComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LiveAgoraActivity.class)
@GeneratedEntryPoint
public interface LiveAgoraActivityComponent {
    void inject(LiveAgoraActivity liveAgoraActivity);
}
