/*
 * Declares the entry point through which the fragment component injects a
 * DmChatRoomAlbumItemFragment, filling its injected members when the method is called with that
 * fragment.
 */
package to.valreza.android.ui.chatroom;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = DmChatRoomAlbumItemFragment.class
)
@GeneratedEntryPoint
public interface DmChatRoomAlbumItemFragmentInjector {
  void injectDmChatRoomAlbumItemFragment(DmChatRoomAlbumItemFragment fragment);
}
