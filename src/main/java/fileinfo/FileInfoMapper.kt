/*
 * The chat room list's mapper for an ad's click action: the EventActionMapper the list's view
 * model takes, under the name the app component builds it by.
 */
package fileinfo

import eventaction.EventActionMapper
import javax.inject.Inject

class FileInfoMapper @Inject constructor() : EventActionMapper()
