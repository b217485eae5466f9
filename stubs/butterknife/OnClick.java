/** Stand-in for ButterKnife (not served here): marks a method called when one of the views with these ids is clicked. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * value() defaults to an empty array here; in ButterKnife it defaults to a single View.NO_ID.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    /** View ids whose clicks call the method. */
    int[] value() default {};
}
