/*
 * Builds the objects of a dependency graph from a [KoinModule] through one callable class, where
 * the integer caseIndex fixed at construction decides which module factory runs on each invoke.
 * invoke switches on caseIndex and either calls a module method directly or hands off to one of
 * five helpers grouped by result type: coroutine scopes, JSON storages, DataStores, ByteString
 * data sources and data migrations. Each helper switches on the same caseIndex again, so one index
 * picks both the helper and the branch inside it. Each helper's else branch covers the single
 * index invoke sends it that has no explicit case. The class itself holds only the module and the
 * index, both read-only.
 */
package app.ads.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.google.android.gms.internal.ads.l4_2
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import ads.di.a0_2
import ads.di.c0_2
import ads.di.f1_2
import ads.di.y_2

/**
 * Definition lambdas backed by [KoinModule]; [caseIndex] selects which definition this instance runs.
 */
class ServiceDefinition(val module: KoinModule, val caseIndex: Int) :
    (dl.a_2, al.a_2) -> Any {
    /**
     * The branches return unrelated types such as scopes, stores, storages, a context and a
     * dispatcher, and all of them are widened to Any.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(scopeOfKoin: dl.a_2, parametersOfScope: al.a_2): Any {
        // Indices 0 through 28 each map to one definition; any other value, negative or 29 and
        // above, falls to the else and yields defaultNativeConfiguration.
        when (caseIndex) {
            // Indices 0 and 1 both go to createCoroutineScope, which reads caseIndex again to
            // choose between the transaction scope and the token scope.
            0 -> return createCoroutineScope(
                scopeOfKoin,
                parametersOfScope,
            )

            1 -> return createCoroutineScope(
                scopeOfKoin,
                parametersOfScope,
            )

            // The value returned by l4_2.i, called with the factory receiver tag and
            // DiagnosticEventRepository, is cast to that type before publicApiJob receives it, so
            // a different result type fails here with a ClassCastException.
            2 -> return module.publicApiJob(
                l4_2.i(
                    scopeOfKoin, "\$this\$factory", parametersOfScope, "it",
                    DiagnosticEventRepository::class.java, null, null,
                ) as DiagnosticEventRepository,
            )

            // Indices 3, 4 and 5 all go through createMigration, which yields the idfi migration,
            // the auid migration and the default byte string migration in that order.
            3 -> return createMigration(
                scopeOfKoin,
                parametersOfScope,
            )

            4 -> return createMigration(
                scopeOfKoin,
                parametersOfScope,
            )

            5 -> return createMigration(
                scopeOfKoin,
                parametersOfScope,
            )

            // From index 6 on, stores and sources interleave; for example, index 7 builds
            // privacyDataStore from a Context, while index 8 calls the privacyDataStore overload
            // that takes a DataStore passed with the "privacy.pb" argument.
            6 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            7 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            8 -> return createDataSource(
                scopeOfKoin,
                parametersOfScope,
            )

            9 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            // Index 10 ignores both arguments and returns the module's Android context.
            10 -> return module.androidContext()

            11 -> return createDataSource(
                scopeOfKoin,
                parametersOfScope,
            )

            12 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            13 -> return createDataSource(
                scopeOfKoin,
                parametersOfScope,
            )

            14 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            15 -> return createDataSource(
                scopeOfKoin,
                parametersOfScope,
            )

            16 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            17 -> return createDataSource(
                scopeOfKoin,
                parametersOfScope,
            )

            18 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            19 -> return createDataSource(
                scopeOfKoin,
                parametersOfScope,
            )

            20 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            // Index 21 likewise ignores both arguments and returns the module's main dispatcher.
            21 -> return module.mainDispatcher()

            22 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            // Index 23 has no explicit case in createDataSource and lands in its else branch,
            // which builds the IAP transaction source; index 24 likewise lands in
            // createDataStore's else branch.
            23 -> return createDataSource(
                scopeOfKoin,
                parametersOfScope,
            )

            24 -> return createDataStore(
                scopeOfKoin,
                parametersOfScope,
            )

            // Index 25 feeds two inputs to asyncTokenStorage: an InMemoryTokenStorage cast from
            // l4_2.i with the single receiver tag, and the value scopeOfKoin.a returns for
            // SDKMetricsSender with no further argument.
            25 -> return module.asyncTokenStorage(
                l4_2.i(
                    scopeOfKoin, "\$this\$single", parametersOfScope, "it",
                    InMemoryTokenStorage::class.java, null, null,
                ) as InMemoryTokenStorage,
                scopeOfKoin.a(null, SDKMetricsSender::class, null),
            )

            // Index 26 builds the volume change monitor from a VolumeChange cast in the same way
            // as the other single definitions.
            26 -> return module.volumeChangeMonitor(
                l4_2.i(
                    scopeOfKoin, "\$this\$single", parametersOfScope, "it",
                    VolumeChange::class.java, null, null,
                ) as VolumeChange,
            )

            // Indices 27 and 28 both go to createJsonStorage, which chooses the public or the
            // private storage by the same index.
            27 -> return createJsonStorage(
                scopeOfKoin,
                parametersOfScope,
            )

            28 -> return createJsonStorage(
                scopeOfKoin,
                parametersOfScope,
            )

            else -> return module.defaultNativeConfiguration()
        }
    }

    /**
     * Returns a c0_2 built from three inputs: an ISDKDispatchers cast from l4_2.i, an a0_2 value
     * passed with the "sdk" argument and an f1_2 value passed with the "public_job" argument.
     */
    fun createCoroutineScope(
        scope: dl.a_2,
        parameters: al.a_2,
    ): c0_2 {
        // Only index 0 gets the transaction scope; every other index, which invoke sends here only
        // as 1, gets the token scope with identical arguments.
        when (caseIndex) {
            0 -> with(module) {
                return transactionCoroutineScope(
                    l4_2.i(
                        scope, "\$this\$factory", parameters, "it",
                        ISDKDispatchers::class.java, null, null,
                    ) as ISDKDispatchers,
                    scope.a(null, a0_2::class, bl.b_2("sdk")),
                    scope.a(null, f1_2::class, bl.b_2("public_job")),
                )
            }

            else -> with(module) {
                return getTokenCoroutineScope(
                    l4_2.i(
                        scope, "\$this\$factory", parameters, "it",
                        ISDKDispatchers::class.java, null, null,
                    ) as ISDKDispatchers,
                    scope.a(null, a0_2::class, bl.b_2("sdk")),
                    scope.a(null, f1_2::class, bl.b_2("public_job")),
                )
            }
        }
    }

    /**
     * Neither parameter is used, because both module storage methods take no arguments.
     */
    fun createJsonStorage(scope: dl.a_2, parameters: al.a_2): JsonStorage {
        // Index 27 yields the public storage; any other index, 28 when called from invoke, yields
        // the private storage.
        when (caseIndex) {
            27 -> with(module) {
                return publicJsonStorage()
            }

            else -> with(module) {
                return privateJsonStorage()
            }
        }
    }

    /**
     * Every branch passes a Context cast from l4_2.i and a y_2 value passed with the
     * "io_dispatcher" argument; only indices 14, 16 and 18 add DataMigration values on top of
     * these.
     */
    fun createDataStore(scope: dl.a_2, parameters: al.a_2): DataStore<*> {
        when (caseIndex) {
            6 -> with(module) {
                return gatewayDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                )
            }

            7 -> with(module) {
                return privacyDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                )
            }

            9 -> with(module) {
                return privacyFsmDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                )
            }

            12 -> with(module) {
                return nativeConfigurationDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                )
            }

            // The idfi store takes two migrations as positional arguments, the one passed with
            // "unityads-installinfo" first and the one passed with "default-migration" second, so
            // swapping them changes which parameter each one fills.
            14 -> with(module) {
                return idfiDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                    scope.a(null, DataMigration::class, bl.b_2("unityads-installinfo")),
                    scope.a(null, DataMigration::class, bl.b_2("default-migration")),
                )
            }

            // The auid store receives one extra migration, passed with the
            // "supersonic_shared_preferen" argument.
            16 -> with(module) {
                return auidDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                    scope.a(null, DataMigration::class, bl.b_2("supersonic_shared_preferen")),
                )
            }

            // The glInfo store receives one extra migration, passed with the "glinfo" argument.
            18 -> with(module) {
                return glInfoDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                    scope.a(null, DataMigration::class, bl.b_2("glinfo")),
                )
            }

            20 -> with(module) {
                return universalRequestDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                )
            }

            22 -> with(module) {
                return iapTransactionDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                )
            }

            else -> with(module) {
                // Reached from invoke only as index 24, but any unlisted index, including 0, would
                // also build the web view configuration store here.
                return webViewConfigurationDataStore(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                    scope.a(null, y_2::class, bl.b_2("io_dispatcher")),
                )
            }
        }
    }

    /**
     * Each branch calls a module overload that shares its name with a store factory but takes a
     * single DataStore, passed with a ".pb" argument that differs per branch; Context and
     * parameters are not used.
     */
    fun createDataSource(scope: dl.a_2, parameters: al.a_2): ByteStringDataSource {
        when (caseIndex) {
            8 -> with(module) {
                return privacyDataStore(
                    scope.a(null, DataStore::class, bl.b_2("privacy.pb")),
                )
            }

            11 -> with(module) {
                return privacyFsmDataStore(
                    scope.a(null, DataStore::class, bl.b_2("privacy_fsm.pb")),
                )
            }

            13 -> with(module) {
                return nativeConfigurationDataStore(
                    scope.a(null, DataStore::class, bl.b_2("native_configuration.pb")),
                )
            }

            15 -> with(module) {
                return idfiDataStore(
                    scope.a(null, DataStore::class, bl.b_2("idfi.pb")),
                )
            }

            17 -> with(module) {
                return auidDataStore(
                    scope.a(null, DataStore::class, bl.b_2("auid.pb")),
                )
            }

            19 -> with(module) {
                return glInfoDataStore(
                    scope.a(null, DataStore::class, bl.b_2("glinfo.pb")),
                )
            }

            else -> with(module) {
                // Reached from invoke only as index 23, so the IAP transaction source is the
                // default for any index without its own case here.
                return iapTransactionDataStore(
                    scope.a(null, DataStore::class, bl.b_2("iap_transaction.pb")),
                )
            }
        }
    }

    /**
     * Indices 3 and 4 need a Context cast from l4_2.i with the single receiver tag; the else
     * branch needs nothing.
     */
    fun createMigration(scope: dl.a_2, parameters: al.a_2): DataMigration<*> {
        when (caseIndex) {
            3 -> with(module) {
                return idfiDataMigration(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                )
            }

            4 -> with(module) {
                return auidDataMigration(
                    l4_2.i(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
                )
            }

            else -> with(module) {
                // Index 5, and any other index not listed above, yields the default byte string
                // migration without reading scope or parameters.
                return defaultByteStringMigration()
            }
        }
    }
}
