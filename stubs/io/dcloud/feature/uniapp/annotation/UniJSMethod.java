// Stand-in: the uni-app runtime's UniJSMethod, which marks the module methods that JS may call.
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    /** True: the runtime runs the call on the UI thread; false: on the JS thread, and its return value goes back to JS. */
    boolean uiThread() default true;
}
