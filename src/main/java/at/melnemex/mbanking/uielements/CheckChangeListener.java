package at.melnemex.mbanking.uielements;

import android.widget.CompoundButton;

import at.melnemex.mbanking.models.ElectronicCashContractDocument;

import com.google.android.material.chip.Chip;

/**
 * Checked-state callback for two kinds of target: kind 0 writes the state into a contract
 * document, any other value passes it to a Chip.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Object target;

    public final int kind;

    public CheckChangeListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A target that does not match kind fails the cast.
        switch (kind) {
            case 0:
                ((ElectronicCashContractDocument) target).setChecked(isChecked);
                break;
            default:
                // Material's Chip merged its own checked-change lambda in here (Chip.lambda$new$0,
                // private); Chip registers that itself, and no app code builds this kind.
                break;
        }
    }
}
