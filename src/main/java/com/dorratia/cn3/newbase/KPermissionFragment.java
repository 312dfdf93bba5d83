/*
 * Fragment that receives runtime permission results. It sorts each permission by its grant result
 * and by whether a rationale should be shown, then reports the groups to the callback found in a
 * shared registry under the request code. If nothing is registered for that code, the results are
 * sorted but nothing is reported.
 */
package com.dorratia.cn3.newbase;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class KPermissionFragment extends Fragment {
  private HashMap cachedViews;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across activity recreation.
    setRetainInstance(true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    int index = 0;
    ArrayList notGranted = new ArrayList();
    ArrayList rationale = new ArrayList();
    List grantedMutable = (List)(new ArrayList());
    String[] allPermissions = permissions;
    int count = permissions.length;

    // grantResults is read at the same index as permissions, so it must be at least as long. A
    // denied (-1) permission goes to rationale when the system says a rationale should be shown,
    // and to notGranted otherwise; a granted (0) one is collected separately. Example: [A, B, C]
    // with results [0, -1, -1] and a rationale for B only gives rationale [B] and notGranted [C].
    for(int i = 0; i < count; ++i) {
      String permission = allPermissions[i];
      int resultIndex = index++;
      if (grantResults[resultIndex] == -1) {
        if (this.shouldShowRequestPermissionRationale(permission)) {
          rationale.add(permission);
        } else {
          notGranted.add(permission);
        }
      } else if (grantResults[resultIndex] == 0) {
        grantedMutable.add(permission);
      }
    }

    PermissionCallback paramsHolder = PermissionCallbackRegistry.INSTANCE.takeCallback(requestCode);
    if (paramsHolder != null) {
      // Never-ask-again and rationale callbacks can both fire for one result; onGranted runs only
      // when results were delivered and nothing was denied.
      if (!notGranted.isEmpty()) {
        paramsHolder.getOnPermissionsNeverAsked().invoke( notGranted);
      }

      if (!rationale.isEmpty()) {
        paramsHolder.getOnPermissionsDenied().invoke(rationale);
      }

      // An empty result array, which the platform delivers when a request is interrupted, triggers
      // none of these callbacks.
      if (grantResults.length > 0 && notGranted.isEmpty() && rationale.isEmpty()) {
        paramsHolder.getOnAllPermissionsGranted().invoke();
      }
    }

  }


  public void clearCachedViews() {
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }
}
