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

/**
 * Builds the mixed history list from image batches, inserting SaveImageEvent slots while the
 * messenger is not loading. It then publishes the list, may launch ad loading, and refreshes the
 * upscaling list.
 */
public final class BuildMixedListContinuation extends aj.h_2 implements gj.e_2 {
    public final HistoryViewModel viewModel;
    public Object items;

    public BuildMixedListContinuation(HistoryViewModel this$0, yi.d_2 continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 continuation) {
        BuildMixedListContinuation buildMixedListContinuation = new BuildMixedListContinuation(viewModel, continuation);
        buildMixedListContinuation.items = obj;
        return buildMixedListContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BuildMixedListContinuation buildMixedListContinuation = (BuildMixedListContinuation) create((List) obj, (yi.d_2) obj2);
        ui.g0_2 unit = ui.g0_2.a;
        buildMixedListContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        List list = (List) items;
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) list).iterator();
        int i2 = 0;
        while (true) {
            boolean hasNext = it.hasNext();
            HistoryViewModel viewModel = this.viewModel;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            // Guards against the index overflowing past Integer.MAX_VALUE items; this branch ends
            // in a throw.
            if ((i2 < 0) == true) {
                sg.a_2.F0();
                throw null;
            }
            ImageBatchInfoDomainModel imageBatchInfoDomainModel = (ImageBatchInfoDomainModel) next;
            // The messenger state is read again below, so the two checks can see different values.
            if (!((MessengerUiState) viewModel.baseInteractor.messengerState.getValue()).isLoading) {
                i = 1;
            } else {
                i = 0;
            }
            // Every third position (after the first) gets an extra slot, reusing the previous one when possible.
            if (i != 0 && i2 != 0 && i2 % 3 == 0) {
                // The lookup uses i2, the batch index, against the current historyMixedItemList.
                // For example, five batches give batch0, batch1, batch2, slot, batch3, batch4.
                DeleteHistoryEvent deleteHistoryEvent = (DeleteHistoryEvent) vi.v_2.c1(i2, ((HistoryState) viewModel.mutableUiState.getValue()).historyMixedItemList);
                if (deleteHistoryEvent instanceof SaveImageEvent) {
                    arrayList.add(deleteHistoryEvent);
                } else {
                    arrayList.add(new SaveImageEvent(null));
                }
            }
            arrayList.add(new HistoryItem(new HistoryItemPresentationModel(ComposeUiHelpers.mapToLocalModel(imageBatchInfoDomainModel), false)));
            i2++;
        }
        StringBuilder sb = new StringBuilder("handleImagesListLocal: updateHistoryMixedList ");
        sb.append(arrayList);
        Log.d("HistoryViewModel", sb.toString());
        viewModel.setFetchList(arrayList);
        if (!((MessengerUiState) viewModel.baseInteractor.messengerState.getValue()).isLoading) {
            // LoadAllAdsTask is launched with the new list only under the same not-loading check
            // that inserts slots.
            md.a_2.s0(db.a_2.F0(viewModel), null, 0, new LoadAllAdsTask(viewModel, arrayList, null), 3);
        }
        Log.d("HistoryViewModel", "handleImagesListLocal: updateUpscalingFetchListByFetchList");
        // Runs after setFetchList and uses the upscalingFetchList currently held in uiState.
        HistoryViewModel.updateUpscalingFetchListByFetchList(viewModel, ((HistoryState) viewModel.uiState.getValue()).upscalingFetchList);
        return ui.g0_2.a;
    }
}
