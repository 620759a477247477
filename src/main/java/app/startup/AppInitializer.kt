/*
 * Runs Initializer classes named in a Bundle, creating each one once and its dependencies first.
 * discoverAndInitialize picks the classes and passes each to initializeComponent. That method
 * walks dependencies() recursively and stores every create() result in instances. A shared
 * in-progress set catches cycles, and one companion lock both serializes creation and guards the
 * shared instance.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import android.os.Trace
import androidx.startup.StartupException
import com.lanvivan.artiflow.R
import androidx.startup.Initializer

class AppInitializer (context: Context) {
    /**
     * Stored as the application context and passed to every create() call.
     */
    val context: Context = context.applicationContext
    val discovered: MutableSet<Class<*>> = HashSet()
    /**
     * Holds create() results keyed by class. It is checked with containsKey, so a null result
     * still counts as already initialized.
     */
    val instances: MutableMap<Class<*>, Any?> = HashMap()

    /**
     * Only entries whose value equals the startup string and whose key names an Initializer
     * class are initialized. A null bundle does nothing. An unknown class name is rethrown
     * wrapped.
     */
    fun discoverAndInitialize (bundle: Bundle?) {
        val startup = context.getString(R.string.androidx_startup)
        try {
            if (bundle != null) {
                var className: String?
                val pending: MutableSet<Class<*>> = HashSet()
                for (key in bundle.keySet()) {
                    className = bundle.getString(key, null)
                    if (startup == className) {
                        val clazz = Class.forName(key)
                        if (Initializer::class.java.isAssignableFrom(clazz)) {
                            discovered.add(clazz)
                        }
                    }
                }

                // Walks every class discovered so far, including those from earlier calls; cached
                // classes come back from instances without being created again.
                for (clazz in discovered) {
                    initializeComponent(clazz, pending)
                }
            }
        }
        catch (cause: ClassNotFoundException) {
            throw StartupException(cause)
        }
    }

    fun initializeComponent (
        component: Class<*>, initializing: MutableSet<Class<*>>
    ) : Any? {
        val ts = androidx.tracing.Trace.isEnabled()
        try {
            if (ts) {
                Trace.beginSection(component.simpleName)
            }
            // initializing holds the chain now being built. For example, if A needs B and B needs
            // A, A is added, then B, then B's request for A finds A here and throws; B's catch and
            // then A's catch wrap that in StartupException.
            if (initializing.contains(component)) {
                throw IllegalStateException(
                    String.format("Cannot initialize %s. Cycle detected.", component.name)
                )
            }

            val result: Any?
            synchronized(LOCK) {
            if (!instances.containsKey(component)) {
                initializing.add(component)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val instance = component.getDeclaredConstructor().newInstance() as Initializer<*>
                    // Recursively respect instances.
                    val dependencies = instance.dependencies()
                    if (dependencies.isNotEmpty()) {
                        for (clazz in dependencies) {
                            if (!instances.containsKey(clazz)) {
                                initializeComponent(clazz, initializing)
                            }
                        }
                    }
                    result = instance.create(context)
                    // The class is removed only on success; after a failure it stays in
                    // initializing.
                    initializing.remove(component)
                    instances[component] = result
                }
                catch (throwable: Throwable) {
                    throw StartupException(throwable)
                }
            } else {
                result = instances[component]
            }
            }
            return result
        }
        finally {
            Trace.endSection()
        }
    }

    companion object {
        @Volatile var sInstance: AppInitializer? = null
        val LOCK = Any()

        /**
         * Only the first call's context is used; later calls get the existing instance whatever
         * context they pass.
         */
        fun getInstance (context: Context) : AppInitializer {
            if (sInstance == null) {
                synchronized(LOCK) {
                    if (sInstance == null) {
                        sInstance = AppInitializer(context)
                    }
                }
            }
            return sInstance!!
        }
    }
}
