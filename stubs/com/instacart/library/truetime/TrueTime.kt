// Stand-in for TrueTime (com.instacart.library.truetime), which no registry here serves: there is
// no NTP here, so initialize() does nothing and now() answers this machine's clock.
package com.instacart.library.truetime

import java.util.Date

class TrueTime private constructor() {

    fun initialize(): TrueTime {
        initialized = true
        return this
    }

    companion object {
        @Volatile
        private var initialized = false

        @JvmStatic
        fun build(): TrueTime = TrueTime()

        @JvmStatic
        fun isInitialized(): Boolean = initialized

        @JvmStatic
        fun now(): Date = Date(System.currentTimeMillis())
    }
}
