package app.texttoimage2;

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel;

import prompt.ClearPromptFieldValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import prompt.GeneralButtonType;
import prompt.GenerationMode;
import prompt.StylesAndPromptViewModel;

/**
 * Reconfigures the styles-and-prompt panel and the screen's active feature (the top bar's MENU
 * or BACK) for each GenerationMode it receives.
 */
public final class ModeChangeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mode;

    public final TextToImageViewModel viewModel;

    // Maps GenerationMode ordinals to the case numbers of the switch below
    static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0 = new int[GenerationMode.values().length];

        static {
            // Mode ordinals map to switch cases: 1 to case 1, 0 to case 2, and 2 to case 3.
            $EnumSwitchMapping$0[1] = 1;
            $EnumSwitchMapping$0[0] = 2;
            $EnumSwitchMapping$0[2] = 3;
        }
    }

    public ModeChangeHandler(TextToImageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ModeChangeHandler handler = new ModeChangeHandler(this.viewModel, continuation);
        handler.mode = obj;
        return handler;
    }

    public final Object invoke(Object obj, Object continuation) {
        return ((ModeChangeHandler) create((GenerationMode) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        GenerationMode generationMode = (GenerationMode) this.mode;
        TextToImageViewModel viewModel = this.viewModel;
        // A null mode maps to -1 and shares the reset path with case 3. Unmapped ordinals read 0
        // and hit default, which changes nothing.
        int index = generationMode == null ? -1 : WhenMappings.$EnumSwitchMapping$0[generationMode.ordinal()];
        StylesAndPromptViewModel interactor;
        switch (index) {
            // Turns the active feature off (BACK in the top bar), raises the panel's loading-ad flag,
            // clears and hides styles, and switches the main button to CONTINUE.
            case 1:
                TextToImageBusyKt.launchTextToImageBusy(viewModel, false);
                interactor = viewModel.stylesAndPromptInteractor;
                interactor.setLoadingAdDialogVisible(true);
                interactor.setSelectedStyle(null);
                interactor.setStylesVisible(false);
                interactor.setGeneralButtonType(GeneralButtonType.CONTINUE);
                break;
            // Same as case 1 for the feature and the flag, but keeps the selected style, shows the
            // styles, and offers GENERATE.
            case 2:
                TextToImageBusyKt.launchTextToImageBusy(viewModel, false);
                interactor = viewModel.stylesAndPromptInteractor;
                interactor.setLoadingAdDialogVisible(true);
                interactor.setStylesVisible(true);
                interactor.setGeneralButtonType(GeneralButtonType.GENERATE);
                break;
            // Reset path. Hides styles, clears the style, turns the active feature on (MENU),
            // lowers the panel's loading-ad flag and empties the prompt field.
            case -1:
            case 3:
                viewModel.stylesAndPromptInteractor.setStylesVisible(false);
                interactor = viewModel.stylesAndPromptInteractor;
                interactor.setSelectedStyle(null);
                TextToImageBusyKt.launchTextToImageBusy(viewModel, true);
                interactor.setLoadingAdDialogVisible(false);
                interactor.onEvent(ClearPromptFieldValue.INSTANCE);
                break;
            default:
        }
        return Unit.INSTANCE;
    }
}
