/*
 * Lists three load states, LOADING, SUCCESS and FAILED, with no data attached.
 */
package to.valreza.android.model

enum class LoadStatus {
  LOADING,
  SUCCESS,
  FAILED
}
