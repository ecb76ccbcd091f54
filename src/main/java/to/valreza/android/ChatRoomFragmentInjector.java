/*
 * Entry point installed in the fragment component: FragmentC implements it, and
 * injectChatRoomNavigationAnimFragment fills the injected members of a
 * ChatRoomNavigationAnimFragment.
 */
package to.valreza.android;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChatRoomNavigationAnimFragment.class
)
@GeneratedEntryPoint
public interface ChatRoomFragmentInjector {
  void injectChatRoomNavigationAnimFragment(ChatRoomNavigationAnimFragment arg);
}
