/*
 * Declares the injection method that SendMediaConfigHomeFragmentBase reaches by casting the object
 * from its t() to this interface.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import gq.c_2;

import sq.a_2;

@a_2(
        topLevelClass = SendMediaConfigHomeFragment.class
)
@uq.e_2
@eq.e_2(c_2.class)
public interface SendMediaConfigHomeFragmentComponent {
    void injectSendMediaConfigHomeFragment(SendMediaConfigHomeFragment sendMediaConfigHomeFragment);
}
