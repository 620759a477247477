/*
 * Coroutine body run with an image id: create unboxes the Number into id, and invoke boxes it back
 * to Long first. When run, it ends the prompt repository's loading state if set, raises the
 * panel's loading-ad flag, clears the images dialog and records the id as selected.
 */
package app.texttoimage2;

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel;

import app.images.ImageDialogState;
import app.images.ImagesInteractor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import prompt.StylesAndPromptViewModel;

public final class SelectedIdJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public long id;

    public final TextToImageViewModel viewModel;

    public SelectedIdJob(TextToImageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object id, Continuation completion) {
        SelectedIdJob job = new SelectedIdJob(this.viewModel, completion);
        // Any Number is accepted; longValue truncates fractional types, so 3.7 becomes 3.
        job.id = ((Number) id).longValue();
        return job;
    }

    public final Object invoke( Object p1, Object p2) {
        return ((SelectedIdJob) create(Long.valueOf(((Number) p1).longValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        long id = this.id;
        TextToImageViewModel viewModel = this.viewModel;
        StylesAndPromptViewModel interactor = viewModel.stylesAndPromptInteractor;
        ImagesInteractor imagesInteractor = interactor.getPromptRepository();

        // setLoading(false) is called only when the dialog state reports loading, so an idle
        // repository gets no update.
        if (((ImageDialogState) imagesInteractor.getDialogState().getValue()).isLoading()) {
            imagesInteractor.setLoading(false);
        }
        interactor.setLoadingAdDialogVisible(true);
        ImagesInteractor dialogInteractor = viewModel.imagesDialogInteractor;
        // The dialog is cleared first, then the new id is stored on the same interactor.
        dialogInteractor.setDialog(null);
        Long valueOf = new Long(id);
        dialogInteractor.setSelectedId(valueOf);
        return Unit.INSTANCE;
    }
}
