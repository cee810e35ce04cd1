package app.rotate;

import chart.symbols.SeaMark;

/**
 * A sea mark from an "enavRotate…" feature member: a symbol drawn turned by its "angle" property.
 */
public class RotateFeature extends SeaMark {

    public RotateFeature(String id, int displayPriority) {
        super(id, displayPriority);
    }
}
