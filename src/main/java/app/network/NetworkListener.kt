/*
 * One callback with no arguments; what reloading means is left to each implementing model.
 */
package app.network

/**
 * A screen's model that reloads when the no-internet screen reports the network back (the
 * "networkAvailable" fragment result, see app.navigation.FragmentExtensionsKt).
 */
interface NetworkListener {
    fun onNetworkAvailable()
}
