/*
 * Plain Exception subtype that carries only a caller-supplied message.
 */
package to.valreza.android.model

class AgoraNotAllowed(message: String) : Exception(message)
