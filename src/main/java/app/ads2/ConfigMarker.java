/*
 * Empty interface declaring no methods, so implementing it adds no behavior.
 */
package app.ads2;

public interface ConfigMarker {}
