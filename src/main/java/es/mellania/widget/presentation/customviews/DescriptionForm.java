/*
 * Builds a horizontal compound view by inflating a layout into itself and keeping its one
 * TextView. It reads an optional string from the XML attributes in the constructor, and
 * setDescription shows it, or any later text.
 */
package es.mellania.widget.presentation.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import es.mellania.widget.R;

import app.nav.StyleableIds;

public final class DescriptionForm extends LinearLayout {
    public final TextView descriptionText;

    public DescriptionForm(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.description_form, this);
        View findViewById = findViewById(R.id.tv_notifications_description);
        this.descriptionText = (TextView) findViewById;
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_background));
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.descriptionForm, 0, 0);
            // Index 0 of the StyleableIds.descriptionForm array. getString returns null when the
            // attribute is absent, and setDescription handles that.
            String it = obtainStyledAttributes.getString(0);
            setDescription(it);
            // The TypedArray must be recycled after reading because it is a shared, pooled
            // resource.
            obtainStyledAttributes.recycle();
        }
    }

    public final void setDescription(String text) {
        TextView textView = this.descriptionText;
        // Null is shown as an empty string, so a missing value clears the text.
        if (text == null) {
            text = "";
        }
        textView.setText(text);
    }
}
