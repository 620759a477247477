package app.ads2;

/**
 * Empty marker interface with no methods.
 */
public interface SyncMarker {}
