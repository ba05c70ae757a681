// Stand-in: renamed kotlin.jvm.JvmName.
package jvm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Alias {
    String name();
}
