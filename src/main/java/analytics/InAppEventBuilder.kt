/*
 * One of the three helpers InAppEventTracker's companion creates once and shares; the tracker
 * sends events itself, so nothing is read from it.
 */
package analytics

class InAppEventBuilder
