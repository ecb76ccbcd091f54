/*
 * Declares the entry point through which the fragment component injects a NoticeChatRoomFragment,
 * filling its injected members when the method is given that fragment.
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
    topLevelClass = NoticeChatRoomFragment.class
)
@GeneratedEntryPoint
public interface NoticeChatRoomFragmentInjector {
  void injectNoticeChatRoomFragment(NoticeChatRoomFragment fragment);
}
