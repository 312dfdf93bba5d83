/*
 * Adapts View.OnClickListener to a callback that also receives a source id, fixed when the handler
 * is created. Each click forwards that id with the clicked view, so one callback can branch on the
 * id.
 */
package callback;

import android.view.View;

/**
 * A binding's click listener: reports the click with the id of the view it was bound to, so one
 * callback method of the binding serves all its clickable views.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
