/*
 * Wraps one HTTP request and response exchange over a codec. Header writes, header reads and body
 * opening all delegate to the codec, and any IOException is first recorded through trackFailure
 * and then rethrown. trackFailure reports to the finder and updates the connection's counters
 * under its lock. Those counters decide whether the connection takes new exchanges and whether its
 * route counts as failed. finishExchange passes completion on to the call.
 */
package app.net

import ads.di.SourceBuffers
import app.http.CallEventListener
import app.http.OutgoingRequest
import app.http.Request
import app.http.Response
import app.http.ResponseBody
import app.http.codec.ExchangeCodec
import app.http.connection.ExchangeFinder
import app.http.connection.RealCall
import app.http.connection.RealConnection
import app.http.connection.ResponseBodySource
import app.http.http2.ConnectionShutdownException
import app.http.http2.ErrorCode2
import app.http.http2.StreamResetException
import java.io.IOException

class HttpExchange {
    var duplex = false

    /** Set once a failure has been tracked on this exchange.  */
    var finished: Boolean = false

    lateinit var call: RealCall
    lateinit var eventListener: CallEventListener
    lateinit var finder: ExchangeFinder
    lateinit var codec: ExchangeCodec
    lateinit var connection: RealConnection

    constructor(
        call: RealCall,
        eventListener: CallEventListener,
        finder: ExchangeFinder,
        codec: ExchangeCodec
    ) {
        this.call = call
        this.eventListener = eventListener
        this.finder = finder
        this.codec = codec
        connection = codec.connection()
    }

    /**
     * Leaves every lateinit property unset, and reading one before it is assigned throws.
     */
    constructor()

    fun writeRequestHeaders(request: OutgoingRequest) {
        try {
            codec.writeRequestHeaders(request)
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /** Records a failure with the finder and updates the connection's failure counts.  */
    fun trackFailure(e: IOException) {
        finished = true
        finder.trackFailure(e)
        val realConnection = codec.connection()
        val currentCall = call
        synchronized(realConnection) {
            if (e is StreamResetException) {
                // A refused stream counts against the connection only from the second time. The
                // count going from 0 to 1 changes nothing, while going from 1 to 2 stops new
                // exchanges and adds a route failure.
                if (e.errorCode == ErrorCode2.REFUSED_STREAM) {
                    realConnection.refusedStreamCount++
                    if (realConnection.refusedStreamCount > 1) {
                        realConnection.noNewExchanges = true
                        realConnection.routeFailureCount++
                    }
                } else if (e.errorCode != ErrorCode2.CANCEL || !currentCall.canceled) {
                    realConnection.noNewExchanges = true
                    realConnection.routeFailureCount++
                }
            } else if (realConnection.http2Connection == null || e is ConnectionShutdownException) {
                realConnection.noNewExchanges = true
                if (realConnection.successCount == 0) {
                    RealConnection.recordFailedRoute(currentCall.client, realConnection.route, e)
                    realConnection.routeFailureCount++
                }
            }
        }
    }

    fun finishExchange(responseBodyDone: Boolean, requestBodyDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }

        // The call takes the request flag before the response flag, the reverse of this method's
        // parameter order.
        return call.messageDone(this, requestBodyDone, responseBodyDone, e)
    }

    fun readResponseHeaders(expectContinue: Boolean): Response? {
        try {
            // A returned response is tied to this exchange, and null passes through untouched.
            return codec.readResponseHeaders(expectContinue)
                ?.also { it.exchange = this }
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun openResponseBody(response: Request): ResponseBody {
        try {
            val contentType = response.header("Content-Type", null)
            val contentLength = codec.reportedContentLength(response)
            val rawSource = codec.openResponseBodySource(response)
            // Wrapping the codec source links body reads to this exchange and its reported length.
            val source = ResponseBodySource(this, rawSource, contentLength)
            return ResponseBody(contentType, contentLength, SourceBuffers.buffer(source))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun notifyEventListener() {
        // The event listener has no callback for this step.
    }
}
