package app.model;

import java.util.List;

import k.q;

/**
 * Parses a list string by delegating to k.c.b.a; it keeps no state.
 */
public final class StringListLoader implements q {

    @Override
    public final List a(String listString) {
        return k.c.b.a(listString);
    }

    /**
     * It is stateless, so one shared instance serves every caller.
     */
    public final static StringListLoader instance = new StringListLoader();
}
