/*
 * Callback with a string-list result method and a no-argument finish method.
 */
package com.dorratia.base;

import java.util.List;

public interface ResultListener {

    public void onResult(List<String> list);

    public void onFinished();
}
