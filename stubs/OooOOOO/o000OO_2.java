// Stand-in: renamed androidx.annotation.NonNull.
package OooOOOO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface o000OO_2 {
}
