package app.images;

import aj.c_2;

import app.painter.PainterFlowCollector;

import yi.d_2;

public final class EmitContinuation extends c_2 {
    public final PainterFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(PainterFlowCollector collector, d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, keeping its lower bits, then re-enters emit with this object and a
        // null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
