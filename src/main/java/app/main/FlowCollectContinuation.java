/*
 * Continuation state for resuming PainterCollector.emit: invokeSuspend stores the result and sets
 * the top label bit before re-entering emit with this object.
 */
package app.main;

import app.painter.PainterCollector;

public final class FlowCollectContinuation extends aj.c_2 {
  public FlowCollectContinuation(PainterCollector $this, yi.d_2 completion) {
    super(completion);
    this.collector = $this;
  }

  public int label;

  public final PainterCollector collector;

  public Object result;

  @Override()
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return this.collector.emit(null, this);
  }
}
