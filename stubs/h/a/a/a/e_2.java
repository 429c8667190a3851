// Stands for io.github.inflationx.viewpump.ViewPump (minified name in the recovered code): a() =
// builder(), c(ViewPump) = init(ViewPump) of the real one; its Builder, a, wraps the real builder.
package h.a.a.a;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

public final class e_2 {
    public static a a() {
        return new a(ViewPump.builder());
    }

    public static void c(ViewPump viewPump) {
        ViewPump.init(viewPump);
    }

    public static final class a {
        public final ViewPump.Builder builder;

        public a(ViewPump.Builder builder) {
            this.builder = builder;
        }

        /** addInterceptor. */
        public a a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** build. */
        public ViewPump b() {
            return builder.build();
        }
    }
}
