// Stand-in: renamed androidx.annotation.Nullable.
package OooOOOO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface o0000OO0_2 {
}
