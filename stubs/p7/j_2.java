// Stand-in for a colour-picker dialog library (no registry serves it): p7.j_2.a_2 is its builder
// (u setTitle, p setNegativeButton, r setPositiveButton, g setColorShape, f setColorRes(int[]),
// d setColorListener, v show). It shows an AlertDialog with a grid of colour swatches; a tap selects
// one, the positive button hands it to the r7.a_2 listener, the negative button just closes.
package p7;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class j_2 {
    private j_2() {
    }

    public static class a_2 {
        private final Context context;
        private String title;
        private String negative = "Cancel";
        private String positive = "OK";
        private s7.a_2 shape = s7.a_2.CIRCLE;
        private int[] colors = new int[0];
        private r7.a_2 listener;
        private int selected = -1;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 u(String title) {
            this.title = title;
            return this;
        }

        public a_2 p(String negative) {
            this.negative = negative;
            return this;
        }

        public a_2 r(String positive) {
            this.positive = positive;
            return this;
        }

        public a_2 g(s7.a_2 shape) {
            this.shape = shape;
            return this;
        }

        public a_2 f(int[] colors) {
            this.colors = colors == null ? new int[0] : colors.clone();
            return this;
        }

        public a_2 d(r7.a_2 listener) {
            this.listener = listener;
            return this;
        }

        private static String hex(int color) {
            return String.format("#%06X", color & 0xFFFFFF);
        }

        private View swatch(int position, View convertView) {
            float density = context.getResources().getDisplayMetrics().density;
            int size = (int) (40 * density);
            View v = convertView != null ? convertView : new View(context);
            v.setLayoutParams(new AbsListView.LayoutParams(size, size));
            GradientDrawable d = new GradientDrawable();
            d.setShape(shape == s7.a_2.SQUARE ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
            d.setColor(colors[position]);
            // the selected swatch gets a thick outline in the contrasting grey
            d.setStroke((int) ((position == selected ? 4 : 1) * density), position == selected ? Color.DKGRAY : Color.LTGRAY);
            v.setBackground(d);
            return v;
        }

        public AlertDialog v() {
            GridView grid = new GridView(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            grid.setPadding(pad, pad, pad, pad);
            grid.setNumColumns(GridView.AUTO_FIT);
            grid.setColumnWidth((int) (48 * context.getResources().getDisplayMetrics().density));
            grid.setVerticalSpacing(pad / 2);
            grid.setStretchMode(GridView.STRETCH_SPACING);
            final BaseAdapter adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return colors.length;
                }

                @Override
                public Object getItem(int position) {
                    return colors[position];
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return swatch(position, convertView);
                }
            };
            grid.setAdapter(adapter);
            grid.setOnItemClickListener((parent, view, position, id) -> {
                selected = position;
                adapter.notifyDataSetChanged();
            });
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(grid)
                    .setNegativeButton(negative, (di, which) -> di.dismiss())
                    .setPositiveButton(positive, (di, which) -> {
                        if (listener != null && selected >= 0) {
                            listener.a(colors[selected], hex(colors[selected]));
                        }
                        di.dismiss();
                    })
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
