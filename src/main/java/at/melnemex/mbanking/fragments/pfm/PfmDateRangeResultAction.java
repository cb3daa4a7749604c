/*
 * A single Function1 class whose kind, fixed at construction, picks one of four actions on a
 * PfmDateRangeFragment. It can open the date picker for the start or end date, or load the range
 * passed in the fragment arguments into the view model. It can also hand the view model's current
 * range back to the calling activity and close it. Every branch returns Unit.INSTANCE.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.content.Intent;

import at.melnemex.mbanking.models.pfm.DateRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.parceler.Parcels;

public final class PfmDateRangeResultAction implements Function1 {

    // 0/1 pick the start/end date, 2 loads the passed range, any other value returns the chosen range
    public final int kind;
    public final PfmDateRangeFragment fragment;

    public PfmDateRangeResultAction(PfmDateRangeFragment type, int kind) {
        this.kind = kind;
        this.fragment = type;
    }

    @Override
    public final Object invoke(Object type) {
        int kind = this.kind;
        // The argument must be a Boolean or null; anything else throws ClassCastException before
        // any branch runs.
        Boolean value = (Boolean) type;
        switch (kind) {
            case 0: {
                final PfmDateRangeFragment fragment = this.fragment;
                fragment.LOG.getClass();
                PfmDateRangeFragment.showDatePicker(fragment, DatePickerTarget.START, fragment.minDateMillis, 4);
                return Unit.INSTANCE;
            }
            case 1: {
                final PfmDateRangeFragment fragment2 = this.fragment;
                fragment2.LOG.getClass();
                PfmDateRangeFragment.showDatePicker(fragment2, DatePickerTarget.END, fragment2.minDateMillis, 8);
                return Unit.INSTANCE;
            }
            case 2: {
                final PfmDateRangeFragment fragment3 = this.fragment;
                fragment3.LOG.getClass();
                // Reads the "daterange" parcelable from the arguments and unwraps it with
                // Parceler; with no arguments, null is what gets unwrapped.
                fragment3.getViewModel().setDateRange((DateRange)Parcels.unwrap(fragment3.getArguments() != null ? fragment3.getArguments().getParcelable("daterange") : null));
                return Unit.INSTANCE;
            }
            default: {
                final PfmDateRangeFragment fragment = this.fragment;
                fragment.LOG.getClass();
                final Intent intent = new Intent();
                intent.putExtra("RESULT_DATERANGE", Parcels.wrap(fragment.getViewModel().dateRange));
                // -1 is Activity.RESULT_OK, so the caller gets the wrapped range under
                // RESULT_DATERANGE just before this activity finishes.
                fragment.requireActivity().setResult(-1, intent);
                fragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
        }
    }
}
