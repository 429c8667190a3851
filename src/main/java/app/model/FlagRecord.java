/*
 * Serializable record pairing a code and name with a nullable enabled flag.
 */
package app.model;

import java.io.Serializable;

public class FlagRecord implements Serializable {

    public String code;
    public String name;
    public Boolean enabled;
}
