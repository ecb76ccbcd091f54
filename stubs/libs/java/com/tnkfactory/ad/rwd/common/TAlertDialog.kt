/*
 * Stand-in for the TNK offerwall SDK's confirm dialog: a message with OK and Cancel buttons, each
 * running its callback.
 */
package com.tnkfactory.ad.rwd.common

import android.app.AlertDialog
import android.content.Context

class TAlertDialog(val context: Context) {
    private var message: String? = null
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setOnConfirm(block: () -> Unit) {
        onConfirm = block
    }

    fun setOnCancel(block: () -> Unit) {
        onCancel = block
    }

    fun show() {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }
}
