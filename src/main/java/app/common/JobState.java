/*
 * A job whose parent link is kept in a volatile field that the PARENT_HANDLE updater can reach.
 */
package app.common;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job linked to its parent job through a ChildLink handle. */
public class JobState extends WorkJob {
    /**
     * The updater finds the field by its name, so renaming parentHandle or making it non-volatile
     * breaks class initialization.
     */
    public static final AtomicReferenceFieldUpdater<JobState, Object> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(JobState.class, Object.class, "parentHandle");
    private volatile Object parentHandle;

    public JobState(WorkJob parent) {
        parentHandle = parent == null ? null : new ChildLink(parent);
    }
}
