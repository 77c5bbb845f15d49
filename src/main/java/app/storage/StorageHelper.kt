package app.storage

import android.content.Context

/**
 * The app's storage helper, a singleton that the screenshot viewer holds. Nothing calls a member
 * of it yet.
 */
class StorageHelper(val context: Context)
