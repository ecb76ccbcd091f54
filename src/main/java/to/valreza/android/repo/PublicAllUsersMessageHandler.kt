/*
 * Channel callback for all-users messages. It drops nulls and launches one emitter coroutine per
 * message in a new IO scope, so the callback returns without waiting for the emit.
 */
package to.valreza.android.repo

import kotlinx.coroutines.Dispatchers

import to.valreza.android.model.PublicAllUsersAblyMessage
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch

internal class PublicAllUsersMessageHandler(
    private val repository: AblyRepository,
) : ((PublicAllUsersAblyMessage?) -> Unit) {
    override fun invoke(message: PublicAllUsersAblyMessage?) {
        if (message != null) {
            createScope(Dispatchers.IO).valrezaLaunch(
                block = PublicAllUsersMessageEmitter(repository, message),
            )
        }
    }
}
