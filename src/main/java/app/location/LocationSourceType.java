/*
 * Lists three kinds of location source: normal, file-based and map test.
 */
package app.location;

public enum LocationSourceType {
    NORMAL, FILE, MAP_TEST
}
