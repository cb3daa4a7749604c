/*
 * A contract for overlays: each one reports the view group it attaches to.
 */
package com.sylator.android.overlay;

import android.view.ViewGroup;

public interface Overlay {

     ViewGroup getParentView();

}
