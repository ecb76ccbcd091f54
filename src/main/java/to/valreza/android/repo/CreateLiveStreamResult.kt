/*
 * Builds a CreateLiveStreamRequest from the creation params and an optional already-uploaded
 * background image, sends it through the repository's API and converts the response into a
 * LiveCreationResult.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.CreateLiveStreamRequest
import to.valreza.android.api.model.LiveStreamBackgroundImagePayload
import to.valreza.android.model.LiveCastBackgroundImage
import to.valreza.android.model.LiveCastBackgroundImageUploaded
import to.valreza.android.model.LiveCreationParams
import to.valreza.android.model.LiveCreationResult

internal suspend fun createLiveStreamResult(
    backgroundImageUploaded: LiveCastBackgroundImageUploaded?,
    params: LiveCreationParams,
    repository: LiveRepository
): LiveCreationResult {
    val payloadBackgroundImage = when {
        // An uploaded image wins: when one is given, no remote payload is built, so the request
        // carries at most one of the two background fields.
        backgroundImageUploaded != null -> null
        // Only a Remote background becomes a payload; any other background with no upload sends
        // neither field.
        params.backgroundImage is LiveCastBackgroundImage.Remote -> {
            LiveStreamBackgroundImagePayload.fromRemoteLiveCastBackgroundImage(params.backgroundImage)
        }
        else -> null
    }

    // Throws IllegalStateException before any network call when the repository has no watcherUuid,
    // which serves as the streamer id.
    return repository.api.createLiveStream(
        CreateLiveStreamRequest(
            streamerUuid = repository.watcherUuid ?: throw IllegalStateException("invalid streamerUuid"),
            title = params.title,
            notice = params.notice,
            lowerLimitMembershipId = params.membershipPlanId,
            backgroundImage = payloadBackgroundImage,
            backgroundImageUploaded = backgroundImageUploaded,
            target = params.target.id
        )
    ).toLiveCreationResult()
}
