/*
 * Applies for a user-type switch in three steps. First the certification photo is uploaded. Then
 * the returned URL, tagged as JPEG, goes into an apply request together with the payload's profile
 * fields. Last, the linked SNS accounts are sent in a separate submit call. applyUserTypeSwitch
 * runs these steps in order and calls the private uploadMedia, which holds a mutex so that calls
 * running at the same time upload one image each in turn. If the upload or either API call throws,
 * the exception reaches the caller and the later steps do not run.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ApplyUserTypeSwitchPayload
import to.valreza.android.api.model.ApplyUserTypeSwitchRequest
import to.valreza.android.api.model.CertifyImage
import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.api.model.SubmitUserTypeSwitchRequest
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.UploadRepository
import to.valreza.android.ui.common.BaseSNSAuthViewModel
import to.valreza.android.utils.Log

class SNSAuthViewModel(app: Application, val savedStateHandle: SavedStateHandle) :
    BaseSNSAuthViewModel(app, savedStateHandle) {

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val uploadRepository = UploadRepository.getInstance()
    private val uploadMutex = Mutex()
    private val valrezaApi = ValrezaApi.getInstance()

    suspend fun applyUserTypeSwitch(
        payload: ApplyUserTypeSwitchPayload,
        file: File,
        authInfoList: List<SnsAuthInfo>
    ) {
        // The mime type is always JPEG, whatever format the file really has.
        val fileType = UploadMediaType.JPEG

        // The upload must finish first because the certify image needs the URL it returns.
        val mediaUrl = uploadMedia(file)


        val certifyImage = CertifyImage(fileType.mimeType, mediaUrl)

        val applyUserTypeSwitchRequest = ApplyUserTypeSwitchRequest(
            payload.uid,
            payload.username,
            payload.birthDay,
            payload.name,
            payload.gender,
            payload.agencyCode,
            certifyImage,
            payload.asSexualCeleb
        )

        // The submit below only runs if this call returns normally, so a failure here leaves the
        // SNS accounts unsent.
        valrezaApi.applyUserTypeSwitch(applyUserTypeSwitchRequest)

        valrezaApi.submitUserTypeSwitch(
            SubmitUserTypeSwitchRequest(
                authInfoList.map { SnsAuthInfo.toSnsAccountItem(it) }.toMutableList()
            )
        )
    }


    // Uploads are serialized so only one certification image is sent at a time
    private suspend fun uploadMedia(file: File): String =
        uploadMutex.withLock {
            // The upload is typed as JPEG here as well, which matches the mime type put in the
            // certify image.
            val fileType = UploadMediaType.JPEG

            Log.debug(TAG, "uploadMedia, file is $file, fileType is $fileType")

            uploadRepository.upload(UploadType.USERTYPESWITCH, file, fileType).url
        }

    companion object {
        private const val TAG = "SNSAuthVM"
    }
}
