/*
 * Merges d2_2, c0_2 and n_2 into one interface that adds no members of its own.
 */
package app.tracking;

import dd.d2_2;

import fileio.c0_2;

import id.n_2;

public interface TrackingCallbacks extends d2_2, c0_2, n_2 {
}
