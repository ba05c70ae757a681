// Stand-in: renamed Kotlin metadata annotation (a plain annotation, not kotlin.Metadata).
package o0OO00OO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface o00000O_2 {
    int k();

    int[] mv();

    String[] d1();

    String[] d2();

    int xi();
}
