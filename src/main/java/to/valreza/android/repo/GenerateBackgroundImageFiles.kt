/*
 * Uploads a local live-cast background image by passing its uri and the application context to
 * uploadRepo's generateImageFiles.
 */
package to.valreza.android.repo

import to.valreza.android.model.GeneratedImageUploadFiles
import to.valreza.android.model.LiveCastBackgroundImage

suspend fun LiveRepository.generateBackgroundImageFiles(backgroundImage: LiveCastBackgroundImage.Local): GeneratedImageUploadFiles = uploadRepo.generateImageFiles(valrezaRepository.app.applicationContext, backgroundImage.uri)
