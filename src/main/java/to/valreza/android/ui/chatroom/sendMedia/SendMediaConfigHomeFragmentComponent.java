/*
 * Declares the injection method that SendMediaConfigHomeFragmentBase reaches by casting the object
 * from its t() to this interface.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SendMediaConfigHomeFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface SendMediaConfigHomeFragmentComponent {
    void injectSendMediaConfigHomeFragment(SendMediaConfigHomeFragment sendMediaConfigHomeFragment);
}
