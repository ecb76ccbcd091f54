/*
 * Maps the state text of a call session to typed states.
 */
package to.valreza.android.api.model.videoCall

enum class State(val id: String) {
    CREATED("created"),
    CALLING("calling"),
    ACCEPTED("accepted"),
    CONNECTED("connected"),
    CLOSED("closed");

    companion object {
        /**
         * Case-sensitive match; unknown ids return null.
         */
        fun of(id: String): State? {
            return entries.find { it.id == id }
        }
    }
}
