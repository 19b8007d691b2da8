/*
 * Job state tied to a parent job, which is passed to the base constructor.
 */
package app.common;

/** A scoped job: emissions from it count as its parent's. */
public class ScopedWork extends JobState {
    public ScopedWork(WorkJob parent) {
        super(parent);
    }
}
