/*
 * Wraps an upstream Flow so that collecting it sends each upstream value through a TermsCollector,
 * which maps it and emits the result downstream.
 */
package es.mellania.widget.data.terms;

import app.error.SearchFilter;

import arrow.core.Either;

import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TermsMapperFlow implements Flow<Either<SearchFilter, List<TermsAndConditions>>> {
    public final Flow upstream;

    public TermsMapperFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Nothing upstream runs until collect is called. The suspension marker is passed back
        // unchanged so the caller can suspend; any other result becomes Unit.
        Object l0 = this.upstream.collect(new TermsCollector(collector, this), continuation);
        return l0 == CoroutineSingletons.COROUTINE_SUSPENDED ? l0 : Unit.INSTANCE;
    }
}
