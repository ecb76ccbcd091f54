/*
 * Declares the single injection method that SendMediaConfigActivityBase calls after casting the
 * object from t() to this interface.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = SendMediaConfigActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(
        ActivityComponent.class
)
public interface SendMediaConfigActivityComponent {
    void injectSendMediaConfigActivity(SendMediaConfigActivity sendMediaConfigActivity);
}
