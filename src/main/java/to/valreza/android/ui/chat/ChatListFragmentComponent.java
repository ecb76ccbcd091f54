/*
 * Entry point in the fragment component; the chat list base casts its component to this type and
 * calls inject on the fragment.
 */
package to.valreza.android.ui.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChatListFragment.class
)
@GeneratedEntryPoint
public interface ChatListFragmentComponent {
  void inject(ChatListFragment fragment);
}
