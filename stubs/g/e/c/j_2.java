// Stands for com.google.gson.Gson (minified name in the recovered code); builds gson's with the given
// settings, fields named by g.e.c.b0.b as gson does by SerializedName. e(..) is toJson(..).
package g.e.c;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;

import g.e.c.b0.b;
import g.e.c.c0.o;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class j_2 {
    private final Gson gson;

    public j_2() {
        this(o.l, c.IDENTITY, new HashMap<>(), false, false, false, true, false, false, false, x.DEFAULT, new ArrayList<>());
    }

    public j_2(o excluder, FieldNamingStrategy fieldNaming, Map<Type, InstanceCreator<?>> instanceCreators,
               boolean serializeNulls, boolean complexMapKeySerialization, boolean generateNonExecutableJson,
               boolean htmlSafe, boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
               x longSerializationPolicy, List<TypeAdapterFactory> factories) {
        // The excluder argument is not read, so the builder keeps gson's default, while Gson's own
        // constructor applies the excluder it is passed.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(field -> field.isAnnotationPresent(b.class)
                        ? field.getAnnotation(b.class).value() : fieldNaming.translateName(field))
                .setLongSerializationPolicy(LongSerializationPolicy.valueOf(longSerializationPolicy.name()));
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (complexMapKeySerialization) {
            builder.enableComplexMapKeySerialization();
        }
        if (generateNonExecutableJson) {
            builder.generateNonExecutableJson();
        }
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        if (prettyPrinting) {
            builder.setPrettyPrinting();
        }
        if (lenient) {
            builder.setLenient();
        }
        if (serializeSpecialFloatingPointValues) {
            builder.serializeSpecialFloatingPointValues();
        }
        instanceCreators.forEach(builder::registerTypeAdapter);
        factories.forEach(builder::registerTypeAdapterFactory);
        gson = builder.create();
    }

    public String e(Object src) {
        return gson.toJson(src);
    }
}
