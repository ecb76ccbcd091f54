/*
 * The filter panel's name for the face filter entries: the same enum the face_filter table's
 * catalog is built from (db.model.filter.FaceFilterType).
 */
package to.valreza.android.ui.model.faceFilter

typealias FilterType = to.valreza.android.db.model.filter.FaceFilterType
