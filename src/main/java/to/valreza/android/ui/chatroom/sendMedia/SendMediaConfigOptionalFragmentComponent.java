/*
 * Declares the method SendMediaConfigOptionalFragmentBase.injectIfNeeded calls, after casting the
 * object from t() to this interface, to inject the fragment.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SendMediaConfigOptionalFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface SendMediaConfigOptionalFragmentComponent {
    void injectSendMediaConfigOptionalFragment(SendMediaConfigOptionalFragment sendMediaConfigOptionalFragment);
}
