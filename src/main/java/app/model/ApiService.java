package app.model;

import k.i0;

import m.b;
import m.d0.f_2;
import m.d0.w;
import m.d0.x;

/**
 * Each call passes the full url as an argument instead of using a fixed path.
 */
public interface ApiService {

    @f_2
    @w
    b<i0> fetchData(
            @x
                    String url);

}
