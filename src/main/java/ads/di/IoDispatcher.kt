package ads.di

import javax.inject.Qualifier

/** Marks the CoroutineDispatcher for blocking work (Dispatchers.IO). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
