// Stand-in for androidx.databinding.adapters (not served here): hands on to android.databinding's adapter.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        android.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
