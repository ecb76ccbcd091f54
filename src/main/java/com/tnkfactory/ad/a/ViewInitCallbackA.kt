/*
 * Wraps an AdListViewImpl as a no-argument callback that runs its viewInit.
 */
package com.tnkfactory.ad.a

import com.tnkfactory.ad.AdListViewImpl

class ViewInitCallbackA(val listView: AdListViewImpl) : () -> Unit {
    override fun invoke() {
        listView.viewInit()
    }
}
