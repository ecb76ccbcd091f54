/*
 * Lists the reportable violation kinds with their string ids; Hateful carries the id "slander"
 * rather than its own name.
 */
package to.valreza.android.data.model

enum class ReportViolationType(val id: String) {
  LEWDNESS("lewdness"),
  IMPOSTURE("imposture"),
  Hateful("slander")
}
