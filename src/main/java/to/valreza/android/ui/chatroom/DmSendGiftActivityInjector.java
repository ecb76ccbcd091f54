/*
 * Declares the entry point through which the activity component injects a DmSendGiftActivity,
 * filling its injected members when the method is given that activity.
 */
package to.valreza.android.ui.chatroom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = DmSendGiftActivity.class
)
@GeneratedEntryPoint
public interface DmSendGiftActivityInjector {
  void injectDmSendGiftActivity(DmSendGiftActivity activity);
}
