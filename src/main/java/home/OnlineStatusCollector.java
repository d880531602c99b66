/*
 * Sits between the network status flow and the real downstream collector. It turns each
 * NetworkStatus it receives into an Either.Right holding a boolean and emits that onward.
 */
package home;

import kotlin.Unit;

import es.mellania.widget.domain.base.NetworkStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import arrow.core.Either;

public final class OnlineStatusCollector implements FlowCollector {
    public final FlowCollector downstream;

    public OnlineStatusCollector(FlowCollector downstream, OnlineStatusFlow onlineStatusFlow) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Either success;
        FlowCollector collector = this.downstream;
        // The mapping goes by ordinal position, so reordering the NetworkStatus constants changes
        // it, and any constant past the third throws.
        int ordinal = ((NetworkStatus) obj).ordinal();
        // The first two network statuses count as online, the third as offline
        if (ordinal == 0 || ordinal == 1) {
            success = new Either.Right(Boolean.TRUE);
        } else if (ordinal == 2) {
            success = new Either.Right(Boolean.FALSE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        Object emit = collector.emit(success, continuation);
        // The suspension marker is returned as it is so the coroutine can resume later; any other
        // value means the emit finished, and Unit signals that.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
