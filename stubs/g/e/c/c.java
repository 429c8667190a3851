// Stands for com.google.gson.FieldNamingPolicy (minified name in the recovered code); each constant
// hands on to gson's of the same name.
package g.e.c;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

public enum c implements FieldNamingStrategy {
    IDENTITY;

    @Override
    public String translateName(Field field) {
        return FieldNamingPolicy.valueOf(name()).translateName(field);
    }
}
