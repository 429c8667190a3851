/*
 * Serializable holder for a name, email and token, all plain strings.
 */
package app.model;

import java.io.Serializable;

public class UserRecord implements Serializable {

    public String name;

    public String email;

    public String token;

}
