/*
 * Collector body for Integer emissions that sets the view model's loading-ad dialog visibility
 * from the count: zero or below shows it, any positive count hides it. create unboxes each
 * emission into count on a new instance, and invokeSuspend applies it without suspending.
 */
package prompt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PromptHideCollector extends SuspendLambda implements Function2<Integer, Continuation<? super Unit>, Object> {
    /**
     * Count unboxed from the emission by create.
     */
    public int count;

    public final StylesAndPromptViewModel promptState;

    public PromptHideCollector(StylesAndPromptViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.promptState = viewModel;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        PromptHideCollector stylesAndPromptViewModel = new PromptHideCollector(this.promptState, continuation);
        // The value is read through Number, so a null emission throws here before the view model
        // is touched.
        stylesAndPromptViewModel.count = ((Number) obj).intValue();
        return stylesAndPromptViewModel;
    }

    public final Object invoke(Integer num, Continuation<? super Unit> continuation) {
        return ((PromptHideCollector) create(num, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Example: a count of 3 passes false and a count of 0 passes true.
        this.promptState.setLoadingAdDialogVisible(!(this.count > 0));
        return Unit.INSTANCE;
    }
}
