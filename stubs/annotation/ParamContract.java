// Stand-in: renamed androidx annotation (a parameter marker).
package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ParamContract {
}
