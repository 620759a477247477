/*
 * Coroutine body run once per prompt string: create stores the string in prompt and invoke runs
 * the body at once. Typing text only lifts the panel out of NONE and leaves any mode already
 * chosen alone.
 */
package app.texttoimage2;

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import prompt.GenerationMode;
import prompt.StylesAndPromptState;

public final class PromptStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prompt;

    public final TextToImageViewModel viewModel;

    public PromptStateUpdate(TextToImageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        PromptStateUpdate update = new PromptStateUpdate(this.viewModel, continuation);
        update.prompt = obj;
        return update;
    }

    public final Object invoke(Object obj, Object continuation) {
        // The argument is cast to String, so a value of another type fails here with
        // ClassCastException.
        return ((PromptStateUpdate) create((String) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // A non-blank prompt switches an idle screen into prompt mode; a blank one resets it
        if (!kotlin.text.StringsKt.isBlank((String) this.prompt)) {
            Object obj2;
            TextToImageViewModel viewModel = this.viewModel;
            // The current mode is read from the view model's stylesState snapshot, while the
            // change goes through the interactor.
            Object value = viewModel.stylesState.getValue();
            // Only NONE is upgraded. Example: mode STYLES with prompt "cat" stays STYLES; mode
            // NONE with prompt "cat" becomes PROMPT.
            if (((StylesAndPromptState) value).getStylesAndPromptType() == GenerationMode.NONE) {
                obj2 = GenerationMode.PROMPT;
                viewModel.stylesAndPromptInteractor.setStylesAndPromptType((GenerationMode) obj2);
            }
        } else {
            // The reset ignores the current mode, so STYLES with a whitespace-only prompt such as
            // "  " also becomes NONE.
            this.viewModel.stylesAndPromptInteractor.setStylesAndPromptType(GenerationMode.NONE);
        }
        return Unit.INSTANCE;
    }
}
