package app.media2

import com.lanvivan.artiflow.core.localstorage.converters.FromImageInfoListType
import com.lanvivan.artiflow.core.localstorage.converters.ToImageInfoListType
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig
import com.google.gson.Gson
import dd.t0_2
import dd.w1_2
import java.io.FileNotFoundException
import app.media2.c_2
import app.media2.q
import app.media2.r_2
import app.media2.s_2
import app.media2.t_2
import q1.k1_2
import q1.l1_2
import re.e0_2
import re.n0_2
import s1.i0_2
import app.compose.ui.i1_2

class MediaComponentFactory : r_2, pk.b_2, l1_2, yi.g_2, r1.h_2, Configurator, sd.h_2, i1_2,
    wd.a_2, z.t_2 {
    override fun a(index: Int): Any? {
        return null
    }

    override fun b(value: r1.i_2?): Any? {
        return c.j_2.m.invoke()
    }

    override fun c(track: Any?): Int {
        return -1
    }

    override fun configure(config: EncoderConfig) {
        config.registerEncoder(sc.p_2::class.java, sc.c_2.a)
        config.registerEncoder(sc.j_2::class.java, sc.c_2.a)
        config.registerEncoder(sc.t_2::class.java, sc.f_2.a)
        config.registerEncoder(sc.m_2::class.java, sc.f_2.a)
        config.registerEncoder(sc.r_2::class.java, sc.d_2.a)
        config.registerEncoder(sc.k_2::class.java, sc.d_2.a)
        config.registerEncoder(sc.a_2::class.java, sc.b_2.a)
        config.registerEncoder(sc.i_2::class.java, sc.b_2.a)
        config.registerEncoder(sc.s_2::class.java, sc.e_2.a)
        config.registerEncoder(sc.l_2::class.java, sc.e_2.a)
        config.registerEncoder(sc.w_2::class.java, sc.g_2.a)
        config.registerEncoder(sc.o_2::class.java, sc.g_2.a)
    }

    override fun d(buffer: k1_2) {
        buffer.clear()
    }

    override fun e(oldItem: Any?, newItem: Any?): Boolean {
        return false
    }

    override fun f(): jd.w_2 {
        return jd.r_2(-9223372036854775807L)
    }

    override fun g(e: f1.e_2?) {
        // The cast fails for anything other than a non-null i0_2.
        e as i0_2
        e.b()
    }

    override fun h(n: jd.n_2?): Long {
        return -1
    }

    override fun i(l: Long) {}

    /**
     * Only the five MIME types listed in isMetadataFormat are accepted, and any other throws
     * IllegalArgumentException, so keep both lists in step.
     */
    fun createDecoder(t0: t0_2): wd.c_2 {
        val mimeType = t0.n
        return when (mimeType) {
            "application/x-emsg" -> yd.a_2()
            "application/x-scte35" -> be.b_2()
            "application/vnd.dvb.ait" -> xd.a_2()
            "application/id3" -> ae.c_2(null)
            "application/x-icy" -> zd.a_2()
            else -> throw IllegalArgumentException(
                "Attempted to create decoder for unsupported MIME type: $mimeType"
            )
        }
    }


    fun createTrackSelections(
        drawableSide: Array<q?>,
        e: re.e_2?
    ): Array<s_2?> {
        // adDrawable is read at the same index as drawableSide, so it must have at least as many
        // entries.
        val adDrawable = c_2.m(drawableSide)
        return drawableSide.mapIndexed<q?, s_2?> { adDrawableIndex, adDrawableDimension ->
            adDrawableDimension?.takeIf {
                it.b.isNotEmpty()
            }?.let {
                // A single b entry builds t_2, while several build c_2 with the fixed values 10000
                // and 25000.
                if (it.b.size == 1) t_2(
                    it.b[0],
                    it.c,
                    it.a
                ) else c_2(
                    it.a,
                    it.b,
                    it.c,
                    10000,
                    25000,
                    adDrawable[adDrawableIndex] as dg.n0_2
                )
            }
        }.toTypedArray()
    }


    /**
     * Maps 7 to 6, and every other input, including unknown ones, maps to 3.
     */
    fun mapSampleType(sampleType: Int): Int {
        return when (sampleType) {
            7 -> 6
            else -> 3
        }
    }


    fun logMessage(message: String) {
        kk.s_2.a.j(message)
    }


    fun isMetadataFormat(t0: t0_2): Boolean {
        return when (t0.n) {
            "application/id3",
            "application/x-emsg",
            "application/x-scte35",
            "application/x-icy",
            "application/vnd.dvb.ait" -> true

            else -> false
        }
    }

    /**
     * Each field holds its own distinct instance of this class, which has no instance state of its
     * own.
     */
    companion object {
        @JvmField
        val converter = MediaComponentFactory()

        @JvmField
        val codecFactory = MediaComponentFactory()

        @JvmField
        val errorPolicy = MediaComponentFactory()

        @JvmField
        val loadErrorHandler = MediaComponentFactory()

        @JvmField
        val timelineFactory = MediaComponentFactory()

        @JvmField
        val seekHandler = MediaComponentFactory()

        @JvmField
        val decoderFactory = MediaComponentFactory()

        @JvmField
        val trackSelector = MediaComponentFactory()

        @JvmField
        val loggerHelper = MediaComponentFactory()

        @JvmField
        val rendererSupport = MediaComponentFactory()

        @JvmField
        val metadataFilter = MediaComponentFactory()

        @JvmField
        val sampleMapper = MediaComponentFactory()

        @JvmField
        val mimeChecker = MediaComponentFactory()

        @JvmField
        val chunkSource = MediaComponentFactory()

        @JvmField
        val emptyDecoder = MediaComponentFactory()

        @JvmField
        var sharedConfig: g5.o_2? = null

        @JvmStatic
        fun retryDelayMs(loadErrorInfo: te.v_2): Long {
            var exception: Throwable? = loadErrorInfo.d
            // Exceptions of these four types skip the delay computation and fall through to the
            // final return.
            if (exception !is w1_2 &&
                exception !is FileNotFoundException &&
                exception !is e0_2 &&
                exception !is n0_2
            ) {
                // Walks the cause chain looking for an error with reason 2008
                var hasMediaError = false
                while (exception != null) {
                    if (exception is re.m_2 && exception.b == 2008) {
                        hasMediaError = true
                        break
                    }
                    exception = exception.cause
                }

                if (!hasMediaError) {
                    // The result is (a - 1) * 1000, capped at 5000: a = 3 gives 2000 and a = 7
                    // gives 5000.
                    return minOf((loadErrorInfo.a - 1) * 1000, 5000).toLong()
                }
            }

            // This value is returned for the four listed types and for any cause chain holding
            // reason 2008.
            return -9223372036854775807L
        }

        @JvmStatic
        fun serializeImageInfoList(value: List<Any?>): String {
            // A new Gson is built on each call, and the type object carries the generic list type
            // that erasure would otherwise lose.
            return Gson().toJson(value, FromImageInfoListType().type)
        }

        @JvmStatic
        fun parseImageInfoList(value: String): List<Any?> {
            // A malformed string makes Gson throw instead of returning null.
            return Gson().fromJson(value, ToImageInfoListType().type)
        }

    }
}
