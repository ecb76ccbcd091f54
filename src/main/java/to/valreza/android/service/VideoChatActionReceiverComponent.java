/*
 * Entry point through which VideoChatActionReceiverBase asks the receiver component to fill the
 * injected fields of a VideoChatActionReceiver.
 */
package to.valreza.android.service;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VideoChatActionReceiver.class
)
@dagger.hilt.InstallIn(
    value = dagger.hilt.components.SingletonComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface VideoChatActionReceiverComponent {
  void inject(VideoChatActionReceiver videoChatActionReceiver);
}
