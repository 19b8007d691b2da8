/*
 * Holds a fixed reference from a child job to its parent WorkJob.
 */
package app.common;

/** A child job's handle on its parent. */
public final class ChildLink {
    private final WorkJob parent;

    public ChildLink(WorkJob parent) {
        this.parent = parent;
    }

    public WorkJob getParent() {
        return parent;
    }
}
