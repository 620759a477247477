package app.main;

import app.theme.ThemeMode;

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel;

import ui.g0_2;

import uj.n1_2;

public final class StyleSelectionUpdater extends aj.h_2 implements gj.e_2 {
  public StyleSelectionUpdater(MainViewModel viewModel, yi.d_2 completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  public final MainViewModel viewModel;

  public Object selectedStyleName;

  @Override
  public final yi.d_2 create(Object selectedStyleName, yi.d_2 completion) {
    StyleSelectionUpdater updater = new StyleSelectionUpdater(viewModel, completion);
    updater.selectedStyleName = selectedStyleName;
    return updater;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    StyleSelectionUpdater updater = (StyleSelectionUpdater) create((String) value, (yi.d_2) completion);
    g0_2 unit = g0_2.a;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    sk.b_2.T0(result);
    // ThemeMode.valueOf throws IllegalArgumentException for an unknown name and
    // NullPointerException for null.
    String _selectedStyleName = (String) selectedStyleName;
    n1_2 _uiState;
    Object _object;
    _uiState = viewModel.uiState;
    // Retry until the state is swapped without a concurrent change.
    while (true) {
      _object = _uiState.getValue();
      // Mask 255 leaves only bit 8 clear, so only the ninth argument, the theme, replaces the
      // current value. All other fields keep theirs.
      if (_uiState.h(_object, MainState.copy$default((MainState)_object, null, false, false, false, false, null, null, 0, ThemeMode.valueOf(_selectedStyleName), 255))) {
        break;
      }
    }
    return g0_2.a;
  }
}
