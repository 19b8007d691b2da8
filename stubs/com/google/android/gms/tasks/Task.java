// Stands in for Play services' Task (with TaskCompletionSource's setters): completes once, by success,
// failure or cancel; a listener added before waits for it, one added after is called at once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private int state; // 0 pending, 1 succeeded, 2 failed, 3 cancelled
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
        return on(() -> { if (state == 1) l.onSuccess(result); });
    }

    public Task<T> addOnFailureListener(OnFailureListener l) {
        return on(() -> { if (state == 2) l.onFailure(error); });
    }

    public Task<T> addOnCanceledListener(OnCanceledListener l) {
        return on(() -> { if (state == 3) l.onCanceled(); });
    }

    private Task<T> on(Runnable r) {
        // Calls listeners on this thread; Play services posts them to the main thread.
        if (state == 0) waiting.add(r); else r.run();
        return this;
    }

    public Task<T> setResult(T r) { return end(1, r, null); }

    public Task<T> setException(Exception e) { return end(2, null, e); }

    public Task<T> cancel() { return end(3, null, null); }

    /** Only the first completion counts. */
    private Task<T> end(int s, T r, Exception e) {
        // Repeats are ignored; TaskCompletionSource.setResult throws on a finished task.
        if (state != 0) return this;
        state = s;
        result = r;
        error = e;
        for (Runnable w : waiting) w.run();
        waiting.clear();
        return this;
    }
}
