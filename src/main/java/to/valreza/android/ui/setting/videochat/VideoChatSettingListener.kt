/*
 * Callbacks for color changes, closing, confirming and cancelling on the video chat setting
 * screen.
 */
package to.valreza.android.ui.setting.videochat

interface VideoChatSettingListener {

    fun onTextColorChanged(value: Int)
    fun onBackgroundColorChanged(value: Int)
    fun close()
    fun onConfirm()
    fun onCancel()

}
