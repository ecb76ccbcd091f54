/*
 * Records where a violation report came from; the chat message id and text stay null unless a
 * message is being reported.
 */
package to.valreza.android.data.model

data class ReportViolationFrom(
  val section: ReportViolationSection,
  val chatMessageId: String? = null,
  val chatMessageText: String? = null
)
