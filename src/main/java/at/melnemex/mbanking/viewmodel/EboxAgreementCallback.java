/*
 * Routes EboxAgreementViewModel callbacks through one class in which the kind picks the action.
 * accept raises progress for kinds 0 and 4, stores a String transaction id for kind 2, applies an
 * EboxAgreement to the checkboxes for kind 6 and does nothing for other kinds; run lowers progress
 * for every kind.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;

import at.melnemex.mbanking.models.EboxAgreement;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class EboxAgreementCallback implements Consumer, Action {
    public final EboxAgreementViewModel owner;
    public final int kind;

    public EboxAgreementCallback(EboxAgreementViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                final var me = this.owner;
                me.incrementProgress();
                break;
            case 2:
                String it1 = (String) value;
                final var me2 = this.owner;
                me2.transactionId = it1;
                break;
            case 4:
                final var me11 = this.owner;
                me11.incrementProgress();
                break;
            case 6:
                EboxAgreement it22 = (EboxAgreement) value;
                final var me22 = this.owner;
                // When the agreement hides its checkboxes, progressField is set to 8, which is
                // Android's GONE value.
                if (!it22.isShowCheckboxes()) {
                    me22.progressField.set(8);
                }

                // mirror the stored e-box choice in the two checkboxes
                ObservableField field3;
                // The null checks mean an unset choice clears both boxes. For example, sendToEBox
                // false checks only the off box, and sendToEBox true checks only the on box.
                if (it22.getSendToEBox() != null && true == it22.getSendToEBox()) {
                    Boolean newValue2 = true;
                    me22.sendToEBoxOn.set(newValue2);
                    field3 = me22.sendToEBoxOff;
                    field3.set(false);
                } else if (it22.getSendToEBox() != null && false == it22.getSendToEBox()) {
                    Boolean newValue2 = true;
                    field3 = me22.sendToEBoxOff;
                    field3.set(newValue2);
                    field3 = me22.sendToEBoxOn;
                    field3.set(false);
                } else {
                    field3 = me22.sendToEBoxOff;
                    field3.set(false);
                    field3 = me22.sendToEBoxOn;
                    field3.set(false);
                }
                break;
        }

    }

    @Override
    public void run() {
        // Both branches lower progress, so the kind has no effect here.
        switch (kind) {
            case 1:
                final var me1 = this.owner;
                me1.decrementProgress();
                break;
            default:
                final var me = this.owner;
                me.decrementProgress();
        }
    }
}
