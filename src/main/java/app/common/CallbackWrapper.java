/*
 * Adapts one of two callbacks to BiCallback, and kind picks which one. Kind 0 wraps an error
 * handler that takes a file and an IOException, and turns a TERMINATE answer into a
 * TerminateCopyException. Any other kind wraps a SafeEmitter and folds context elements into a
 * count, checking each element against the collector's context. Any throwable from either branch,
 * checked or unchecked, leaves invoke unchanged through rethrow.
 */
package app.common;

import java.io.File;
import java.io.IOException;

public final class CallbackWrapper implements BiCallback {
    public CallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch(this.kind) {
                case 0: {
                    BiCallback onError = (BiCallback) this.target;
                    File file = (File) first;
                    IOException e = (IOException) second;
                    // Only a TERMINATE answer stops here; any other answer returns
                    // UnitValue.INSTANCE.
                    if (onError.invoke(file, e) == ErrorAction.TERMINATE) {
                        throw new TerminateCopyException(file, null, null);
                    }
                    return UnitValue.INSTANCE;
                }
                default: {
                    SafeEmitter emitter = (SafeEmitter) this.target;
                    // first carries the count so far and second is one element of the emitting
                    // context, so each call returns the updated count and can serve as a step of a
                    // fold over all elements.
                    int count = (Integer) first;
                    ExecutionContext.Element element = (ExecutionContext.Element) second;
                    ExecutionContext.Key key = element.getKey();
                    // The collector's element under the same key, which the emitting element is
                    // compared against.
                    ExecutionContext.Element collectElement = emitter.collectContext.get(key);
                    // Job elements get a looser check: the emitting job may differ from the
                    // collecting job if only ScopedWork jobs lie between them.
                    if (key == WorkJob.KeyHolder.KEY) {
                        WorkJob collectJob = (WorkJob) collectElement;
                        WorkJob emissionParent = (WorkJob) element;
                        // Walk up through scoped jobs until the collecting job or a non-scoped job is reached
                        while (true) {
                            WorkJob parent = null;
                            if (emissionParent == null) {
                                emissionParent = null;
                                break;
                            }
                            if (emissionParent == collectJob || !(emissionParent instanceof ScopedWork)) {
                                break;
                            }
                            ScopedWork scoped = (ScopedWork) emissionParent;
                            // A missing link leaves parent null, so the next pass of the loop
                            // stops with emissionParent null.
                            ChildLink link = (ChildLink) JobState.PARENT_HANDLE.get(scoped);
                            if (link != null) {
                                parent = link.getParent();
                            }
                            emissionParent = parent;
                        }
                        // Example: a scoped child of collectJob walks up to collectJob and passes.
                        // A job from another tree fails with IllegalStateException, and so does a
                        // null emitting job when collectJob is set.
                        if (emissionParent != collectJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString());
                        }
                        // When both jobs are null the check passes, but the count is not raised.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        // Integer.MIN_VALUE marks a mismatch; later increments still leave the
                        // count negative.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
            }
        } catch (Throwable thrown) {
            throw CallbackWrapper.rethrow(thrown);
        }
    }

    /**
     * Selects the branch in invoke: 0 for the error handler, any other value for the emitter.
     */
    public final int kind;
    /**
     * Cast in invoke to BiCallback or SafeEmitter according to kind; a target of the wrong type
     * fails there with ClassCastException.
     */
    public final Object target;
}
