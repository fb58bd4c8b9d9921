package app.db

import androidx.sqlite.db.SupportSQLiteDatabase

/** An open database. */
class DatabaseHolder(val database: SupportSQLiteDatabase)
