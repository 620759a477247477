/*
 * Coroutine body that ignores its Unit input and sets the styles-and-prompt mode to NONE each time
 * it runs. create makes a fresh instance on the same view model and invoke runs it straight away.
 */
package app.texttoimage2;

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import prompt.GenerationMode;

public final class ResetModeJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TextToImageViewModel viewModel;

    public ResetModeJob(TextToImageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ResetModeJob(this.viewModel, completion);
    }

    public final Object invoke(Object value, Object completion) {
        // The value is cast to Unit, so a non-null input of any other type fails with
        // ClassCastException.
        return ((ResetModeJob) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the mode changes.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.stylesAndPromptInteractor.setStylesAndPromptType(GenerationMode.NONE);
        return Unit.INSTANCE;
    }
}
