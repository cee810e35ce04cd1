// Stand-in for a colour-picker dialog library's ColorShape (no registry serves it): the swatch shape.
package s7;

public enum a_2 {
    CIRCLE,
    SQUARE
}
