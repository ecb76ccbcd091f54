/*
 * Declares an open class without members that other classes can extend.
 */
package to.valreza.android.model

open class ValrezaAblyMessage {

}
