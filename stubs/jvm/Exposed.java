// Stand-in: renamed kotlin.jvm.JvmStatic (a marker).
package jvm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Exposed {
}
