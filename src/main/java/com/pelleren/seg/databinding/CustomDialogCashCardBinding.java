/*
 * Abstract binding for a card dialog that exposes nine views as public final fields: a status
 * image, a barcode image, spaced code text, a time-left header and value, their two containers,
 * the card and a positive button. The constructor lets ViewDataBinding set up first, then copies
 * each view argument into its field. The subclass decides which inflated view fills each
 * parameter.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.LetterSpacingTextView;

public abstract class CustomDialogCashCardBinding extends ViewDataBinding {

    public final Button btnPositive;

    public final CardView contentItem;

    public final LinearLayout contentShowCode;

    public final LinearLayout contentShowTime;

    public final ImageView imageViewStatus;

    public final ImageView imgBarcode;

    public final LetterSpacingTextView textViewCode;

    public final TextView textViewTimeLeft;

    public final TextView textViewTimeLeftHeader;

    /**
     * Parameters are in alphabetical order of field name, not layout order, so the subclass must
     * pass its slots in exactly this sequence.
     */
    protected CustomDialogCashCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnPositive, CardView contentItem, LinearLayout contentShowCode,
            LinearLayout contentShowTime, ImageView imageViewStatus, ImageView imgBarcode,
            LetterSpacingTextView textViewCode, TextView textViewTimeLeft,
            TextView textViewTimeLeftHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPositive = btnPositive;
        this.contentItem = contentItem;
        this.contentShowCode = contentShowCode;
        this.contentShowTime = contentShowTime;
        this.imageViewStatus = imageViewStatus;
        this.imgBarcode = imgBarcode;
        this.textViewCode = textViewCode;
        this.textViewTimeLeft = textViewTimeLeft;
        this.textViewTimeLeftHeader = textViewTimeLeftHeader;
    }
}
