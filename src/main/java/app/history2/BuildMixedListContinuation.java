/*
 * Turns a list of image batches into the history screen's mixed list of HistoryItem entries and
 * NativeAdItem slots, then hands that list to the view model. create stores the incoming list in
 * items, and invoke builds a fresh instance and runs invokeSuspend at once. invokeSuspend reads
 * that list, checks the premium flag from baseInteractor's UI state, and interleaves ad slots for
 * non-premium users. After setFetchList it starts ad loading in the view model scope when the user
 * is not premium, then calls updateUpscalingFetchListByFetchList with the state's current
 * upscaling list.
 */
package app.history2;

import android.util.Log;

import app.common.MessengerUiState;

import app.history.HistoryItemPresentationModel;

import app.image.domain.ImageBatchInfoDomainModel;

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel;

import app.util.ComposeUiHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuildMixedListContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;
    /**
     * Holds the batch list given to create; invokeSuspend casts it to List and reads it once.
     */
    public Object items;

    public BuildMixedListContinuation(HistoryViewModel this$0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BuildMixedListContinuation buildMixedListContinuation = new BuildMixedListContinuation(viewModel, continuation);
        buildMixedListContinuation.items = obj;
        return buildMixedListContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BuildMixedListContinuation buildMixedListContinuation = (BuildMixedListContinuation) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        buildMixedListContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) items;
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) list).iterator();
        // Counts the batches consumed, not the entries in arrayList, so the every-third test stays
        // tied to batch order even after slots are inserted.
        int i2 = 0;
        while (true) {
            boolean hasNext = it.hasNext();
            HistoryViewModel viewModel = this.viewModel;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            // The counter only goes negative if it wraps past Integer.MAX_VALUE, where the index
            // would be meaningless, so the loop throws instead.
            if ((i2 < 0) == true) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageBatchInfoDomainModel imageBatchInfoDomainModel = (ImageBatchInfoDomainModel) next;
            // The premium flag is read again for each batch, and i is 1 when the user is not
            // premium, which enables the slot.
            if (!((MessengerUiState) viewModel.baseInteractor.getUiState().getValue()).isPremium()) {
                i = 1;
            } else {
                i = 0;
            }
            // Every third position (after the first) gets an extra slot, reusing the previous one when possible.
            if (i != 0 && i2 != 0 && i2 % 3 == 0) {
                // The lookup uses the slot's position in the new list against the current historyMixedItemList.
                // For example, five batches give batch0, batch1, batch2, slot, batch3, batch4.
                MixedHistoryItem deleteHistoryEvent = (MixedHistoryItem) kotlin.collections.CollectionsKt.getOrNull(((HistoryState) viewModel.mutableUiState.getValue()).getHistoryMixedItemList(), arrayList.size());
                // Reusing an existing NativeAdItem keeps the same object across rebuilds; anything
                // else at that index, or no item at all, gets a new NativeAdItem(null).
                if (deleteHistoryEvent instanceof NativeAdItem) {
                    arrayList.add(deleteHistoryEvent);
                } else {
                    arrayList.add(new NativeAdItem(null));
                }
            }
            arrayList.add(new HistoryItem(new HistoryItemPresentationModel(ComposeUiHelpers.mapToLocalModel(imageBatchInfoDomainModel), false)));
            i2++;
        }
        StringBuilder sb = new StringBuilder("handleImagesListLocal: updateHistoryMixedList ");
        sb.append(arrayList);
        Log.d("HistoryViewModel", sb.toString());
        viewModel.setFetchList(arrayList);
        if (!((MessengerUiState) viewModel.baseInteractor.getUiState().getValue()).isPremium()) {
            // Ad loading starts only for non-premium users and runs in the view model's scope, so
            // this body returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, HistoryContinuationsKt.loadAllAdsJob(viewModel, arrayList));
        }
        Log.d("HistoryViewModel", "handleImagesListLocal: updateUpscalingFetchListByFetchList");
        HistoryViewModel.Companion.updateUpscalingFetchListByFetchList(viewModel, ((HistoryState) viewModel.getUiState().getValue()).getUpscalingFetchList());
        return kotlin.Unit.INSTANCE;
    }
}
