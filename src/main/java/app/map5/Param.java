/*
 * Name and value pair that QueryString stores and joins into text.
 */
package app.map5;

public class Param {

    public String name;
    public String value;

    public Param(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
}
