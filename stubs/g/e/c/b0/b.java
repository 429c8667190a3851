// Stands for com.google.gson.annotations.SerializedName (minified name in the recovered code): the name
// a field has in JSON. g.e.c.j_2 hands it on to gson.
package g.e.c.b0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    /**
     * Has no alternate(), which gson's SerializedName also offers.
     */
    String value();
}
