package app.data

import app.db.DatabaseHolder

/** Something that is handed its open database. */
interface DatabaseOwner {
    var database: DatabaseHolder?
}
