/*
 * Turns a RouletteConfig.Valid into the matching roulette event and passes it to the shared
 * AnalyticsTracker instance. Every method copies the config's id, uid and title into the event. So
 * every event carries the same roulette_id, celeb_id and roulette_name keys for one roulette. Each
 * call builds a new event object and logs it right away, so no state is kept between calls.
 */
package app.analytics.roulette

import analytics.AnalyticsTracker
import to.valreza.android.data.model.roulette.RouletteConfig

object RouletteAnalytics {
    /**
     * The uid of the config is sent as the celeb_id property.
     */
    fun logClickBrinoVikRouletteBanner(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickBrinoVikRouletteBannerEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
            ),
        )
    }

    /**
     * Logged with the same three properties as the banner click.
     */
    fun logClickRouletteCreatorProfile(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickRouletteCreatorProfileEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
            ),
        )
    }

    /**
     * Logged with the same three properties as the banner click.
     */
    fun logClickRouletteHeartCharge(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickRouletteHeartChargeEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
            ),
        )
    }

    /**
     * Play also sends config.price, which becomes heart_amount. For example, a price of 30 is
     * logged as heart_amount = 30.
     */
    fun logClickRoulettePlay(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickRoulettePlayEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
                roulettePrice = config.price,
            ),
        )
    }

    /**
     * Sends price just like the first play, so the two events differ only in their event name.
     */
    fun logClickRoulettePlayAgain(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickRoulettePlayAgainEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
                roulettePrice = config.price,
            ),
        )
    }

    /**
     * Carries no price, only id, owner and title.
     */
    fun logClickRouletteRewardDetail(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickRouletteRewardDetailEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
            ),
        )
    }

    /**
     * Carries no price, only id, owner and title.
     */
    fun logClickRouletteShare(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickRouletteShareEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
            ),
        )
    }

    /**
     * Carries no price, only id, owner and title.
     */
    fun logClickRouletteSkip(config: RouletteConfig.Valid) {
        AnalyticsTracker.getInstance().logEvent(
            ClickRouletteSkipEvent(
                rouletteId = config.id,
                rouletteOwnerUid = config.uid,
                rouletteTitle = config.title,
            ),
        )
    }
}
