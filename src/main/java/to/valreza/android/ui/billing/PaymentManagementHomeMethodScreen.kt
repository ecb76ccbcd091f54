/*
 * Draws the payment-method section of a payment management screen as a stateless composable: the
 * caller supplies a loading flag, a PaymentMethod and three click callbacks, and the composable
 * only renders and forwards clicks without changing any state itself. While loading it shows a
 * spinner. Otherwise it pulls the card out of one of four provider variants and shows either a
 * dashed add placeholder, when there is no card, or a filled card face with remove and change
 * buttons. A divider and an informational note follow in every state, and three previews cover the
 * loading, card and no-card branches.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.stripe.android.model.CardBrand
import to.valreza.android.R
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PaymentMethodCard
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.OutlinedLightButton
import to.valreza.android.ui.component.btns.OutlinedWhiteButton
import to.valreza.android.ui.compose.theme.Indigo
import to.valreza.android.ui.compose.theme.PaleGray
import to.valreza.android.ui.compose.theme.Silver
import to.valreza.android.ui.compose.theme.White

/**
 * Chooses one of three layouts from isLoading and paymentMethod, and wires each interactive
 * element to exactly one callback: the placeholder to register, the card's remove button to
 * delete, and the button below the card to replace. The caller owns all state, so after a callback
 * it must pass new arguments to move the screen to a different branch.
 */
