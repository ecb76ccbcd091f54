/*
 * Creates a post by uploading each attached media item to destinations handed out by the API, then
 * submitting the post that points at them. createPost starts one pipeline per media item, chosen
 * by the item's type. Each pipeline asks the API for upload destinations while it builds
 * upload-ready files, then uploads every file through uploadAsync, which turns each upload into a
 * described item. The audio pipeline also asks the API to transcode the uploaded audio and builds
 * its result from that answer. Results keep the order of the request's media list, because
 * awaitAll returns values in input order.
 */
package to.valreza.android.repo.post

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toFile
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.SubmitPostRequest
import to.valreza.android.api.model.TranscodeAudioRequest
import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadPrepareRequest
import to.valreza.android.api.model.UploadPrepareResponse
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.api.model.UploadType
import to.valreza.android.api.model.UploadedMedia
import to.valreza.android.data.model.post.CreatePostRequest
import to.valreza.android.data.model.post.PostMediaToUpload
import to.valreza.android.model.GeneratedImageUploadFiles
import to.valreza.android.model.PostMediaUploaded
import to.valreza.android.model.PostMediaUploadedItem
import to.valreza.android.repo.UploadRepository
import to.valreza.android.utils.createScope

/**
 * Post creator that runs the media pipelines on the injected dispatchers and on
 * Dispatchers.Default and Dispatchers.IO.
 */
@StabilityInferred(parameters = 0)
class PostCreateRepositoryImpl @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PostCreator {

    companion object {
        const val MAX_MEDIA_COUNT = 12
    }

    /**
     * One API handle per repository instance, shared by the submit, prepare and transcode calls.
     */
    private val api = ValrezaApi.getInstance()
    /**
     * Each step fetches the upload repository through this call instead of keeping it in a field.
     */
    private fun createUploadRepository(): UploadRepository =
        UploadRepository.getInstance()

    /**
     * Uploads every media in parallel, then submits the post with the uploaded items.
     */
    override suspend fun createPost(request: CreatePostRequest): String = withContext(ioDispatcher) {
        // Each media item becomes its own Deferred, so all pipelines run at once. awaitAll
        // rethrows the first failure, which aborts the whole post before anything is submitted.
        // For example, [Image, Audio] yields [image result, audio result] in that order.
        val uploaded = request.mediaList
            .map { toUpload ->
                createScope(defaultDispatcher).async {
                    // The media subtype picks the pipeline. Image and video both produce a resized
                    // file plus a thumbnail, and audio adds transcoding.
                    when (toUpload) {
                        is PostMediaToUpload.Image -> postMediaImageTypeUploadPipeline(toUpload)
                        is PostMediaToUpload.Video -> postMediaVideoTypeUploadPipeline(toUpload)
                        is PostMediaToUpload.Audio -> postMediaAudioTypeUploadPipeline(toUpload)
                    }
                }
            }
            .awaitAll()

        // A post needs at least one uploaded media or a link. A link-only post with an empty media
        // list passes this check.
        if (uploaded.isEmpty() && request.link == null) throw Exception("invalid post request, empty uploads and link")

        // authorUid fills both authorUid and rootAuthorUid.
        val response = api.submitPost(
            SubmitPostRequest(
                content = request.content,
                authorUid = request.authorUid,
                rootAuthorUid = request.authorUid,
                uploads = uploaded,
                link = request.link,
                isPublic = request.isPublic,
                lowerLimitMembershipId = request.lowerLimitMembershipId,
                reservedAt = request.reservedAt,
                hideContent = request.hideContent,
                hideReplies = request.hideReplies,
                price = request.price,
            ),
        )
        // The caller receives only the new post's id.
        response.post.id
    }

