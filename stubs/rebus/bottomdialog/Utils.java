// Stand-in for BottomDialog's Utils (rebus:bottom-dialog, not served): the icon tint, the theme's accent
// colour while pressed and a grey otherwise.
package rebus.bottomdialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

public class Utils {

    public static ColorStateList colorStateListIcon(Context context) {
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{accent.data, 0x8A000000});
    }
}
