/*
 * Shows a popup menu built from a list of items and hands back the user's choice as a suspendable
 * result. Building the menu sets its theme and fills it with items. It also wires click and
 * dismiss listeners that both complete one shared deferred, and registers with the lifecycle so
 * the popup is dismissed when the owner is destroyed. Callers invoke show() on the main thread and
 * then awaitSelection(), which gives the clicked item, or null if the menu closed without a
 * choice.
 */
package to.valreza.android.utils

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CompletableDeferred
import to.valreza.android.R

open class ValrezaPopupMenu<T : MenuItemInfo>(
  context: Context,
  private val lifecycleOwner: LifecycleOwner,
  private val items: List<T>,
  anchor: View,
  gravity: Int? = null,
  @StyleRes private val popupStyleAttr: Int = R.style.DefaultPopupMenuStyle,
  val onDismiss: (() -> Unit)? = null,
) : DefaultLifecycleObserver {
  /**
   * Completed once per menu: with the clicked item, or with null on dismissal.
   */
  private val selection = CompletableDeferred<T?>()
  private val popupMenu = PopupMenu(
    ContextThemeWrapper(context, popupStyleAttr),
    anchor,
    gravity ?: GravityCompat.END,
  ).apply {
    items.forEachIndexed { index, item ->
      val title = item.title
      val spannableTitle = SpannableString(title).apply {
        // The span runs from 0 to title.length, so the item's color covers the whole title.
        setSpan(
          ForegroundColorSpan(context.getColor(item.textColor)),
          0,
          title.length,
          0,
        )
      }
      // The menu item id is the index into items, used to look the item up on click.
      menu.add(item.groupId, index, index, spannableTitle).apply {
        item.icon?.let { setIcon(it) }
        item.iconColor?.let {
          iconTintList = ContextCompat.getColorStateList(context, it)
        }
      }
    }
    setOnMenuItemClickListener { menuItem ->
      selection.complete(items[menuItem.itemId])
      return@setOnMenuItemClickListener true
    }
    setOnDismissListener {
      // Null is stored only when no click has already completed the selection.
      if (selection.isCompleted.not()) {
        selection.complete(null)
      }
      onDismiss?.invoke()
      lifecycleOwner.lifecycle.removeObserver(this@ValrezaPopupMenu)
    }
    MenuCompat.setGroupDividerEnabled(menu, true)
    setForceShowIcon(true)
    lifecycleOwner.lifecycle.addObserver(this@ValrezaPopupMenu)
  }

  /**
   * Suspends until a click or a dismissal completes the selection.
   */
  suspend fun awaitSelection() = selection.await()

  @MainThread
  fun show() = popupMenu.show()

  override fun onDestroy(owner: LifecycleOwner) {
    super<DefaultLifecycleObserver>.onDestroy(owner)
    // Dismissing here triggers the dismiss listener, so a coroutine waiting in awaitSelection
    // resumes with null.
    popupMenu.dismiss()
  }

  companion object {
    const val TAG = "PopupMenu"
  }
}