@Composable
fun PaymentManagementHomeMethodScreen(
    isLoading: Boolean,
    paymentMethod: PaymentMethod,
    onRegisterCardButtonClicked: () -> Unit,
    onDeleteCardButtonClicked: () -> Unit,
    onReplaceCardButtonClicked: () -> Unit
) {
    // Stacks the state-dependent area, the divider and the footer note from top to bottom.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // defaultMinSize comes before padding, so the 245 dp minimum includes the 40 dp top and
        // bottom padding and leaves at least 165 dp for content. The 42 dp spinner therefore sits
        // in a 245 dp box. The 168 dp placeholder gives 168 + 80 = 248 dp, and a card gives more
        // because the change button sits below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 245.dp)
                .padding(
                    vertical = 40.dp
                )
        ) {
            // Loading takes precedence: the spinner appears whatever paymentMethod holds, so the
            // card or placeholder is not shown until the caller clears the flag.
            when (isLoading) {
                true -> {
                    // Centred in the fixed-minimum box, so the section keeps its height while
                    // loading.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(42.dp)
                            .align(Alignment.Center),
                        color = Silver,
                        strokeWidth = 2.dp
                    )
                }

                false -> {
                    // Maps each provider variant that carries a card to that card. Any other
                    // variant, such as the NotRegistered value used in the previews, yields null
                    // and falls into the add-card branch. Because the null branch handles that
                    // case, the card is smart-cast to non-null in the else branch below.
                    when (val card = when (paymentMethod) {
                        is PaymentMethod.Stripe -> paymentMethod.card
                        is PaymentMethod.Iamport -> paymentMethod.card
                        is PaymentMethod.Hecto -> paymentMethod.card
                        is PaymentMethod.Payple -> paymentMethod.card
                        else -> null
                    }) {
                        // The 296 by 168 dp placeholder matches the card face in the other branch,
                        // so the layout keeps the same footprint when a card is added or removed.
                        // The whole area is one click target that calls
                        // onRegisterCardButtonClicked.
                        null -> Box(
                            modifier = Modifier
                                .width(296.dp)
                                .height(168.dp)
                                .align(Alignment.Center)
                                // Dashed rounded outline around the "add card" area
                                .drawBehind {
                                    // A 1 dp stroke converted to pixels, with a dash pattern of 10
                                    // px on and 10 px off starting at phase 0. The intervals are
                                    // raw pixels, not dp, so dashes look shorter on denser
                                    // screens.
                                    val style = Stroke(
                                        1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(
                                            floatArrayOf(
                                                10f, 10f
                                            ), 0f
                                        )
                                    )
                                    // Draws over the full size of the box using the same 16 dp
                                    // corner radius as the clip below. Since drawBehind comes
                                    // before clip in the chain, the outline is not clipped, while
                                    // the clip still limits the ripple from clickable to the
                                    // rounded shape.
                                    drawRoundRect(
                                        color = Indigo,
                                        cornerRadius = CornerRadius(
                                            16.dp.toPx(), 16.dp.toPx()
                                        ),
                                        style = style
                                    )
                                }
                                .clip(RoundedCornerShape(16.dp))
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = ripple(),
                                    onClick = { onRegisterCardButtonClicked() }
                                )
                        ) {
                            // Centres the plus icon and label together inside the placeholder.
                            Row(
                                modifier = Modifier.align(Alignment.Center)
                            ) {
                                // contentDescription is null, so accessibility services read only
                                // the label text beside the icon.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_plus_circled_bold),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(
                                            end = 4.dp
                                        )
                                        .size(20.dp),
                                    tint = Indigo
                                )
                                Text(
                                    text = stringResource(id = R.string.text_payment_method_add_v2),
                                    color = Indigo,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }

                        else -> {
                            // Puts the card face and the change button in one column so the button
                            // centres horizontally under the card.
                            Column(
                                modifier = Modifier.align(Alignment.Center)
                            ) {
                                // Same 296 by 168 dp size and 16 dp corners as the placeholder,
                                // filled in Indigo instead of outlined.
                                Box(
                                    modifier = Modifier
                                        .width(296.dp)
                                        .height(168.dp)
                                        .background(
                                            Indigo,
                                            RoundedCornerShape(16.dp)
                                        )
                                ) {
                                    // SpaceBetween pins the brand row to the top edge and the
                                    // number and expiry block to the bottom edge, each inset 16
                                    // dp.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(
                                                16.dp
                                            ),
                                        verticalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // The brand text takes weight 1, so the remove button
                                        // keeps its natural width at the right edge and a long
                                        // name is squeezed instead of pushing the button off the
                                        // card.
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween
                                        ) {
                                            // This when is used as an expression with no else
                                            // branch, so it must cover every PaymentMethodCard
                                            // subtype. Adding a new card type means adding a
                                            // branch here. Stripe cards store a brand code that is
                                            // turned into a display name through the Stripe SDK's
                                            // CardBrand lookup, while the other providers already
                                            // supply a cardName string.
                                            Text(
                                                text = when (card) {
                                                    is PaymentMethodCard.StripeCard -> CardBrand.fromCode(
                                                        card.brand
                                                    ).displayName

                                                    is PaymentMethodCard.IamportCard -> card.cardName
                                                    is PaymentMethodCard.HectoCard -> card.cardName
                                                    is PaymentMethodCard.PaypleCard -> card.cardName
                                                },
                                                modifier = Modifier
                                                    .weight(
                                                        1.0f
                                                    )
                                                    .align(Alignment.CenterVertically),
                                                color = White,
                                                fontSize = 16.sp
                                            )
                                            // Only forwards the tap to onDeleteCardButtonClicked.
                                            // Any confirmation or removal is up to the caller.
                                            OutlinedWhiteButton(
                                                text = stringResource(
                                                    id = R.string.text_remove
                                                ),
                                                modifier = Modifier.padding(
                                                    start = 16.dp
                                                ),
                                                size = ButtonSize.small,
                                                borderWidth = 1.dp,
                                                onClick = { onDeleteCardButtonClicked() }
                                            )
                                        }
                                        // Grouped so the number and expiry lines stay together at
                                        // the bottom of the card under SpaceBetween.
                                        Column(
                                            modifier = Modifier.fillMaxWidth()
                                        ) {
                                            // Only last4 is passed in. The surrounding masked
                                            // layout comes from the string resource, not from this
                                            // code.
                                            Text(
                                                text = stringResource(
                                                    id = R.string.text_card_number_last_digit_visible_format,
                                                    card.last4
                                                ),
                                                color = White,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                            // Month is passed before year, so the resource's
                                            // placeholders must expect them in that order.
                                            Text(
                                                text = stringResource(
                                                    id = R.string.text_card_expiration_date_format,
                                                    card.expirationMonth, card.expirationYear
                                                ),
                                                modifier = Modifier.padding(
                                                    top = 8.dp
                                                ),
                                                color = White,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        }
                                    }
                                }
                                // Sits 40 dp below the card, outside the Indigo box. It appears
                                // only when a card exists and calls onReplaceCardButtonClicked.
                                OutlinedLightButton(
                                    text = stringResource(
                                        id = R.string.text_payment_method_change_v3
                                    ),
                                    modifier = Modifier
                                        .padding(
                                            top = 40.dp
                                        )
                                        .align(Alignment.CenterHorizontally),
                                    size = ButtonSize.small,
                                    onClick = { onReplaceCardButtonClicked() }
                                )
                            }
                        }
                    }
                }
            }
        }
        // Drawn outside the loading and card branches, so it is always visible.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = PaleGray
        )
        // The footer note is also independent of isLoading and paymentMethod.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    16.dp
                )
        ) {
            // The 3 dp top padding moves the 14 dp icon down from the top of the row, next to the
            // first line of the 14 sp text.
            Icon(
                painter = painterResource(id = R.drawable.ic_exclamation_14),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = 3.dp
                    )
                    .size(14.dp),
                tint = Silver
            )
            // Weight 1 limits the text to the width left after the icon, so a long description
            // wraps onto more lines.
            Text(
                text = stringResource(id = R.string.payment_management_add_card_desc),
                modifier = Modifier
                    .padding(
                        start = 2.dp
                    )
                    .weight(1.0f),
                color = Silver,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Previews the spinner branch. The paymentMethod passed here is never read because isLoading is
 * true.
 */
@Composable
@Preview
private fun PaymentManagementHomeMethodScreenPreview_Loading() {
    // Any PaymentMethod would show the same spinner here.
    PaymentManagementHomeMethodScreen(
        isLoading = true,
        paymentMethod = PaymentMethod.NotRegistered,
        onRegisterCardButtonClicked = {},
        onDeleteCardButtonClicked = {},
        onReplaceCardButtonClicked = {}
    )
}

/**
 * Previews the card face through the Stripe branch, which also runs the CardBrand lookup on the
 * brand value given here.
 */
@Composable
@Preview
private fun PaymentManagementHomeMethodScreenPreview_card() {
    // Arguments are positional, so their meaning follows the PaymentMethod.Stripe and StripeCard
    // constructor order.
    PaymentManagementHomeMethodScreen(
        isLoading = false,
        paymentMethod = PaymentMethod.Stripe(
            "", "", PaymentMethodCard.StripeCard(
                "", 2020, 2, "1234"
            )
        ),
        onRegisterCardButtonClicked = {},
        onDeleteCardButtonClicked = {},
        onReplaceCardButtonClicked = {}
    )
}

/**
 * Previews the dashed add-card placeholder reached through the null-card path.
 */
@Composable
@Preview
private fun PaymentManagementHomeMethodScreenPreview_noCard() {
    // NotRegistered is not one of the four card-carrying variants, so the card lookup yields null.
    PaymentManagementHomeMethodScreen(
        isLoading = false,
        paymentMethod = PaymentMethod.NotRegistered,
        onRegisterCardButtonClicked = {},
        onDeleteCardButtonClicked = {},
        onReplaceCardButtonClicked = {}
    )
}
