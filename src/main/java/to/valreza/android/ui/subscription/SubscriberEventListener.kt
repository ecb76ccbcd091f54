/*
 * Marker interface handed to subscriber rows; it declares no callbacks.
 */
package to.valreza.android.ui.subscription

interface SubscriberEventListener
