/*
 * Known action type ids, with a lookup that returns null for any unrecognised id.
 */
package to.valreza.android.data.model.action

enum class EventActionType(val id: String) {
  OUTLINK("outlink"),
  INLINK("inlink");

  companion object {
    fun of(id: String): EventActionType? = values().firstOrNull { it.id == id }
  }
}
