/*
 * Shows a geocontrol order inside the shared e-service edit layout. initViews adds four view
 * lookups to the base lookup and makes the action-state line visible. setData fills those views,
 * so initViews must have run first, because the fields start null. For a GeoControlEdit, setData
 * writes a from/to state sentence and the current status. It shows the duration row only when the
 * status is inactive and both dates are present, and hides it otherwise.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.GeoControlStatus;
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;

import java.util.Locale;

public final class GeoControlOrderWidget extends AEServiceEditWidget {

    public TextView actionStateView;

    public TextView statusValueView;

    public TextView durationLabelView;

    public TextView durationView;

    @Override
    public final void initViews() {
        super.initViews();
        actionStateView = container.findViewById(R.id.actionState);
        statusValueView = container.findViewById(R.id.status_value);
        durationView = container.findViewById(R.id.duration);
        durationLabelView = container.findViewById(R.id.durationLabel);
        // The action-state line is forced visible here, so its visibility in the layout file has
        // no effect.
        actionStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.geocontrol_order_widget;
    }

    @Override
    public void setData(@NonNull final AEServiceEdit model) {
        super.setData(model);
        // Models of any other class get only the base-class binding, and these four views keep
        // whatever they showed before.
        if (GeoControlEdit.class.isAssignableFrom(model.getClass())) {
            final GeoControlEdit activity = GeoControlEdit.class.cast(model);
            // The two ids fill the two placeholders of the transition string. With status ACTIVE
            // the first is the disabled text and the second the enabled text. Any other status,
            // null included, swaps them.
            final int currentStateText = activity.getStatus() == GeoControlStatus.ACTIVE
                ? R.string.electroniccash_order_state_disabled
                : R.string.electroniccash_order_state_enabled;
            final int futureStateText = activity.getStatus() == GeoControlStatus.ACTIVE
                ? R.string.electroniccash_order_state_enabled
                : R.string.electroniccash_order_state_disabled;
            actionStateView.setText(getResources().getString(R.string.electroniccash_order_state,
                    getResources().getString(currentStateText), getResources().getString(futureStateText)));
            // ACTIVE shows the enabled text; every other status, null included, shows disabled.
            statusValueView.setText(getResources().getString(activity.getStatus() == GeoControlStatus.ACTIVE
                    ? R.string.electroniccash_order_state_enabled
                    : R.string.electroniccash_order_state_disabled
            ));
            // Calling equals on the constant means a null status does not throw; null goes to the
            // branch that hides the duration.
            if (GeoControlStatus.INACTIVE.equals(activity.getStatus())) {
                // The period is shown only when both ends are set; otherwise it is hidden.
                if (activity.getFrom() != null && activity.getTo() != null) {
                    durationView.setVisibility(View.VISIBLE);
                    // Both dates are written as the full weekday name in the default locale, then
                    // day, month and year separated by dots.
                    durationView.setText(
                        getResources().getString(R.string.electroniccash_order_duration,
                            new java.text.SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(
                                activity.getFrom()),
                            new java.text.SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(
                                activity.getTo())
                        )
                    );
                    durationLabelView.setVisibility(View.VISIBLE);
                } else {
                    durationView.setVisibility(View.GONE);
                    durationLabelView.setVisibility(View.GONE);
                }
            } else {
                durationView.setVisibility(View.GONE);
                durationLabelView.setVisibility(View.GONE);
            }
        }
    }

    public GeoControlOrderWidget(Context context) {
        super(context);
    }
}