    /**
     * Audio is always prepared as MP3, whatever the source file was.
     */
    private suspend fun postMediaAudioTypeUploadPipeline(payload: PostMediaToUpload.Audio): PostMediaUploaded = withContext(Dispatchers.Default) {
        val mimeType = UploadMediaType.AUDIO_MP3
        val ext = ".mp3"
        // The destination request, the optional thumbnail generation and the audio generation all
        // run concurrently.
        val prepareDeferred = prepareUploadAsync(mimeType, ext)
        // Stays null when the payload has no thumbnailUri, and that turns off both thumbnail and
        // preview uploads.
        val imageDeferred: Deferred<GeneratedImageUploadFiles>? = payload.thumbnailUri?.let {
            async {
                this@PostCreateRepositoryImpl.createUploadRepository()
                    .generateImageFiles(context, it)
            }
        }
        // toFile accepts only file-scheme URIs and throws for others, so audio must come from a
        // local file.
        val audioDeferred = async {
            this@PostCreateRepositoryImpl.createUploadRepository()
                .generateAudioFiles(
                    payload.uri.toFile(),
                    mimeType,
                )
        }
        // The three results are awaited only after all three have been started, so none of them
        // waits on another.
        val prepared = prepareDeferred.await()
        val preview = imageDeferred?.await()
        val audio = audioDeferred.await()

        // The order in this list sets the indexes read later: 0 is audio, 1 is thumbnail, 2 is
        // preview.
        val jobs = mutableListOf<Deferred<PostMediaUploadedItem>>()
        // audio
        val t = audio.transcoded
        // Duration comes from the transcoded output, and uploadAsync copies it into the uploaded
        // item.
        val uploadFile = UploadFile.Audio(UploadType.POST, t.file, t.fileType, t.duration)
        // Audio goes to the destination named resizedPrepare.
        jobs += uploadAsync(prepared.resizedPrepare, uploadFile)
        // thumbnail
        if (preview != null) jobs += uploadAsync(prepared.thumbPrepare, preview.thumbnail)
        // preview
        if (prepared.previewPrepare != null && preview != null && preview.preview != null) {
            // Needs both a preview destination from the API and a generated preview. The preview
            // is re-wrapped as an image upload so its width and height are carried along.
            jobs += uploadAsync(prepared.previewPrepare, preview.preview.run {
                UploadFile.Image(UploadType.POST, file, fileType, width, height)
            })
        }

        // Waits for every upload. Index 0 is always the audio because it is added first.
        val uploadedResults = jobs.awaitAll()

        // transcode
        val transcodeResponse = api.transcodeAudio(
            TranscodeAudioRequest(
                uploadedMedia = UploadedMedia(
                    uploadedResults[0].gcsPath,
                    mimeType,
                    uploadedResults[0].fileSize,
                ),
                type = UploadType.POST,
            ),
        )

        // The transcoded media supplies the main item, with the duration taken from the uploaded
        // audio. If there is a thumbnail but no preview, two uploads are made, so size is 2 and
        // the preview slot is null.
        PostMediaUploaded(
            transcodeResponse!!.uploadedMedia.toPostMediaUploadedItem(uploadedResults[0].duration),
            if (uploadedResults.size > 1) uploadedResults[1] else null,
            if (uploadedResults.size > 2) uploadedResults[2] else null,
        )
    }

    /**
     * Generate resized and thumb image
     * Upload to gcs
     */
    private suspend fun postMediaImageTypeUploadPipeline(payload: PostMediaToUpload): PostMediaUploaded = withContext(Dispatchers.Default) {
        // Generating the resized image and thumbnail overlaps with the destination request that
        // follows.
        val resizedAndThumbDeferred = async {
            this@PostCreateRepositoryImpl.createUploadRepository()
                .generateImageFiles(context, payload.uri)
        }
        // JPEG with a .jpg extension, whatever format the source image had.
        val prepareDeferred = prepareUploadAsync(UploadMediaType.JPEG, ".jpg")
        val prepared = prepareDeferred.await()
        val resizedAndThumb = resizedAndThumbDeferred.await()

        // The resized image and the thumbnail upload in parallel. The result keeps them in the
        // order resized, then thumbnail.
        listOf(
            uploadAsync(prepared.resizedPrepare, resizedAndThumb.resized),
            uploadAsync(prepared.thumbPrepare, resizedAndThumb.thumbnail),
        ).awaitAll().let { PostMediaUploaded(it[0], it[1]) }
    }

