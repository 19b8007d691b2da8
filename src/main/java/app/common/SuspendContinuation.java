/*
 * Continuation chain: resumeWith runs this step and, unless the step suspends, passes its result
 * up the completion chain.
 */
package app.common;

import java.util.concurrent.Callable;

/** A compiled suspending function's continuation: resumed, it goes on and hands its result on. */
public abstract class SuspendContinuation {
    public final SuspendContinuation completion;

    public SuspendContinuation(SuspendContinuation completion) {
        this.completion = completion;
    }

    /** Goes on from where the function suspended; returns its result or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    /** Runs invokeSuspend; a finished result goes on to the completion. */
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        // Compared by identity with the suspend marker, a suspended step waits to be resumed
        // later; the top of the chain has no completion.
        if (outcome != CoroutineSignal.COROUTINE_SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }

    /** Runs step on another thread, then resumes with its value or a failed Outcome. */
    void resumeAfter(Callable<?> step) {
        new Thread(() -> {
            Object result;
            try {
                result = step.call();
            } catch (Exception e) {
                // A thrown exception becomes a failed Outcome, so it is handed on as a value
                // instead of being thrown on the new thread.
                result = Outcomes.failure(e);
            }
            resumeWith(result);
        }).start();
    }
}
