/*
 * Opens a new 24-hour time picker each time it is invoked. The dialog starts at the stored hour
 * and minute, and the chosen time is sent to the stored listener. Its negative button is relabeled
 * with the app's cancel text and handled by DialogButtonListener(2).
 */
package at.melnemex.mbanking.ui.component.textfields;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.DialogButtonListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowTimePickerAction implements Function0 {
    public final Context $context;
    public final int $hour;
    public final int $minute;
    public final TimePickerDialog.OnTimeSetListener $timeSetListener;

    public ShowTimePickerAction(Context context, TimePickerDialog.OnTimeSetListener onTimeSetListener, int i, int i2) {
        this.$context = context;
        this.$timeSetListener = onTimeSetListener;
        this.$hour = i;
        this.$minute = i2;
    }

    @Override
    public final Object invoke() {
        // The final true selects 24-hour mode, so the stored hour is read in the range 0 to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.$context, R.style.DatePickerTheme, this.$timeSetListener, this.$hour, this.$minute, true);
        Context context = this.$context;
        DialogInterface.OnClickListener dialogButtonListener = new DialogButtonListener(2);
        // -2 is DialogInterface.BUTTON_NEGATIVE; setting it before show gives that button its
        // label and click handler.
        timePickerDialog.setButton(-2, context.getString(R.string.app_button_cancel), dialogButtonListener);
        // A new dialog is created on each invocation, so invoking twice opens two dialogs.
        timePickerDialog.show();
        return Unit.INSTANCE;
    }
}
