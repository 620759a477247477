/*
 * A resumable body with two states: on its first run it starts the send and, if that suspends,
 * returns the suspended marker; once resumed it only rethrows a failed result and finishes with
 * Unit.
 */
package app.nointernet;

import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Coroutine body launched when the connection is back: sends GoBack through RetryEventSender.
public final class ReconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoInternetViewModel viewModel;
    /**
     * The resume point: 0 before the first run, 1 once the send has started; any other value
     * throws.
     */
    public int label;

    public ReconnectCoroutine(NoInternetViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance that shares only the view model, so it always starts
        // at label 0.
        return new ReconnectCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReconnectCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the send, so a resume after suspension lands in case 1 and does not
                // send twice.
                this.label = 1;
                // send suspends until the screen collects the event.
                if (new RetryEventSender(this.viewModel).send(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
