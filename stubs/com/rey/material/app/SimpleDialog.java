// Stand-in for rey Material's SimpleDialog (com.github.rey5137:material, support-based; rebuilt on androidx).
package com.rey.material.app;

import android.content.Context;

/**
 * Lacks the real class's message and item-list settings.
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context, int style) {
        super(context, style);
    }

    public static class Builder extends Dialog.Builder {

        public Builder(int styleId) {
            super(styleId);
        }

        @Override
        protected Dialog onBuild(Context context, int styleId) {
            return new SimpleDialog(context, styleId);
        }
    }
}
