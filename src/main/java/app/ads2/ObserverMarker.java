/*
 * Interface with no members; implementing it adds a type but no methods.
 */
package app.ads2;

public interface ObserverMarker {
}
