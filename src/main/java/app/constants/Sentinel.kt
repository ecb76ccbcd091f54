/*
 * Declares a memberless singleton whose only usable property is its single instance.
 */
package app.constants

object Sentinel
