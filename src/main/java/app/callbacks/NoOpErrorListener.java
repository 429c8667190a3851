/*
 * Shared, stateless error callback that ignores every error passed to it.
 */
package app.callbacks;

public final class NoOpErrorListener implements g.a.b.p.a {
    public static final NoOpErrorListener instance = new NoOpErrorListener();

    @Override
    public final void a(g.a.b.t error) {
        // errors are ignored
    }
}
