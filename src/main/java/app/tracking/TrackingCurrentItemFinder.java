/*
 * Tracks a first, last and current x_2 item plus a filter list, and keeps a state lookup from
 * items to timelines. findCurrentItem reads the player's timeline, window index and position, then
 * returns the filter entry that matches them. It falls back to a given item only when the filter
 * is empty. updateItems rebuilds state so that it holds a timeline for each tracked item that can
 * still be resolved.
 */
package app.tracking;

import com.google.android.gms.internal.ads.dp;

import dd.f2_2;
import dd.j0_2;
import dd.s2_2;
import dd.u2_2;

import dg.k0_2;
import dg.n0_2;
import dg.o1_2;
import dg.p0_2;
import dg.t1_2;

import fileio.x_2;

import te.d0_2;

public final class TrackingCurrentItemFinder {
    public x_2 currentItem;
    public x_2 firstItem;
    public x_2 lastItem;
    public final s2_2 listener;

    public n0_2 filter = o1_2.g;

    public t1_2 state = t1_2.i;

    public TrackingCurrentItemFinder(s2_2 listener) {
        this.listener = listener;
        k0_2 emptyList = n0_2.c;
    }

    public static x_2 findCurrentItem(f2_2 player, n0_2 filter, x_2 fallbackItem, s2_2 period) {
        j0_2 playerImpl = (j0_2) player;
        u2_2 currentTimeline = playerImpl.j();
        int windowIndex = playerImpl.g();
        // When the timeline is empty (q() is true), targetItem stays null, so no candidate can
        // match.
        boolean currentTimelineContainsCurrentItem = !currentTimeline.q();
        Object targetItem = null;
        if (currentTimelineContainsCurrentItem) {
            targetItem = currentTimeline.m(windowIndex);
        }
        // itemIndex stays -1 when p() is true or the timeline is empty. Otherwise it is looked up
        // from the window's period at position h(), converted by d0_2.C, minus period.f().
        int itemIndex = -1;
        if (!playerImpl.p() && !currentTimeline.q()) {
            itemIndex = currentTimeline.f(windowIndex, period).b(d0_2.C(playerImpl.h()) - period.f());
        }
        for (int i = 0; i < filter.size(); i++) {
            x_2 candidate = (x_2) filter.get(i);
            if (isMatchingItem(candidate, targetItem, playerImpl.p(), playerImpl.d(), playerImpl.e(), itemIndex)) {
                return candidate;
            }
        }
        // The fallback is tried only when the filter is empty. If the filter is non-empty and
        // nothing in it matches, the result is null.
        if (filter.isEmpty() && fallbackItem != null && isMatchingItem(fallbackItem, targetItem, playerImpl.p(), playerImpl.d(), playerImpl.e(), itemIndex)) {
            return fallbackItem;
        }
        return null;
    }

    public static boolean isMatchingItem(x_2 item, Object uuid, boolean p, int adGroupIndex, int adIndexInAdGroup, int index) {
        // A match needs equal a fields first. Then, if p is true, b and c must equal the two ad
        // indices; if p is false, b must be -1 and e must equal index.
        if (!item.a.equals(uuid)) {
            return false;
        }
        int group = item.b;
        if (p && group == adGroupIndex && item.c == adIndexInAdGroup) {
            return true;
        }
        return !p && group == -1 && item.e == index;
    }

    public final void updateItemMatch(dp builder, x_2 item, u2_2 timeline) {
        if (item == null) {
            return;
        }
        // When the new timeline still contains the item's a (index not -1), that timeline is
        // recorded. Otherwise the item's timeline from the previous state is reused. An item found
        // in neither is dropped from the rebuilt state.
        if (timeline.b(item.a) != -1) {
            builder.m(item, timeline);
            return;
        }
        u2_2 storedTimeline = (u2_2) this.state.get(item);
        if (storedTimeline != null) {
            builder.m(item, storedTimeline);
        }
    }

    public final void updateItems(u2_2 currentTimeline) {
        dp builder = p0_2.a();
        if (this.filter.isEmpty()) {
            x_2 first = this.firstItem;
            x_2 last = this.lastItem;
            updateItemMatch(builder, first, currentTimeline);
            if (!fj.b_2.q0(last, first)) {
                updateItemMatch(builder, last, currentTimeline);
            }
            x_2 current = this.currentItem;
            if (!fj.b_2.q0(current, first) && !fj.b_2.q0(current, last)) {
                updateItemMatch(builder, current, currentTimeline);
            }
        } else {
            for (int i = 0; i < this.filter.size(); i++) {
                updateItemMatch(builder, (x_2) this.filter.get(i), currentTimeline);
            }
            x_2 current = this.currentItem;
            // The current item is added separately when it lies outside the filter, so it keeps a
            // timeline even when it is filtered out.
            if (!this.filter.contains(current)) {
                updateItemMatch(builder, current, currentTimeline);
            }
        }
        // State is replaced only after the whole pass, so every updateItemMatch call above reads
        // the previous state.
        this.state = builder.k();
    }
}
