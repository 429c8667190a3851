/*
 * One shared error listener that ignores every failure; the marks request uses it.
 */
package app.messages.sync;

import g.a.b.t;

public final class NoopErrorListener implements g.a.b.p.a {
   public static final NoopErrorListener INSTANCE = new NoopErrorListener();

   @Override
   public final void a(t error) {
   }
}
