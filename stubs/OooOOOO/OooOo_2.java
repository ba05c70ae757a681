// Stand-in: renamed androidx annotation (a marker on fields).
package OooOOOO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OooOo_2 {
}
