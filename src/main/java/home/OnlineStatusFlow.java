/*
 * Collecting this flow collects the upstream status flow through an OnlineStatusCollector that
 * wraps the caller's collector.
 */
package home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import arrow.core.Either;

// Maps the network status flow to results telling whether the device is online
public final class OnlineStatusFlow implements Flow<Either> {
    public final Flow upstream;

    public OnlineStatusFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new OnlineStatusCollector(collector, this), continuation);
        // Returning the suspension marker lets the caller suspend until upstream collection ends;
        // any other value means collection has finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
