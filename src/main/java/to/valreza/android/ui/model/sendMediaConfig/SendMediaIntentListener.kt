package to.valreza.android.ui.model.sendMediaConfig

/**
 * Click callbacks for the screen's close and back buttons.
 */
interface SendMediaIntentListener {
    fun onCloseClick()
    fun onBackButtonClick()
}
