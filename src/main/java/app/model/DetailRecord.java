/*
 * Serializable holder of five public string fields with no behavior of its own.
 */
package app.model;

import java.io.Serializable;

public class DetailRecord implements Serializable {

    public String first;

    public String second;

    public String third;

    public String fourth;

    public String fifth;
}
