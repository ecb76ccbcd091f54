/*
 * Reports a failed in-app purchase by combining the billing result's debug message with the
 * error's message, capturing an exception with Sentry and uploading a "failed" log with the
 * response code, combined message and Sentry id.
 */
package to.valreza.android.service.billing

import to.valreza.android.api.model.UploadIapLogRequest
import to.valreza.android.utils.ValrezaSentry

internal suspend fun uploadFailedIapLog(
    error: BillingClientError,
    client: DlBillingClient,
) {
    // Errors without a billing result are dropped: nothing is captured or uploaded.
    val billingResult = error.billingResult ?: return

    val responseCode = billingResult.responseCode
    val debugMessage = billingResult.debugMessage
    val description = error.description
    // No message at all is sent as null, not as an empty string
    val iapErrorMessage = when {
        debugMessage.isNotEmpty() && description != null -> "$description, $debugMessage"
        debugMessage.isNotEmpty() && description == null -> debugMessage
        // For example, an empty debug message and a description of "timeout" give "description:
        // timeout".
        debugMessage.isEmpty() && description != null -> "description: $description"
        else -> null
    }

    val cause = Exception("error during iap purchase")
    // The capture runs first so that its id can go into the uploaded log.
    val sentryId = ValrezaSentry.capture(cause)
    client.api.uploadIapLog(
        status = "failed",
        request = UploadIapLogRequest(
            code = responseCode,
            message = iapErrorMessage,
            sentryId = sentryId.toString(),
        )
    )
}
