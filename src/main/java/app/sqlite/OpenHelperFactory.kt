/*
 * Builds a FrameworkOpenHelper from the configuration's context, name, callback and
 * no-backup-directory flag.
 */
package app.sqlite

import db.OpenHelper

class OpenHelperFactory : OpenHelper.Factory {

    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory)
    }
}
