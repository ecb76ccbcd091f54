/*
 * Display snapshot of a call: type, optional status and close reason, icon, title texts, gold,
 * celeb flag and profile URL.
 */
package to.valreza.android.ui.model.videoCalling

import android.graphics.drawable.Drawable
import to.valreza.android.api.model.videoCall.CallType

data class UICallState(
  val callType: CallType,
  val callingState: CallingState?,
  val closedReason: ClosedReason?,
  val leadingIcon: Drawable?,
  val title: String,
  val subTitle: String,
  val gold: String,
  val isCeleb: Boolean,
  val profileUrl: String? = null,
)
