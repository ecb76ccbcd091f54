/*
 * Suspending block that shows the error's message in a dialog through the menu's tnkNavi, passing
 * a callback that does nothing; the scope argument is unused.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkError
import kotlinx.coroutines.CoroutineScope

internal class MyMenuErrorDialog(val menu: TnkAdMyMenu, val error: TnkError) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        menu.tnkNavi!!.showDialog(menu.requireContext(), error.message, EmptyDialogCallback)
    }

    private object EmptyDialogCallback : ()->Unit {
        override operator fun invoke() {}
    }
}
