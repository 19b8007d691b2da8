/*
 * Phantom reference to a TrackedResource, enqueued on the given queue once the resource is
 * collected, that carries a listener set and a CleanupCallback for whatever code drains that
 * queue.
 */
package app.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
   public final Set listeners;
   public final CleanupCallback cleanupAction;

   public CleanupReference(TrackedResource resource, ReferenceQueue referenceQueue, Set listenerSet, CleanupCallback cleanupCallback) {
      super(resource, referenceQueue);
       this.listeners = listenerSet;
       this.cleanupAction = cleanupCallback;
   }
}
