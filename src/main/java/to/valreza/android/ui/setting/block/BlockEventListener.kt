/*
 * Callbacks that the adapter passes to each row's view holder.
 */
package to.valreza.android.ui.setting.block

interface BlockEventListener {
    fun showMessage(msg: String)

    fun onBlockToggled(uid: String, isCeleb: Boolean?)
}
