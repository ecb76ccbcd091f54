/*
 * Unlocking a paid post from its page: a fan opens a creator's paid post they have not
 * bought through the app's post intent; the post shows its buy prompt (none of the other locked
 * states) and its unlock button opens the purchase sheet. A free post of a creator whose contents
 * need the adult check asks the fan, not certified, for it; certified, the fan sees it unlocked.
 * A post sold for hearts and in the creator's plan offers the choice of both: the sheet
 * names the plan; the fan picks hearts, confirms, and the backend takes the hearts and records the
 * purchase. The locked page shows the plan's price formatted, and a subscriber of a cheaper plan
 * stays locked out of the plan's post while the plan's own subscriber reads it.
 */
package to.valreza.android.post

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.ui.feed.PostPurchaseConfirmDialogFragment
import to.valreza.android.ui.feed.PostPurchaseMethodSelectDialogFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PostDetailUnlockTest {
    @Test
    fun unlockButtonOfALockedPostOpensThePurchaseSheet() {
        val creator = PostScreens.user("unlock-creator", creator = true)
        val fan = PostScreens.user("unlock-fan")
        val post = PostScreens.post(creator, "Pay to see this").apply { isFree = false; price = 30 }
        PostScreens.signIn(fan)
        val page = PostScreens.openPost(post.id)

        val row = awaitMain { PostScreens.detailRow(page, post.content)?.takeIf { it.findViewById<View>(R.id.unlockAuthenticButtonText).isShown } }
        // Only the buy prompt of the locked states shows: no adult certification, membership notice or spinner.
        for (id in listOf(R.id.adultCertButton, R.id.notAuthenticMembershipDesc, R.id.loading)) {
            assertFalse(row.resources.getResourceEntryName(id) + " shows", row.findViewById<View>(id).isShown)
        }
        row.findViewById<View>(R.id.unlockAuthenticButton).performClick()
        awaitMain { PostScreens.fragments(page).filterIsInstance<PostPurchaseConfirmDialogFragment>().firstOrNull()?.view }

        val adultCreator = PostScreens.user("unlock-adult", creator = true).apply { sexualCeleb = true }
        val adultPost = PostScreens.post(adultCreator, "Adults only")
        val asked = PostScreens.openPost(adultPost.id)
        awaitMain { PostScreens.detailRow(asked, "Adults only")?.takeIf { it.findViewById<View>(R.id.adultCertButton).isShown } }
        fan.adultCertified = true
        val open = awaitMain { PostScreens.detailRow(PostScreens.openPost(adultPost.id), "Adults only") }
        assertFalse("the post is locked", open.findViewById<View>(R.id.notAccessibleLayout).isShown)

        PostScreens.signIn(creator)
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Gold fans", 5.0,
                MembershipPlanStateCode.ENABLED, "Letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        val both = PostScreens.post(creator, "Hearts or the plan").apply { isFree = false; price = 30; lowerLimitMembershipId = plan.id }
        fan.hearts = 100
        PostScreens.signIn(fan)
        val second = PostScreens.openPost(both.id)
        // The unlock button and the price badge show the plan's price as the app writes prices.
        val price = PostScreens.app.getString(R.string.format_dollar_price_symbol, "5")
        awaitMain { PostScreens.detailRow(second, both.content)?.takeIf { row -> listOf(R.id.unlockAuthenticButtonText, R.id.subscriptionPriceLabel).all { row.findViewById<TextView>(it).text.toString() == price } } }
        awaitMain { PostScreens.detailRow(second, both.content)?.findViewById<View>(R.id.unlockAuthenticButton)?.takeIf { it.isShown } }.performClick()
        val choice = awaitMain { PostScreens.fragments(second).filterIsInstance<PostPurchaseMethodSelectDialogFragment>().firstOrNull()?.view }
        assertEquals("Gold fans", choice.findViewById<TextView>(R.id.membershipPlanTitle).text.toString())
        Reach.tap(choice.findViewById(R.id.paymentMethodLayout))
        Reach.tap(choice.findViewById(R.id.confirmButton))
        awaitMain { both.buyers.contains(fan.uid).takeIf { it } }
        assertEquals(70, fan.hearts)

        // A plan post opens to a plan at least as dear as the one it names: a $2 subscriber stays locked out, a $5 one reads it.
        PostScreens.signIn(creator)
        val cheap = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Fans", 2.0,
                MembershipPlanStateCode.ENABLED, "Hello", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        val gold = PostScreens.post(creator, "Gold fans only").apply { isFree = false; lowerLimitMembershipId = plan.id }
        val low = PostScreens.user("unlock-low").also { PostScreens.store.subscribe(it.uid, cheap.id, 30) }
        val high = PostScreens.user("unlock-high").also { PostScreens.store.subscribe(it.uid, plan.id, 30) }
        PostScreens.signIn(low)
        val locked = PostScreens.openPost(gold.id)
        awaitMain { PostScreens.detailRow(locked, gold.content)?.takeIf { it.findViewById<View>(R.id.notAccessibleLayout).isShown } }
        PostScreens.signIn(high)
        val read = awaitMain { PostScreens.detailRow(PostScreens.openPost(gold.id), gold.content) }
        assertFalse("the plan's subscriber is locked out", read.findViewById<View>(R.id.notAccessibleLayout).isShown)
    }
}
