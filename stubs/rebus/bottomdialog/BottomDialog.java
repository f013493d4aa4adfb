// Stand-in for BottomDialog (rebus:bottom-dialog, not served): a dialog at the bottom of the screen
// listing its items as rows (icon and title, built in code); a tap reports the item's id to the
// listener, and the dialog closes when the listener returns true.
package rebus.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class BottomDialog extends Dialog {

    public interface OnItemSelectedListener {
        boolean onItemSelected(int id);
    }

    private final LinearLayout container;
    private OnItemSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(container);
        setContentView(scroll);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void addItems(List<Item> items) {
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (Item item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            if (item.getIcon() != null) {
                item.getIcon().mutate().setTintList(Utils.colorStateListIcon(getContext()));
                row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            }
            row.setOnClickListener(v -> {
                if (listener != null && listener.onItemSelected(item.getId())) {
                    dismiss();
                }
            });
            container.addView(row);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
