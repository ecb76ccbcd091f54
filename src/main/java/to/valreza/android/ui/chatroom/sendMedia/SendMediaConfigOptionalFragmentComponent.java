/*
 * Declares the method SendMediaConfigOptionalFragmentBase.injectIfNeeded calls, after casting the
 * object from t() to this interface, to inject the fragment.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import gq.c_2;

import sq.a_2;

@a_2(
        topLevelClass = SendMediaConfigOptionalFragment.class
)
@uq.e_2
@eq.e_2(c_2.class)
public interface SendMediaConfigOptionalFragmentComponent {
    void injectSendMediaConfigOptionalFragment(SendMediaConfigOptionalFragment sendMediaConfigOptionalFragment);
}
