package es.mellania.widget.data.terms;

import arrow.core.Either;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class TermsCollector implements FlowCollector {
    public final FlowCollector downstream;

    public TermsCollector(FlowCollector collector, TermsMapperFlow termsMapperFlow) {
        this.downstream = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        FlowCollector cVar = this.downstream;
        // Each upstream value must be a List, or the cast throws ClassCastException. The
        // transformed list is emitted wrapped in Either.Right.
        List transform = TermsMapper.transform((List) value);
        Object emit = cVar.emit(new Either.Right<>(transform), continuation);
        // The suspended marker is passed through so the caller resumes later; otherwise Unit is
        // returned.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