    /**
     * Generate resized video and thumb image
     * Upload to gcs
     */
    private suspend fun postMediaVideoTypeUploadPipeline(payload: PostMediaToUpload): PostMediaUploaded = withContext(Dispatchers.Default) {
        // generatePreview = false, so videos never produce a preview upload here.
        val videoFilesDeferred = async {
            this@PostCreateRepositoryImpl.createUploadRepository()
                .generateVideoFiles(context, payload.uri, uploadKey = null, isGeneratingPreviewImage = false)
        }
        // Destinations are requested as MP4 with a .mp4 extension.
        val prepareDeferred = prepareUploadAsync(UploadMediaType.VIDEO_MP4, ".mp4")
        val prepared = prepareDeferred.await()
        // A null result throws, and through awaitAll in createPost that fails the whole post.
        val uploadFiles = videoFilesDeferred.await()
            ?: throw Exception("failed to generate videoUploadFiles")

        listOf(
            uploadAsync(prepared.resizedPrepare, uploadFiles.resized),
            uploadAsync(prepared.thumbPrepare, uploadFiles.thumbnail),
        ).awaitAll().let { PostMediaUploaded(it[0], it[1]) }
    }

    /**
     * Request the upload destinations for a post file from the api
     */
    private suspend fun prepareUploadAsync(
        mimeType: UploadMediaType,
        ext: String,
    ): Deferred<UploadPrepareV2Response> = withContext(Dispatchers.IO) {
        // Every destination request uses UploadType.POST, so all files land in post storage.
        async {
            api.prepareUploadV2(
                UploadPrepareRequest(
                    type = UploadType.POST,
                    ext = ext,
                    mimeType = mimeType,
                ),
            )
        }
    }

    /**
     * Upload a file to its prepared destination and describe the uploaded item
     */
    private suspend fun uploadAsync(
        prepare: UploadPrepareResponse,
        uploadFile: UploadFile,
    ): Deferred<PostMediaUploadedItem> = withContext(ioDispatcher) {
        // The upload runs on the IO dispatcher, and the caller collects the Deferred to await it
        // together with the others.
        async {
            // The string returned by uploadFile becomes the item's gcsPath.
            createUploadRepository().uploadFile(
                prepare.gcsPath,
                prepare.sessionUri,
                uploadFile.file,
                uploadFile.fileType,
                null,
            ).let {
                // fileSize is measured from the local file after upload. Images carry dimensions,
                // videos carry dimensions and duration, and audio carries duration with null
                // dimensions.
                when (uploadFile) {
                    is UploadFile.Image -> {
                        PostMediaUploadedItem(
                            fileType = uploadFile.fileType.mimeType,
                            gcsPath = it,
                            width = uploadFile.width,
                            height = uploadFile.height,
                            fileSize = uploadFile.file.length(),
                        )
                    }
                    is UploadFile.Video -> {
                        PostMediaUploadedItem(
                            fileType = uploadFile.fileType.mimeType,
                            gcsPath = it,
                            width = uploadFile.width,
                            height = uploadFile.height,
                            fileSize = uploadFile.file.length(),
                            duration = uploadFile.duration,
                        )
                    }

                    is UploadFile.Audio -> {
                        PostMediaUploadedItem(
                            fileType = uploadFile.fileType.mimeType,
                            gcsPath = it,
                            width = null,
                            height = null,
                            fileSize = uploadFile.file.length(),
                            duration = uploadFile.duration,
                        )
                    }
                }
            }
        }
    }
}
