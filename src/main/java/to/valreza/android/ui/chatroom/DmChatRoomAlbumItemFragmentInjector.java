/*
 * Declares the entry point through which the fragment component injects a
 * DmChatRoomAlbumItemFragment, filling its injected members when the method is called with that
 * fragment.
 */
package to.valreza.android.ui.chatroom;

import components.FragmentComponentType;

import app.meta.ModuleInstallation;

import codegen.OriginatingClass;

import generated.GeneratedComponent;

@ModuleInstallation(
    FragmentComponentType.class
)
@OriginatingClass(
    topLevelClass = DmChatRoomAlbumItemFragment.class
)
@GeneratedComponent
public interface DmChatRoomAlbumItemFragmentInjector {
  void injectDmChatRoomAlbumItemFragment(DmChatRoomAlbumItemFragment fragment);
}
