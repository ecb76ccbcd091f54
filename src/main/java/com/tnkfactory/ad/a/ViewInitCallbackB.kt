/*
 * Adapts an AdListViewImpl into a no-argument callback that calls viewInit on it.
 */
package com.tnkfactory.ad.a

import com.tnkfactory.ad.AdListViewImpl

class ViewInitCallbackB(val listView: AdListViewImpl) : () -> Unit {
    override fun invoke() {
        listView.viewInit()
    }
}
