/*
 * Exposes ItemChatContentErrorBinding.inflate as a singleton function value, so it can be passed
 * wherever a three-argument inflater lambda is expected.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemChatContentErrorBinding

/** Inflates the error content binding of a chat item. */
internal object ChatItemBinder38 :
  (LayoutInflater, ViewGroup?, Boolean) -> ItemChatContentErrorBinding {
  /**
   * All three arguments go unchanged to the generated inflate method.
   */
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): ItemChatContentErrorBinding = ItemChatContentErrorBinding.inflate(inflater, parent, attachToParent)
}
