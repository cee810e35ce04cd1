// Stand-in for a colour-picker dialog library's ColorListener (no registry serves it): called with the
// chosen colour and its "#RRGGBB" text when the dialog's positive button is pressed.
package r7;

public interface a_2 {
    void a(int color, String colorHex);
}
