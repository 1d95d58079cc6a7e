package app.homepage.flow;

import com.elvalia.homepagelib.template.HomePageTemplate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A channel that notifies subscribers of published template containers.
 */
public final class TemplateEventChannel {

    /**
     * Replay buffer of one with no extra buffer and DROP_OLDEST, so emit never suspends on a slow
     * collector and a later subscriber sees only the most recent state.
     */
    public final MutableSharedFlow<ContainerState> channel =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    /**
     * Hot-Flow of [ContainerState] events to subscribe to.
     * Note: New subscribers only receive the latest event.
     */
    public final SharedFlow<ContainerState> events = FlowKt.asSharedFlow(channel);

    /**
     * @return Hot-Flow of [ContainerState] events to subscribe to.
     * Note: New subscribers only receive the latest event.
     */
    public final SharedFlow<ContainerState> getEvents() {
        return events;
    }

    /**
     * Publishes only the container's background colour, boxed, not the container itself.
     */
    public final Object publishTemplate(final HomePageTemplate.HomePageTemplateContainer container,
                                        Continuation<? super Unit> continuation$) {
        final Object o = channel.emit(new ContainerState(Boxing.boxInt(container.getBackgroundColor())),
                continuation$);
        // Passes the suspension marker back to the caller so the coroutine machinery can resume
        // later; otherwise the emit completed at once.
        if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
