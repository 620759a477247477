/*
 * AdSessionHandler plays several unrelated roles, and which one depends on the constructor used.
 * Built with no arguments, it hands queued AsyncTaskWrapper jobs to a one-thread executor. As a
 * stream listener, it forwards request failures and the reply's "response" object to the
 * VolumeSink held in target. Built from a zzaow and a pid, it reads table sections in b and
 * registers each stream entry not yet known to that zzaow, then updates the zzaow's maps and
 * flags. Each method expects the field types that its matching constructor stores.
 */
package app.ads2

import android.util.SparseArray
import android.util.SparseIntArray
import ads.error.AdError2
import app.media.VolumeSink
import app.privacy.PrivacyConfig
import com.google.android.gms.internal.ads.zzadi
import com.google.android.gms.internal.ads.zzaon
import com.google.android.gms.internal.ads.zzaow
import com.google.android.gms.internal.ads.zzaox
import com.google.android.gms.internal.ads.zzaoy
import com.google.android.gms.internal.ads.zzapa
import com.google.android.gms.internal.ads.zzapb
import com.google.android.gms.internal.ads.zzfn
import com.google.android.gms.internal.ads.zzfo
import com.google.android.gms.internal.ads.zzfv
import com.google.android.gms.internal.ads.zzfwd
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AdSessionHandler : AdStreamListener, zzaon {
    // The fields hold different objects depending on which constructor built the instance.
    val mode: Int
    /**
     * Depending on the constructor, tracker is the pending task deque, the pid-to-reader
     * SparseArray, an EventTracker or the ad type name.
     */
    val tracker: Any?
    var target: Any? = null
    val service: Any?
    val builder: Any?

    constructor() {
        // Queue mode: one core thread, one maximum thread and a one-second keep-alive, fed by the
        // unbounded LinkedBlockingQueue kept in service, so the executor works on one item at a
        // time.
        this.mode = 2
        this.tracker = ArrayDeque<AsyncTaskWrapper>()
        this.target = null
        this.service = LinkedBlockingQueue<Runnable>()
        this.builder = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.service as BlockingQueue<Runnable>)
    }

    constructor(builder: Any?, tracker: Any?, target: Serializable?, service: Serializable?, mode: Int) {
        this.builder = builder
        this.tracker = tracker
        this.target = target
        this.service = service
        this.mode = mode
    }

    constructor(
        networkService: NetworkService,
        requestBodyBuilder: RequestBodyBuilder,
        eventTracker: EventTracker,
        mode: Int
    ) {
        this.mode = mode
        this.service = networkService
        this.builder = requestBodyBuilder
        this.tracker = eventTracker
    }

    constructor(
        sdkInitializer: SdkInitializer,
        networkService: NetworkService,
        requestBodyBuilder: RequestBodyFactory,
        eventTracker: EventTracker
    ) {
        this.mode = 3
        this.target = sdkInitializer
        this.service = networkService
        this.builder = requestBodyBuilder
        this.tracker = eventTracker
    }

    /**
     * Table mode: the pid is kept in mode so that b can drop this handler's own entry from
     * tsTable.f; the 5-byte array matches the largest single read b makes into it.
     */
    constructor(tsReader: zzaow, pid: Int) {
        this.service = tsReader
        this.builder = zzfn(ByteArray(5), 5)
        this.tracker = SparseArray<zzapb>()
        this.target = SparseIntArray()
        this.mode = pid
    }

    constructor(
        adId: String?,
        location: String,
        mode: Int,
        adTypeName: String,
        privacyConfig: PrivacyConfig?
    ) {
        this.service = adId
        this.builder = location
        this.mode = mode
        this.tracker = adTypeName
        this.target = privacyConfig
    }

    // Queues the task and starts it at once when no task is running.
    fun enqueue(taskWrapper: AsyncTaskWrapper) {
        // Gives the task a reference back to this handler before it is queued.
        taskWrapper.owner = this
        (tracker as ArrayDeque<AsyncTaskWrapper>).add(taskWrapper)
        // Only a handler with no running task starts the next one; otherwise the new task stays in
        // the deque behind earlier ones.
        if (target == null) {
            val task = (tracker as ArrayDeque<AsyncTaskWrapper>).poll()
            this.target = task
            task?.executeOnExecutor(builder as ThreadPoolExecutor)
        }
    }

    override fun onError(request: AdResponseCallback, error: AdError2) {
        // A null error description is replaced with the fixed text "Click failure".
        var err: String = error.errorDesc ?: "Click failure"
        // target must be null or a VolumeSink here, or the cast throws; when it is null the error
        // is dropped.
        val mTask: VolumeSink? = this.target as VolumeSink?
        if (mTask != null) {
            mTask.onFailure(err)
        }
    }

    override fun onSuccess(request: AdResponseCallback, obj: JSONObject) {
        // Passes on only the object under the "response" key, not the whole reply.
        val jsonObject = JsonResponseReader.getJsonObject(obj, "response")
        val mTask: VolumeSink? = this.target as VolumeSink?
        if (mTask != null) {
            mTask.onResponse(jsonObject)
        }
    }

    override fun a(userInfo: zzfv, program: zzadi, snapshot: zzapa) {
    }

    // Parses a program map table section and registers a payload reader for each new elementary stream.
    override fun b(parser: zzfo) {
        // The section is handled only when this first value is 2 and the next has bit 128 set;
        // otherwise b returns without changing anything.
        if (parser.u() == 2) {
            val tsTable = this.service as zzaow
            val defaultSetupData = tsTable.a.get(0) as zzfv
            if ((parser.u() and 128) != 0) {
                parser.j(1)
                val pcr = parser.x()
                parser.j(3)
                val pesBuffer = this.builder as zzfn
                parser.e(pesBuffer.a, 0, 2)
                pesBuffer.f(0)
                pesBuffer.h(3)
                tsTable.p = pesBuffer.c(13)
                parser.e(pesBuffer.a, 0, 2)
                pesBuffer.f(0)
                pesBuffer.h(4)
                val sectionLength = pesBuffer.c(12)
                parser.j(sectionLength)

                // Both maps are cleared for each section, so after the loop they hold only the
                // pids first seen in this section.
                val streamTypeMap = this.tracker as SparseArray<zzapb?>
                streamTypeMap.clear()
                val pidMap = this.target as SparseIntArray
                pidMap.clear()

                // Each stream entry is a 5-byte header plus esInfoLength descriptor bytes, and the
                // loop subtracts that total; for example, an entry with esInfoLength 6 takes
                // remaining from 20 down to 9.
                var remaining = parser.c - parser.b
                while (remaining > 0) {
                    parser.e(pesBuffer.a, 0, 5)
                    pesBuffer.f(0)
                    var streamType = pesBuffer.c(8)
                    pesBuffer.h(3)
                    val pid = pesBuffer.c(13)
                    pesBuffer.h(4)
                    val esInfoLength = pesBuffer.c(12)
                    val dataStart = parser.b
                    val dataEnd = dataStart + esInfoLength
                    var pesSubtype: String? = null
                    var pesCueTag: List<zzaox>? = null
                    var pesAudioTag = 0
                    var initialStreamType = -1

                    // Descriptors are walked up to dataEnd; one whose declared length would run
                    // past dataEnd stops the walk early.
                    while (parser.b < dataEnd) {
                        val descriptorTag = parser.u()
                        val descriptorLength = parser.u()
                        val position = parser.b + descriptorLength
                        if (position > dataEnd) {
                            break
                        }
                        // Each matching tag overwrites initialStreamType, so the last match wins,
                        // and the value stays -1 when no tag matches.
                        if (descriptorTag == 5) {
                            val formatId = parser.B()
                            when (formatId) {
                                1094921523L -> initialStreamType = 129
                                1161904947L -> initialStreamType = 135
                                1094921524L -> initialStreamType = 172
                                1212503619L -> initialStreamType = 36
                            }
                        } else if (descriptorTag != 106) {
                            when (descriptorTag) {
                                122 -> initialStreamType = 135
                                127 -> {
                                    val idByte = parser.u()
                                    when (idByte) {
                                        21 -> initialStreamType = 172
                                        14 -> initialStreamType = 136
                                        33 -> initialStreamType = 139
                                    }
                                }
                                123 -> initialStreamType = 138
                                10 -> {
                                    // Trimming drops every leading and trailing character at or
                                    // below a space before the result is stored as pesSubtype.
                                    pesSubtype = parser.a(3, zzfwd.c).trim { it <= ' ' }
                                    pesAudioTag = parser.u()
                                }
                                89 -> {
                                    val cueList = mutableListOf<zzaox>()
                                    // Tag 89 repeats a trimmed code, one ignored value and 4 bytes
                                    // until the descriptor's end, collecting one zzaox per round.
                                    while (parser.b < position) {
                                        val langCode = parser.a(3, zzfwd.c).trim { it <= ' ' }
                                        parser.u()
                                        val captionData = ByteArray(4)
                                        parser.e(captionData, 0, 4)
                                        cueList.add(zzaox(langCode, captionData))
                                    }
                                    pesCueTag = cueList
                                    initialStreamType = 89
                                }
                                111 -> initialStreamType = 257
                            }
                        } else {
                            initialStreamType = 129
                        }
                        // Skips whatever the branch above left unread so the next tag starts at
                        // the descriptor boundary; unknown tags are skipped whole here.
                        parser.j(position - parser.b)
                    }
                    // Moves to dataEnd even when the walk broke early, keeping the next 5-byte
                    // header aligned.
                    parser.i(dataEnd)

                    // The track keeps a copy of the raw descriptor bytes from dataStart to
                    // dataEnd.
                    val track = zzaoy(initialStreamType, pesSubtype, pesAudioTag, pesCueTag, Arrays.copyOfRange(parser.a_5, dataStart, dataEnd))
                    // Stream types 5 and 6 are replaced by the type the descriptors gave, which is
                    // -1 if none matched.
                    if (streamType == 6 || streamType == 5) {
                        streamType = initialStreamType
                    }
                    val skip = esInfoLength + 5
                    remaining -= skip
                    // A pid already flagged in tsTable.g is not created again, so a repeated table
                    // leaves existing readers alone.
                    if (!tsTable.g.get(pid)) {
                        val pesProcessor = tsTable.d.a(streamType, track)
                        // The pid is stored as both key and value, so pesProcessor in the loop
                        // below is the pid itself.
                        pidMap.put(pid, pid)
                        streamTypeMap.put(pid, pesProcessor)
                    }
                }

                val pidsToPrivate = pidMap.size()
                // Both sparse maps are sorted by key and hold the same pids, so index i refers to
                // the same pid in each.
                for (i in 0 until pidsToPrivate) {
                    val pid = pidMap.keyAt(i)
                    val pesProcessor = pidMap.valueAt(i)
                    tsTable.g.put(pid, true)
                    tsTable.h.put(pesProcessor, true)
                    val processor = streamTypeMap.valueAt(i) as zzapb?
                    if (processor != null) {
                        val context = zzapa(pcr, pid, 8192)
                        processor.a(defaultSetupData, tsTable.k, context)
                        tsTable.f.put(pesProcessor, processor)
                    }
                }
                // Drops the entry under the pid this handler was built with once the new readers
                // are in place.
                tsTable.f.remove(this.mode)
                tsTable.l = 0
                tsTable.k.d()
                tsTable.m = true
            }
        }
    }
}
