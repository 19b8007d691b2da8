/*
 * Tag annotation retained at runtime, so reflection can read the tag when handling fields.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field with its protobuf tag. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();
}
