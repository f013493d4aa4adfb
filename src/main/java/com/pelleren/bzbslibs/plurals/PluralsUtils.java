package com.pelleren.bzbslibs.plurals;

import android.content.Context;

import com.pelleren.bzbslibs.R;
import com.pelleren.libs.models.purchase.PurchaseModel;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.ValidateUtils;

public class PluralsUtils {

    /**
     * "Earn N point(s)" for a purchase that gave points; textPointEarn replaces the "Earn" prefix when
     * given. Without isShowPointEarn only textPointEarn is returned.
     */
    public static String purchaseEarnPoint(Context context, PurchaseModel purchase, String textPointEarn, boolean isShowPointEarn) {
        if (!isShowPointEarn) return ValidateUtils.value(textPointEarn);
        int points = purchase.getPointPerUnit();
        String prefix = ValidateUtils.notEmptyOrNull(textPointEarn) ? textPointEarn : context.getString(R.string.purchase_earn);
        return prefix + " " + context.getResources().getQuantityString(R.plurals.text_input_point, points, FormatterUtils.formatter.format(points));
    }
}
