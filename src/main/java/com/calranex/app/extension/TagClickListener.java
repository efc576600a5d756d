/*
 * Toggles one tag's selection and the style of its view on click.
 */
package com.calranex.app.extension;

import android.view.View;
import android.widget.TextView;

class TagClickListener implements View.OnClickListener {
    final FloatingWindow window;
    final Tag tag;
    final TextView view;

    TagClickListener(FloatingWindow window, Tag tag, TextView view) {
        this.window = window;
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (tag.isSelected()) {
            window.deselectTag(this.view, tag);
        } else {
            window.selectTag(this.view, tag);
            // Choosing any tag other than "其他" while "其他" is selected clears "其他". Deselecting
            // tags never reselects it, so the selection can end up empty.
            if (window.tags.getOtherTag().isSelected() && !"其他".equals(tag.getName())) {
                window.deselectTag(window.otherTag, window.tags.getOtherTag());
            }
        }
    }
}
