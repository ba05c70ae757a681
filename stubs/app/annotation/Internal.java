// Stand-in: renamed androidx.annotation.VisibleForTesting.
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
