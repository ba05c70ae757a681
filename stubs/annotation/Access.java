// Stand-in: renamed androidx.annotation.RestrictTo.
package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Access {
    Group value();

    enum Group {
        LIBRARY_GROUP,
        TESTS
    }
}
