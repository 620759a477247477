package storage

/**
 * Native-ad provider handed to the history screen; implemented by ads.LocalStorage, which holds
 * the context the native-ad loader needs.
 */
interface Storage
