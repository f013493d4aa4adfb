/*
 * Shows a menu resource as a dialog of tappable rows anchored to the bottom of the screen.
 * BottomDialogApp only forwards to a private CustomDialog, which inflates the menu into Item
 * objects. Each Item becomes a bold single-line TextView in a scrolling vertical list, in a
 * full-width window. A tap passes the row's id, which is the menu item id, to the
 * OnItemSelectedListener, and the dialog closes only when that call returns true.
 */
package com.pelleren.seg.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelleren.seg.R;

import java.util.ArrayList;
import java.util.List;

import rebus.bottomdialog.Item;
import rebus.bottomdialog.Utils;

public class BottomDialogApp {

    private CustomDialog customDialog;

    /**
     * Builds the whole window and the empty list container at once; inflateMenu adds the rows
     * later.
     */
    public BottomDialogApp(Context context) {
        this.customDialog = new CustomDialog(context);
    }

    public void inflateMenu(@MenuRes int menu) {
        customDialog.inflateMenu(menu);
    }

    /**
     * Both settings default to true in CustomDialog's constructor, so these calls only matter for
     * turning them off.
     */
    public void cancelable(boolean cancelable) {
        customDialog.setCancelable(cancelable);
    }

    public void canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        customDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        customDialog.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void show() {
        customDialog.show();
    }

    public void dismiss() {
        customDialog.dismiss();
    }

    private class CustomDialog extends Dialog implements View.OnClickListener {

        private List<Item> items;
        private LinearLayout container;
        private OnItemSelectedListener onItemSelectedListener;

        /**
         * Pixel sizes resolved once from dimens: icon is the square icon edge and the base of the
         * row height, and padding is the spacing around rows and icons.
         */
        private int icon;
        private int padding;


        public CustomDialog(Context context) {
            super(context);
            this.items = new ArrayList<>();
            this.icon = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_32_dp);
            this.padding = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_8_dp);

            // Shared by the list container and the content view, so both fill the width and wrap
            // their height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            container = new LinearLayout(getContext());
            container.setLayoutParams(params);
            container.setBackgroundColor(Color.WHITE);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setPadding(0, padding, 0, padding);

            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(container);

            // Must come before setContentView, because window features cannot be requested once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(scroll, params);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            getWindow().setGravity(Gravity.BOTTOM);
            // A transparent window background lets only the white container show, and the
            // animation style applies when the dialog shows and dismisses.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        /**
         * Replaces the stored item list but leaves rows already in the container. A second call
         * therefore appends its rows below the first set.
         */
        public void addItems(List<Item> items) {
            this.items.clear();
            this.items.addAll(items);

            for (Item item : this.items) {
                addItem(item);
            }
        }

        public void addItem(Item item) {
            // Each row is icon + 2 × padding tall; with the 32dp and 8dp dimens that is 48dp.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, icon + padding + padding);

            TextView textView = new TextView(getContext());
            // The view id carries the menu item id back to onClick.
            textView.setId(item.getId());
            textView.setLayoutParams(params);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(item.getTitle());
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setOnClickListener(this);

            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            textView.setBackgroundResource(typedValue.resourceId);

            if (item.getIcon() != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(icon(item.getIcon()), null, null, null);
                textView.setCompoundDrawablePadding(padding);
                textView.setPadding(padding, padding, padding, padding);
            } else {
                // Rows without an icon are indented by the space an icon takes, so their text
                // lines up. An icon row starts its text at 8 + 32 + 8 = 48dp, and a plain row at
                // 32 + 8 + 8 = 48dp.
                textView.setPadding(icon + padding + padding, padding, padding, padding);
            }

            container.addView(textView);
        }

        /**
         * MenuBuilder and SupportMenuInflater are restricted AppCompat APIs, hence the lint
         * suppression. They turn the resource into menu items whose id, icon and title are copied
         * into Items.
         */
        @SuppressLint("RestrictedApi")
        public void inflateMenu(@MenuRes int menu) {
            SupportMenuInflater inflater = new SupportMenuInflater(getContext());
            MenuBuilder menuObject = new MenuBuilder(getContext());
            inflater.inflate(menu, menuObject);

            List<Item> items = new ArrayList<>();
            for (int i = 0; i < menuObject.size(); i++) {
                MenuItem menuItem = menuObject.getItem(i);


                Item item = new Item();
                item.setId(menuItem.getItemId());
                item.setIcon(menuItem.getIcon());
                // Each menu item needs a title, because it is converted with toString.
                item.setTitle(menuItem.getTitle().toString());

                items.add(item);
            }
            addItems(items);
        }


        /**
         * Icons must be BitmapDrawables, since they are cast to one. The bitmap is scaled to icon
         * × icon pixels, rebuilt from its constant state and mutated, so the tint from
         * Utils.colorStateListIcon stays on this copy and is not shared.
         */
        private Drawable icon(Drawable drawable) {
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                drawable = new BitmapDrawable(getContext().getResources(), Bitmap.createScaledBitmap(bitmap, icon, icon, true));

                Drawable.ConstantState state = drawable.getConstantState();
                drawable = DrawableCompat.wrap(state != null ? state.newDrawable() : drawable).mutate();
                DrawableCompat.setTintList(drawable, Utils.colorStateListIcon(getContext()));
            }
            return drawable;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a tap does nothing and the dialog stays open; otherwise the
            // listener's return value decides whether it dismisses.
            if (onItemSelectedListener != null) {
                if (onItemSelectedListener.onItemSelected(view.getId())) {
                    dismiss();
                }
            }
        }

        public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
            this.onItemSelectedListener = onItemSelectedListener;
        }

    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(int id);
    }

}
