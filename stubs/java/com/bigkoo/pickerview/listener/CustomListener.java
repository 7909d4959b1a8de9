// Stand-in for Android-PickerView's CustomListener (not served): binds a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout. */
    void customLayout(View v);
}
