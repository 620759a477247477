/*
 * Coroutine body that requests focus through a FocusRequester when shouldRun is true. invoke
 * creates a copy carrying the same flag and requester and runs it at once, so the request happens
 * synchronously within invoke.
 */
package app.nointernet.compose;

import android.util.Log;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PromptRunner extends SuspendLambda implements Function2<Object, Object, Object> {
  public PromptRunner(boolean shouldRun, FocusRequester action, Continuation completion) {
    super(2, completion);
    this.shouldRun = shouldRun;
    this.action = action;
  }

  public final boolean shouldRun;

  public final FocusRequester action;

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new PromptRunner(shouldRun, action, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    PromptRunner runner = (PromptRunner) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    runner.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // When shouldRun is false the body does nothing.
    if (shouldRun) {
      // Any exception from requestFocus is caught and logged under the tag Prompt, so the
      // coroutine completes normally instead of failing.
      try {
        action.requestFocus();
      } catch(java.lang.Exception e) {
      Log.e("Prompt", ("Prompt: " + e));
      } 
    }
    return Unit.INSTANCE;
  }
}
