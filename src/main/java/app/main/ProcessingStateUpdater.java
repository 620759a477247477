/*
 * Coroutine body that turns a count into the UI loading flag. invoke builds a fresh copy holding
 * the count and runs it at once. invokeSuspend sets isLoadingImage in the view model's MainState
 * flow to whether the count is above zero. The update is a compare-and-set loop, so a change made
 * by a concurrent writer is not overwritten.
 */
package app.main;

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProcessingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
  public ProcessingStateUpdater(MainViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  public final MainViewModel viewModel;

  public int updateCount;

  @Override
  public final Continuation create(Object value, Continuation completion) {
    ProcessingStateUpdater updater = new ProcessingStateUpdater(viewModel, completion);
    // The value must be a Number, and its int value is kept for invokeSuspend.
    updater.updateCount = ((Number) value).intValue();
    return updater;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    int count = ((Number) value).intValue();
    ProcessingStateUpdater updater =
        (ProcessingStateUpdater) create(Integer.valueOf(count), (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // invokeSuspend is called directly with Unit, so the body runs without suspending and invoke
    // always returns Unit.
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    boolean _isLoadingImage;
    MutableStateFlow _uiState;
    Object _object;
    // For example, a count of 2 gives true, while 0 or any negative count gives false.
    _isLoadingImage = updateCount > 0;
    _uiState = viewModel.getUiState();
    // Retry until the state is swapped without a concurrent change.
    while (true) {
      _object = _uiState.getValue();
      // Only the fourth argument, the loading flag, is new; the other fields are the current
      // value's. The copy is rebuilt from the latest value on each retry.
      MainState s = (MainState) _object;
      if (_uiState.compareAndSet(_object, s.copy(s.getCurrentRoute(), s.getBottomBarVisibility(), s.isFocusedPrompt(), _isLoadingImage, s.getVisibleDialogOutApp(), s.getTopBarNavigationIcon(), s.getTopBarActionIconType(), s.getTopBarTitleRes(), s.getThemeMode()))) {
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
