// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that hands out a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Returns the popup itself; show() puts it over the activity's content. */
        public BasePopupView asCustom(BasePopupView popupView) {
            // Hands the popup no builder options, unlike XPopup.
            return popupView;
        }
    }
}
