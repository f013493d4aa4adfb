/*
 * Text view that holds its own copy of the items and a selected index, and shows the selected item
 * as String.valueOf of that item. A tap builds a new modal ListPopupWindow, anchored to this view,
 * from the current items each time. A pick closes the popup, updates the index and text through
 * setSelectedIndex, and only then calls the listener, so the listener already sees the new index.
 */
package com.pelleren.libs.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view showing the selected item; a tap opens the list. Only a pick from the list reaches
 * the OnItemSelectedListener, not setItems or setSelectedIndex.
 */
public class MaterialSpinner extends AppCompatTextView {
    /**
     * A copy of the caller's list; later additions to or removals from that list are not shown
     * until setItems is called again.
     */
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    public <T> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // The selection resets to 0 even for an empty list, so getSelectedIndex then returns 0
        // although no item exists.
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions are ignored; with three items, setSelectedIndex(3) keeps the
        // current selection and text.
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setArrowDrawable(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    public void setBackground(int backgroundRes) {
        setBackgroundResource(backgroundRes);
    }

    @SuppressWarnings("unchecked")
    private void showList() {
        // With no items, a tap does nothing.
        if (items.isEmpty()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        // The adapter also shows each item's toString, so the rows match the text shown in the
        // view.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setSelectedIndex(position);
            // ArrayAdapter uses the position as the item id, so id always equals position here.
            if (listener != null) listener.onItemSelected(this, position, id, items.get(position));
        });
        popup.show();
    }
}
