/*
 * Exposes Kotlin's suspension marker to Java; callers test a returned value against it by
 * identity.
 */
package app.common;

/** The marker a suspending function returns when it has suspended. */
public final class CoroutineSignal {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
