/*
 * Abstract HistoryEvent subtype that declares no members of its own.
 */
package app.history2;

public abstract class HistoryEventBase extends HistoryEvent {

}
