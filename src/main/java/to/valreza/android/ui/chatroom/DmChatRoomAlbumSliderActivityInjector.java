/*
 * Declares the entry point through which the activity component injects a
 * DmChatRoomAlbumSliderActivity, filling its injected members when the method is given that
 * activity.
 */
package to.valreza.android.ui.chatroom;

import app.meta.ModuleInstallation;
import components.ActivityComponentType;

import codegen.OriginatingClass;

import generated.GeneratedComponent;

@ModuleInstallation(
    ActivityComponentType.class
)
@OriginatingClass(
    topLevelClass = DmChatRoomAlbumSliderActivity.class
)
@GeneratedComponent
public interface DmChatRoomAlbumSliderActivityInjector {
  void injectDmChatRoomAlbumSliderActivity(DmChatRoomAlbumSliderActivity activity);
}
