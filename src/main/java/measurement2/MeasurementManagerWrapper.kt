/*
 * Adapts the platform MeasurementManager's callback API to suspend functions. Each overridden call
 * suspends in suspendCancellableCoroutine and passes the platform an Executor that runs tasks
 * directly on the calling thread. It also passes the continuation wrapped in a ResultContinuation
 * as the result receiver, so the coroutine resumes only once the platform responds.
 */
package measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.applovin.impl.sdk.j0_2
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import version.ResultContinuation

/** Suspending wrapper around the platform [MeasurementManager]. */
class MeasurementManagerWrapper(context: Context) : MeasurementProvider() {
  /**
   * getSystemService is a platform call; if it returns null, assigning it to this non-null
   * property fails during construction.
   */
  private val measurementManager: MeasurementManager =
    context.getSystemService(MeasurementManager::class.java)

  /**
   * Resumes with the status Int the platform delivers to the receiver.
   */
  override suspend fun getMeasurementApiStatus(): Int =
    suspendCancellableCoroutine { measurementManager.getMeasurementApiStatus(Executor { task -> task.run() }, ResultContinuation(it)) }

  /**
   * inputEvent is forwarded unchanged, including null.
   */
  override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) =
    suspendCancellableCoroutine<Unit> { measurementManager.registerSource(uri, inputEvent, Executor { task -> task.run() }, ResultContinuation(it)) }

  /**
   * Suspends until the platform reports on the trigger registration.
   */
  override suspend fun registerTrigger(trigger: Uri) =
    suspendCancellableCoroutine<Unit> { measurementManager.registerTrigger(trigger, Executor { task -> task.run() }, ResultContinuation(it)) }

  suspend fun registerWebSource(request: WebSourceRequest): Unit =
    suspendCancellableCoroutine<Unit> {
      j0_2.o()
      throw NullPointerException()
    }

  suspend fun registerWebTrigger(request: WebTriggerRequest): Unit =
    suspendCancellableCoroutine<Unit> {
      j0_2.A()
      throw NullPointerException()
    }

  suspend fun registerAppSource(request: AppSourceRequest): Unit =
    suspendCancellableCoroutine<Unit> {
      j0_2.C()
      throw NullPointerException()
    }
}
