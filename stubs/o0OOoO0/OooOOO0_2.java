// Stand-in: renamed org.jetbrains.annotations.NotNull.
package o0OOoO0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OooOOO0_2 {
}
