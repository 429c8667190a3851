/*
 * Serializable label, unit and value triple, all kept as strings.
 */
package app.model;

import java.io.Serializable;

public class SummaryRecord implements Serializable {

    public String label;

    public String unit;

    public String value;
}
