/*
 * Suspending block that shows the error's message in a dialog through the list's context navi on
 * mContext, passing a callback that does nothing; the scope is unused.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkError
import kotlinx.coroutines.CoroutineScope

internal class EmbedListErrorDialog(val list: TnkEmbedNewList, val error: TnkError) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        list.tnkContext.navi.showDialog(list.mContext, error.message, EmptyDialogCallback)
    }

    private object EmptyDialogCallback : ()->Unit {
        override operator fun invoke() {}
    }
}
