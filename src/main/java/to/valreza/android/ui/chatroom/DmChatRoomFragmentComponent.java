/*
 * Entry point DmChatRoomFragmentBase uses to inject a DmChatRoomFragment's members.
 */
package to.valreza.android.ui.chatroom;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DmChatRoomFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DmChatRoomFragmentComponent {
  void injectFragment(DmChatRoomFragment fragment);
}
