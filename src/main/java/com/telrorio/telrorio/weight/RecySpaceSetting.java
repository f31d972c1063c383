/*
 * Adds spacing around items in a three-column pattern chosen by adapter position modulo 3: every
 * item gets normal above and below, and its horizontal offsets depend on its column.
 */
package com.telrorio.telrorio.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecySpaceSetting extends RecyclerView.ItemDecoration {

    private final int normal;
    private final int margin;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = normal;
        outRect.bottom = normal;
        // With normal 8 and margin 4, position 0 gets left 4 and right 8, position 1 gets 4 on
        // both sides, and position 2 gets left 4 and right 8. A view with no adapter position (-1)
        // gives -1 % 3 == -1 in Java, so no branch runs.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.right = normal;
            outRect.left = margin;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.right = margin;
            outRect.left = margin;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            outRect.right = normal;
            outRect.left = margin;
        }
    }

    public RecySpaceSetting(int normal, int margin) {
        this.normal = normal;
        this.margin = margin;
    }
}
