/*
 * Stand-in for requery sqlite-android's RequerySQLiteOpenHelperFactory (not served by any
 * registry): Room opens its database through the platform SQLite instead of requery's bundled one.
 */
package io.requery.android.database.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class RequerySQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    private val platform = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        platform.create(configuration)
}
