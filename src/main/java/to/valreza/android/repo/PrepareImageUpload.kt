/*
 * Generates image upload files from a bare file path, calling the upload helper with no price
 * argument.
 */
package to.valreza.android.repo

import android.net.Uri

import java.io.File

import to.valreza.android.model.GeneratedImageUploadFiles

internal suspend fun prepareImageUpload(
    repo: MessageRepository,
    filePath: String,
): GeneratedImageUploadFiles = repo.uploadRepo.generateImageFiles(repo.app.applicationContext, Uri.fromFile(File(filePath)))
