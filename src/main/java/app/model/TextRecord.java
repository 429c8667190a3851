/*
 * Serializable title, body and footer strings with no behavior.
 */
package app.model;

import java.io.Serializable;

public class TextRecord implements Serializable {

    public String title;

    public String body;

    public String footer;
}
