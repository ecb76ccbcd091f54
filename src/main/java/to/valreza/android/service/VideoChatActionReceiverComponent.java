/*
 * Entry point through which VideoChatActionReceiverBase asks the receiver component to fill the
 * injected fields of a VideoChatActionReceiver.
 */
package to.valreza.android.service;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = VideoChatActionReceiver.class
)
@app.meta.ModuleInstallation(
    value = receivers.ReceiverComponentType.class
)
@hilt.GeneratedEntryPoint
public interface VideoChatActionReceiverComponent {
  void inject(VideoChatActionReceiver videoChatActionReceiver);
}
