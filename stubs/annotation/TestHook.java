// Stand-in: renamed androidx.annotation.VisibleForTesting (a marker).
package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface TestHook {
}
