/*
 * Coroutine body with no input of its own: invoke builds a fresh copy through create, bound to the
 * same view model, and runs it at once.
 */
package app.texttoimage2;

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs in a CoroutineScope. Its only effect is to focus the prompt field through the styles-and-prompt
 * interactor.
 */
public final class EnableFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TextToImageViewModel viewModel;

    public EnableFlagJob(TextToImageViewModel viewModel, Continuation completion) {
        // Arity 2 matches Function2, the scope plus the continuation.
        super( 2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object o, Continuation completion) {
        return new EnableFlagJob(this.viewModel, completion);
    }

    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast, never stored; the body does not read it.
        return ((EnableFlagJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // A resume value carrying a failure is rethrown here, so the focus change is skipped in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        prompt.PromptFocus.setPromptFocused(this.viewModel.stylesAndPromptInteractor, true);
        return Unit.INSTANCE;
    }
}
