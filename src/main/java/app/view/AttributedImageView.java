/*
 * Image view that passes context, attributes and default style attribute straight to
 * AppCompatImageView, adding nothing else.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AttributedImageView extends AppCompatImageView {
    public AttributedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
