/*
 * Callback for a click on a card view wired by ViewAction.
 */
package com.peldavan.materialList.card;

import android.view.View;

public interface OnActionClickListener {
    void onActionClicked(View view, Card card);
}
