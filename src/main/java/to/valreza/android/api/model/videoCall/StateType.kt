/*
 * Names the availability values by the lowercase text each one carries.
 */
package to.valreza.android.api.model.videoCall

enum class StateType(val id: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable");
}
