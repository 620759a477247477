/*
 * Coroutine body that applies a selected style name as the theme in the view model's MainState
 * flow. invoke casts the value to String, creates a fresh instance holding it, and runs
 * invokeSuspend at once. invokeSuspend converts the name with ThemeMode.valueOf and swaps it into
 * the state with a compare-and-set loop, keeping every other field.
 */
package app.main;

import app.theme.ThemeMode;

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StyleSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
  public StyleSelectionUpdater(MainViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  public final MainViewModel viewModel;

  public Object selectedStyleName;

  @Override
  public final Continuation create(Object selectedStyleName, Continuation completion) {
    StyleSelectionUpdater updater = new StyleSelectionUpdater(viewModel, completion);
    updater.selectedStyleName = selectedStyleName;
    return updater;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // A non-String value fails here with ClassCastException before any state change.
    StyleSelectionUpdater updater = (StyleSelectionUpdater) create((String) value, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // The name must exactly match a ThemeMode constant. Otherwise valueOf throws
    // IllegalArgumentException, or NullPointerException for null, and the state stays unchanged.
    String _selectedStyleName = (String) selectedStyleName;
    MutableStateFlow _uiState;
    Object _object;
    _uiState = viewModel.getUiState();
    // Retry until the state is swapped without a concurrent change.
    while (true) {
      _object = _uiState.getValue();
      // Only the ninth argument, the theme, is new; the other fields are the current value's.
      MainState s = (MainState) _object;
      if (_uiState.compareAndSet(_object, s.copy(s.getCurrentRoute(), s.getBottomBarVisibility(), s.isFocusedPrompt(), s.isLoadingImage(), s.getVisibleDialogOutApp(), s.getTopBarNavigationIcon(), s.getTopBarActionIconType(), s.getTopBarTitleRes(), ThemeMode.valueOf(_selectedStyleName)))) {
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
