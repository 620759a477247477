package network

/**
 * The connectivity checker under the name the view models use; the one class is
 * app.network.NetworkChecker.
 */
typealias InternetChecker = app.network.NetworkChecker
