/*
 * Declares the single injection method that SendMediaConfigActivityBase calls after casting the
 * object from t() to this interface.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import gq.a_2;

@sq.a_2(
        topLevelClass = SendMediaConfigActivity.class
)
@uq.e_2
@eq.e_2(
        a_2.class
)
public interface SendMediaConfigActivityComponent {
    void injectSendMediaConfigActivity(SendMediaConfigActivity sendMediaConfigActivity);
}
