/*
 * A mutable set of optional settings; every field is a boxed type, so each one stays null until it
 * is assigned.
 */
package app.common;

/** The values a {@link ConfigSnapshot} is made from. */
public final class ConfigSnapshotBuilder {
    public Boolean allowBack;
    public Boolean allowZoom;
    public String label;
    public Integer height;
    public String mimeType;
    public String path;
    public Boolean showSplash;
    public SnapshotSettings settings;
    public String title;
    public String url;
    public Integer width;
}
