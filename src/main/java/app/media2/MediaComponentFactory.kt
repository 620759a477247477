/*
 * Gathers several roles from ExoPlayer, Compose and Firebase encoders in one class: a metadata
 * decoder factory chosen by MIME type, a track-selection factory, a slot reuse policy, an encoder
 * configurator and a modifier-local reader. Several members give fixed answers of null, -1, false
 * or nothing. The class holds no instance state, so the companion's named instances all behave
 * alike. The companion also computes load-retry delays and converts image-info lists to and from
 * JSON with Gson.
 */
package app.media2

import com.lanvivan.artiflow.core.localstorage.converters.FromImageInfoListType
import com.lanvivan.artiflow.core.localstorage.converters.ToImageInfoListType
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig
import com.google.gson.Gson
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import java.io.FileNotFoundException
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class MediaComponentFactory : ExoTrackSelection.Factory, SubcomposeSlotReusePolicy, androidx.compose.ui.modifier.ModifierLocalReadScope, Configurator,
    com.google.android.exoplayer2.metadata.MetadataDecoderFactory {
    fun getKey(index: Int): Any? {
        return null
    }

    /**
     * Ignores any value provided for the ModifierLocal and always returns the result of its
     * defaultFactory; the suppression is what lets the code reach that member.
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    override val <T> androidx.compose.ui.modifier.ModifierLocal<T>.current: T get() {
        return defaultFactory.invoke()
    }

    fun getIndex(track: Any?): Int {
        return -1
    }

    /**
     * Registers whatever encoders AutoBatchedLogRequestEncoder.CONFIG registers, by handing config
     * straight to it.
     */
    override fun configure(config: EncoderConfig<*>) {
        com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder.CONFIG.configure(config)
    }

    /**
     * Clearing the set keeps no slot for reuse, and areCompatible below answers false for every
     * pair, so this policy never reuses a composed slot.
     */
    override fun getSlotsToRetain(buffer: SubcomposeSlotReusePolicy.SlotIdsSet) {
        buffer.clear()
    }

    override fun areCompatible(oldItem: Any?, newItem: Any?): Boolean {
        return false
    }

    /**
     * The duration -9223372036854775807L is Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET, so the
     * map reports an unknown duration and cannot seek.
     */
    fun createSeekMap(): com.google.android.exoplayer2.extractor.SeekMap {
        return com.google.android.exoplayer2.extractor.SeekMap.Unseekable(-9223372036854775807L)
    }

    fun g(e: androidx.compose.ui.graphics.drawscope.DrawScope?) {
        // The cast fails for anything other than a non-null ContentDrawScope.
        e as ContentDrawScope
        e.drawContent()
    }

    fun read(n: com.google.android.exoplayer2.extractor.ExtractorInput?): Long {
        return -1
    }

    fun startSeek(l: Long) {}

    /**
     * Picks the decoder from sampleMimeType; a null or unlisted type falls to the else branch and
     * throws, with the type shown in the message.
     */
    override fun createDecoder(t0: Format): com.google.android.exoplayer2.metadata.MetadataDecoder {
        val mimeType = t0.sampleMimeType
        return when (mimeType) {
            "application/x-emsg" -> com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder()
            "application/x-scte35" -> com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder()
            "application/vnd.dvb.ait" -> com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder()
            "application/id3" -> com.google.android.exoplayer2.metadata.id3.Id3Decoder(null)
            "application/x-icy" -> com.google.android.exoplayer2.metadata.icy.IcyDecoder()
            else -> throw IllegalArgumentException(
                "Attempted to create decoder for unsupported MIME type: $mimeType"
            )
        }
    }


    /**
     * Builds adaptive selections for every definition up front, then picks per index: a null
     * definition or one with no tracks gives null, one track gives a FixedTrackSelection, and more
     * tracks reuse the adaptive selection at the same index. For definitions [null, {tracks [2]},
     * {tracks [0, 1]}] the result is [null, fixed on track 2, adaptive[2]]. Entries can be null,
     * because the final cast changes only the static type.
     */
    override fun createTrackSelections(
        drawableSide: Array<ExoTrackSelection.Definition>,
        e: com.google.android.exoplayer2.upstream.BandwidthMeter, mediaPeriodId: com.google.android.exoplayer2.source.MediaSource.MediaPeriodId, timeline: com.google.android.exoplayer2.Timeline
    ): Array<ExoTrackSelection> {
        val adDrawable = com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory().createTrackSelections(drawableSide, e, mediaPeriodId, timeline)
        return drawableSide.mapIndexed<ExoTrackSelection.Definition?, ExoTrackSelection?> { adDrawableIndex, adDrawableDimension ->
            adDrawableDimension?.takeIf {
                it.tracks.isNotEmpty()
            }?.let {
                // A definition with one track builds a FixedTrackSelection, one with several an
                // AdaptiveTrackSelection with the fixed values 10000 and 25000.
                if (it.tracks.size == 1) com.google.android.exoplayer2.trackselection.FixedTrackSelection(
                    it.group,
                    it.tracks[0],
                    it.type
                ) else adDrawable[adDrawableIndex]
            }
        }.toTypedArray() as Array<ExoTrackSelection>
    }


    /**
     * Maps sample type 7 to 6 and every other value, including negatives, to 3.
     */
    fun mapSampleType(sampleType: Int): Int {
        return when (sampleType) {
            7 -> 6
            else -> 3
        }
    }


    /**
     * Hands message to the logger of OkHttp's current Platform.
     */
    fun logMessage(message: String) {
        okhttp3.internal.platform.Platform.get().log(message)
    }


    /**
     * Accepts exactly the five MIME types that createDecoder handles, so a format that passes here
     * never reaches its throwing branch; a null sampleMimeType returns false.
     */
    override fun supportsFormat(t0: Format): Boolean {
        return when (t0.sampleMimeType) {
            "application/id3",
            "application/x-emsg",
            "application/x-scte35",
            "application/x-icy",
            "application/vnd.dvb.ait" -> true

            else -> false
        }
    }

    /**
     * Fifteen separate instances exposed to Java as static fields; since the class has no instance
     * state, any of them can stand in for another.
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

        /**
         * A mutable static slot that starts as null; any caller may replace it.
         */
        @JvmField
        var sharedConfig: Any? = null

        /**
         * Returns Long.MIN_VALUE + 1 (C.TIME_UNSET) for parser, missing-file, cleartext and
         * unexpected-loader errors, and for any error whose cause chain holds a
         * DataSourceException with reason 2008. Every other error gets a delay that grows with the
         * error count.
         */
        @JvmStatic
        fun retryDelayMs(loadErrorInfo: com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            var exception: Throwable? = loadErrorInfo.exception
            if (exception !is ParserException &&
                exception !is FileNotFoundException &&
                exception !is HttpDataSource.CleartextNotPermittedException &&
                exception !is Loader.UnexpectedLoaderException
            ) {
                // Walks the cause chain looking for an error with reason 2008
                var hasMediaError = false
                while (exception != null) {
                    if (exception is com.google.android.exoplayer2.upstream.DataSourceException && exception.reason == 2008) {
                        hasMediaError = true
                        break
                    }
                    exception = exception.cause
                }

                if (!hasMediaError) {
                    // Allows one second per earlier failure, capped at five: errorCount 1 gives 0
                    // and 3 gives 2000, while 7 would give 6000 and so yields 5000. An errorCount
                    // of 0 gives -1000.
                    return minOf((loadErrorInfo.errorCount - 1) * 1000, 5000).toLong()
                }
            }

            return -9223372036854775807L
        }

        /**
         * Builds a new Gson on each call and serializes using the list type supplied by
         * FromImageInfoListType.
         */
        @JvmStatic
        fun serializeImageInfoList(value: List<Any?>): String {
            return Gson().toJson(value, FromImageInfoListType().type)
        }

        /**
         * Reads the JSON back using the type from ToImageInfoListType; malformed input makes Gson
         * throw JsonSyntaxException.
         */
        @JvmStatic
        fun parseImageInfoList(value: String): List<Any?> {
            return Gson().fromJson(value, ToImageInfoListType().type)
        }

    }
}
