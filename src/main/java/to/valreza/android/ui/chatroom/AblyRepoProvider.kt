/*
 * A callable that returns AblyRepository.getInstance() each time it is invoked.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.repo.AblyRepository

internal object AblyRepoProvider : () -> AblyRepository by {
    AblyRepository.getInstance()
}
