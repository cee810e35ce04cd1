/*
 * Holds the four float margins of a label and its title, subtitle and hint text. Helpers split one
 * total margin evenly across two opposite sides and add the two sides back up.
 */
package app.layout;

public class LabelLayout {
    public float left = 0;
    public float right = 0;
    public float top = 0;
    public float bottom = 0;

    public String title;
    public String subtitle;
    public String hint;


    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    /**
     * Splits the total evenly: 10 gives left and right 5 each, so getHorizontalSum returns 10
     * until one side is set on its own.
     */
    public void setHorizontalMargin(float horizontalMargin) {
        this.left = this.right = horizontalMargin/2;
    }

    public float getHorizontalSum() {
        return left + right;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;

    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public float getVerticalSum() {
        return top + bottom;
    }
    /**
     * Same even split as the horizontal case, applied to top and bottom; 8 gives top and bottom 4
     * each.
     */
    public void setVerticalMargin(float verticalMargin) {
        this.top = this.bottom = verticalMargin/2;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


}
