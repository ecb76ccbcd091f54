/*
 * Lists stage options, each paired with a lowercase string id.
 */
package to.valreza.android.model

enum class StageOption(
  val id: String
) {
  DEFAULT("default"),
  PREVIEW("preview")
}
