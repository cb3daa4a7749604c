/*
 * Names this screen for its base class and supplies a GeoControlOrderWidget, built with this
 * fragment's getContext result, as the order widget.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.GeoControlOrderWidget;

public class GeoControlSubmitFragment extends Hilt_GeoControlSubmitFragment {

    @Override
    public final String getScreenName() {
        return "GeoControl Submit Screen";
    }

    @Override
    public final AEServiceEditWidget createOrderWidget() {
        return new GeoControlOrderWidget(getContext());
    }

}
