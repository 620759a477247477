package app.main;

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel;

import ui.g0_2;

import uj.n1_2;

public final class ProcessingStateUpdater extends aj.h_2 implements gj.e_2 {
  public ProcessingStateUpdater(MainViewModel viewModel, yi.d_2 completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  public final MainViewModel viewModel;

  public int updateCount;

  @Override
  public final yi.d_2 create(Object value, yi.d_2 completion) {
    ProcessingStateUpdater updater = new ProcessingStateUpdater(viewModel, completion);
    updater.updateCount = ((Number) value).intValue();
    return updater;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    int count = ((Number) value).intValue();
    ProcessingStateUpdater updater =
        (ProcessingStateUpdater) create(Integer.valueOf(count), (yi.d_2) completion);
    g0_2 unit = g0_2.a;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    sk.b_2.T0(result);
    boolean _isLoadingImage;
    n1_2 _uiState;
    Object _object;
    // Any count above zero marks loading; zero or a negative count clears it.
    _isLoadingImage = updateCount > 0;
    _uiState = viewModel.uiState;
    // Retry until the state is swapped without a concurrent change.
    while (true) {
      _object = _uiState.getValue();
      // Mask 503 (511 minus 8) leaves only bit 3 clear, so only the fourth argument, the loading
      // flag, replaces the current value. The copy is rebuilt from the latest value on each retry.
      if (_uiState.h(_object, MainState.copy$default((MainState)_object, null, false, false, _isLoadingImage, false, null, null, 0, null, 503))) {
        break;
      }
    }
    return g0_2.a;
  }
}
