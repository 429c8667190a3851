// Stands for com.google.gson.LongSerializationPolicy (minified name in the recovered code); g.e.c.j_2
// hands on gson's constant of the same name.
package g.e.c;

/**
 * Only DEFAULT is defined; Gson's LongSerializationPolicy also has STRING.
 */
public enum x {
    DEFAULT
}
