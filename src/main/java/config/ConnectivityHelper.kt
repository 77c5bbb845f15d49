/*
 * Obtains the system connectivity service from the supplied context when the helper is
 * constructed.
 */
package config

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityHelper(context: Context) {
    init {
        val manager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
