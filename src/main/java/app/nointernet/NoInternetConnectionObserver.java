package app.nointernet;

import aj.h_2;

import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel;

import ads.di.c0_2;

import ui.g0_2;

/**
 * Reacts to each connectivity value. A new instance is created per value and carries it in
 * isOnline.
 */
public final class NoInternetConnectionObserver extends h_2 implements gj.e_2 {
  public boolean isOnline;

  public final NoInternetViewModel viewModel;

  public NoInternetConnectionObserver(NoInternetViewModel viewModel, yi.d_2 completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final yi.d_2 create(Object value, yi.d_2 completion) {
    NoInternetConnectionObserver observer = new NoInternetConnectionObserver(viewModel, completion);
    // Unboxing a null value here throws NullPointerException.
    observer.isOnline = (Boolean) value;
    return observer;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    boolean online = (Boolean) value;
    NoInternetConnectionObserver observer =
        (NoInternetConnectionObserver) create(Boolean.valueOf(online), (yi.d_2) completion);
    g0_2 unit = g0_2.a;
    observer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    sk.b_2.T0(result);
    // Once the connection is back, start the reconnect work in the view model's scope.
    if (isOnline) {
      NoInternetViewModel viewModel = this.viewModel;
      c0_2 scope = db.a_2.F0(viewModel);
      ReconnectCoroutine coroutine = new ReconnectCoroutine(viewModel, null);
      // An offline value does nothing. Each online value starts a new ReconnectCoroutine, so
      // repeated true values launch several.
      md.a_2.s0(scope, viewModel.dispatcher, 0, coroutine, 2);
    }
    return g0_2.a;
  }
}
