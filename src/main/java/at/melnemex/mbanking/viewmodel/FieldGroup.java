/*
 * Plain holder of three observable fields that callers assign and read directly.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;

public final class FieldGroup {
    public ObservableField primaryField;
    public ObservableField secondaryField;
    public ObservableField tertiaryField;
}
