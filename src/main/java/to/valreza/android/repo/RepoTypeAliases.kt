/*
 * Names the plain strings the media album code passes around: a chat room id as used by the
 * album (MediaCid), a user id (Uid) and a locale tag such as ko_KR (LocaleTag).
 */
package to.valreza.android.repo

typealias MediaCid = String

typealias Uid = String

typealias LocaleTag = String
