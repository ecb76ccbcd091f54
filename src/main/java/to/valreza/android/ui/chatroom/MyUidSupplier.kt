/*
 * Reads ValrezaRepository's current uid on every call and throws NullPointerException when it is
 * null.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.repo.ValrezaRepository

internal class MyUidSupplier : () -> String {

    companion object {
        val instance = MyUidSupplier()
    }

    override fun invoke(): String {
        return ValrezaRepository.getInstance().currentUid!!
    }
}
