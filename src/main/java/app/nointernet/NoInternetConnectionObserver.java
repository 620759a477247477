/*
 * Reacts to a connectivity value for the no-internet screen. invoke unboxes the Boolean, creates a
 * fresh instance holding it, and runs invokeSuspend directly. When the value is true, a
 * ReconnectCoroutine is launched in the view model's scope on its dispatcher, and a false value
 * does nothing. The launch does not wait, so invoke returns Unit right away.
 */
package app.nointernet;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoInternetConnectionObserver extends SuspendLambda implements Function2<Object, Object, Object> {
  public boolean isOnline;

  public final NoInternetViewModel viewModel;

  public NoInternetConnectionObserver(NoInternetViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    NoInternetConnectionObserver observer = new NoInternetConnectionObserver(viewModel, completion);
    // Unboxing a null Boolean here throws NullPointerException.
    observer.isOnline = (Boolean) value;
    return observer;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    boolean online = (Boolean) value;
    NoInternetConnectionObserver observer =
        (NoInternetConnectionObserver) create(Boolean.valueOf(online), (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    observer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // Once the connection is back, start the reconnect work in the view model's scope.
    if (isOnline) {
      NoInternetViewModel viewModel = this.viewModel;
      CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
      ReconnectCoroutine coroutine = new ReconnectCoroutine(viewModel, null);
      // Launching in the view model scope ties the coroutine's cancellation to the view model, so
      // it stops when the view model is cleared.
      BuildersKt.launch(scope, viewModel.getDispatcher(), CoroutineStart.DEFAULT, coroutine);
    }
    return Unit.INSTANCE;
  }
}
