/*
 * Declares the injector for ChatGroupListFragment, installed in the fragment component.
 * ChatGroupListFragmentBase calls it at most once, when the fragment attaches.
 */
package to.valreza.android.ui.chat.groupChatRoomList;

import app.meta.ModuleInstallation;

import component.FragmentComponentType;

import origin.OriginatingClass;

import generated.GeneratedComponent;

@ModuleInstallation(FragmentComponentType.class)
@OriginatingClass(
    topLevelClass = ChatGroupListFragment.class
)
@GeneratedComponent
public interface ChatGroupListFragmentComponent {
  void inject(ChatGroupListFragment param0);
}
