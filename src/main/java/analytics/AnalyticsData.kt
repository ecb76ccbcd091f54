/*
 * Base of the classes that hold what happened on a screen (the profile, post or room involved)
 * until it is turned into the Mixpanel event that AnalyticsTracker sends. Each subclass declares
 * its own conversion, typed to its own event.
 */
package analytics

abstract class AnalyticsData
