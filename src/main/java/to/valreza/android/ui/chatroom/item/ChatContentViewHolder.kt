/*
 * Base RecyclerView holder for chat items that carries the item's coroutine scope and shared date
 * formatters. It gives subclasses two helpers to call while binding. One is a countdown that
 * rewrites a TextView until an Instant passes and then runs a callback. The other sets the item's
 * top margin and fills or hides the timestamp row.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.valrezaLaunch

abstract class ChatContentViewHolder(val itemScope: CoroutineScope, itemView: View) : RecyclerView.ViewHolder(itemView) {
	val timeFormatter = DateUtils.getInstance().getFullDateFormatter()
	val dateTimeFormatter = DateUtils.getTimeFormatter()

	/**
	 * Polls every 100 ms inside itemScope. The loop ends when expiry passes or the scope is
	 * cancelled, and onExpired runs only on expiry, at once if expiresOn is already past.
	 */
	fun launchValidTimeUpdate(target: TextView, expiresOn: Instant, onExpired: () -> Unit) {
		itemScope.valrezaLaunch {
			while (true) {
				val timeToExpire = expiresOn.getEpochSecond() - Instant.now().epochSecond
				if (timeToExpire <= 0) {
					break
				}
				// E.g. 90061 s left gives 1 day and 3661 s, shown as the plural day text followed
				// by 01:01:01.
				val days = (timeToExpire / 86400L).toInt()
				val secondsInDay = timeToExpire % 86400L

				val timeToExpireString = (if (days > 0) itemView.resources.getQuantityString(
						R.plurals.text_left_days,
						days, days) + " " else "") +
						"${String.format("%02d:%02d:%02d", secondsInDay / 3600L,
								secondsInDay % 3600L / 60L, secondsInDay % 60L )}"
				// Skips setText when nothing changed, which is most 100 ms ticks.
				if (target.getText().toString() != timeToExpireString) {
					target.text = timeToExpireString
				}
				delay(100L)
			}
			onExpired()
		}
	}

	fun bindTimeStamp(timeStamp: String, hasTimeStamp: Boolean) {
		(itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
			// No top margin while the header layout is visible, the gapped margin otherwise;
			// reassigning layoutParams makes the new margin take effect.
			it.topMargin = if (itemView.findViewById<ConstraintLayout>(R.id.headerLayout)?.visibility == View.VISIBLE) {
				0
			}
			else {
				itemView.resources.getDimensionPixelSize(R.dimen.chat_item_gaped_top_margin)
			}
			itemView.layoutParams = it
		}

		itemView.findViewById<TextView>(R.id.timeStampText).text = timeStamp
		itemView.findViewById<LinearLayout>(R.id.timeStampLayout)?.visibility = if (!hasTimeStamp) {
			View.GONE
		} else {
			View.VISIBLE
		}
	}
}
