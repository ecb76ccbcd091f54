/*
 * Names the app sections a report can come from, each with its string id.
 */
package to.valreza.android.data.model

enum class ReportViolationSection(val id: String) {
  DM("dm"), PROFILE("profile"), SIDEBAR("sidebar"), STORY("story")
}
