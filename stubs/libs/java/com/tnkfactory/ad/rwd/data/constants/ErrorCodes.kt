/*
 * Stand-in for the TNK offerwall SDK's error codes: turns a server return code into a message.
 */
package com.tnkfactory.ad.rwd.data.constants

object ErrorCodes {
    @JvmStatic
    fun getErrorMessage(code: Int): String = "offerwall error $code"
}
