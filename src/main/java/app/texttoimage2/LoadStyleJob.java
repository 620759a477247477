/*
 * Coroutine body that restores a stored image batch into the prompt panel. It looks the batch up
 * by id through the tracker's DAO, maps it to a domain model, puts the batch's initial prompt in
 * the prompt field, selects the matching style model and switches the panel to STYLES mode. The id
 * and view model are fixed at construction and carried over by create.
 */
package app.texttoimage2;

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel;

import app.image.domain.ImageBatchInfoDomainModel;
import app.image.domain.ImageStyle;
import app.image.model.ImageStyleModel;
import app.image.store.ImageBatchDao;
import app.util.ComposeUiHelpers;

import f2.i0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import prompt.GenerationMode;
import prompt.StylesAndPromptViewModel;

import ads.di.c0_2;

public final class LoadStyleJob extends SuspendLambda implements Function2 {
    public final long id;
    public final TextToImageViewModel viewModel;

    public LoadStyleJob(TextToImageViewModel viewModel, long id, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.id = id;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadStyleJob(this.viewModel, this.id, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((LoadStyleJob) create((c0_2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        TextToImageViewModel viewModel = this.viewModel;
        ImageBatchDao imageBatchDao = (ImageBatchDao) viewModel.tracker.imageBatchDao;
        // The lookup and mapping run directly inside this coroutine body, before any panel state
        // is touched.
        ImageBatchInfoDomainModel batchInfo = ComposeUiHelpers.mapFromRemoteModel(imageBatchDao.findById(this.id));
        i0_2 textFieldValue = new i0_2(batchInfo.initPrompt, 0L, 6);
        StylesAndPromptViewModel interactor = viewModel.stylesAndPromptInteractor;
        interactor.setPromptFieldValue(textFieldValue);
        ImageStyle style = batchInfo.styleItem;
        ImageStyleModel styleModel = null;
        // A null style leaves styleModel null, which clears the selection. Otherwise the model is
        // found by constant name, so valueOf throws IllegalArgumentException when ImageStyleModel
        // has no constant with that name.
        if (style != null) {
            styleModel = ImageStyleModel.valueOf(style.name());
        }
        interactor.setSelectedStyle(styleModel);
        // The mode is set last, after the prompt and style are already in place.
        interactor.setStylesAndPromptType(GenerationMode.STYLES);
        return Unit.INSTANCE;
    }
}
