/*
 * Tells whether a viewer is the owner of the live cast or a normal viewer.
 */
package to.valreza.android.ui.model.liveCast

enum class LiveCastViewerType {
	LiveOwner, Normal
}
