/*
 * The feed's names for the follow-recommendation tracker: a follow tapped on a recommended
 * creator, in the following tab's or the subscription tab's list, is the same Mixpanel
 * follow-recommendation event that app.event2.FollowRecommendationTracker builds.
 */
package recommendation.follow

import app.event2.FollowRecommendationTracker

typealias FollowRecommendationAction = FollowRecommendationTracker

typealias SubscribeFollowRecommendationAction = FollowRecommendationTracker
