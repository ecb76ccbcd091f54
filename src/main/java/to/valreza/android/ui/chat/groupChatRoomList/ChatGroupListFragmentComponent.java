/*
 * Declares the injector for ChatGroupListFragment, installed in the fragment component.
 * ChatGroupListFragmentBase calls it at most once, when the fragment attaches.
 */
package to.valreza.android.ui.chat.groupChatRoomList;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChatGroupListFragment.class
)
@GeneratedEntryPoint
public interface ChatGroupListFragmentComponent {
  void inject(ChatGroupListFragment fragment);
}
