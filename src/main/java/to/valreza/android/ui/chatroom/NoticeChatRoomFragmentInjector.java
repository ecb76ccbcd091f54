/*
 * Declares the entry point through which the fragment component injects a NoticeChatRoomFragment,
 * filling its injected members when the method is given that fragment.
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
    topLevelClass = NoticeChatRoomFragment.class
)
@GeneratedComponent
public interface NoticeChatRoomFragmentInjector {
  void injectNoticeChatRoomFragment(NoticeChatRoomFragment fragment);
}
