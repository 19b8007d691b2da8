/*
 * Immutable snapshot of a ConfigSnapshotBuilder's eleven fields, copied by reference at
 * construction, so later reassignments on the builder leave it unchanged.
 */
package app.common;

public final class ConfigSnapshot {
   /**
    * Boxed Boolean and Integer fields are null whenever the builder's matching fields were null,
    * so readers must check before unboxing.
    */
   public final Boolean allowBack;
   public final Boolean allowZoom;
   public final String label;
   public final Integer height;
   public final String mimeType;
   public final String path;
   public final Boolean showSplash;
   public final SnapshotSettings settings;
   public final String title;
   public final String url;
   public final Integer width;

   public ConfigSnapshot(ConfigSnapshotBuilder source) {
      this.title = source.title;
      this.url = source.url;
      this.path = source.path;
      this.mimeType = source.mimeType;
      this.settings = source.settings;
      this.label = source.label;
      this.allowBack = source.allowBack;
      this.allowZoom = source.allowZoom;
      this.showSplash = source.showSplash;
      this.width = source.width;
      this.height = source.height;
   }
}
