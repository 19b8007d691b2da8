/*
 * Serializable bean with a label, a description, pinned and active flags and a priority, all
 * public and mutable, created empty.
 */
package app.common;

import java.io.Serializable;

public final class StoredItem implements Serializable {
    public String label;
    public String description;
    public boolean pinned;
    public int priority;
    public boolean active;

    public StoredItem() {
    }
}
