/*
 * Wraps one view model action in a no-argument callback. The index fixed at construction selects
 * the singleton action that invoke sends to onAction, and each call returns Unit. Indexes 0 and 2
 * both send DismissDialogAction and 1 sends ConfirmDeleteAction. Any other value, such as the 3
 * the screen body uses for error retry, sends RefreshAction.
 */
package at.melnemex.mbanking.features.eamoverviewscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sends a fixed action, chosen by index, to the view model. */
public final class EamOverviewActionLambda implements Function0<Unit> {
    public final int index;
    public final EamOverviewViewModel viewModel;

    public EamOverviewActionLambda(EamOverviewViewModel eamOverviewViewModel, int i) {
        this.index = i;
        this.viewModel = eamOverviewViewModel;
    }

    /**
     * The switch runs on every call, so one instance sends its action again each time it is
     * invoked.
     */
    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                DismissDialogAction dismissDialogAction = DismissDialogAction.INSTANCE;
                this.viewModel.onAction(dismissDialogAction);
                return Unit.INSTANCE;
            case 1:
                ConfirmDeleteAction confirmDeleteAction = ConfirmDeleteAction.INSTANCE;
                this.viewModel.onAction(confirmDeleteAction);
                return Unit.INSTANCE;
            case 2:
                DismissDialogAction dismissDialogAction2 = DismissDialogAction.INSTANCE;
                this.viewModel.onAction(dismissDialogAction2);
                return Unit.INSTANCE;
            default:
                RefreshAction refreshAction = RefreshAction.INSTANCE;
                this.viewModel.onAction(refreshAction);
                return Unit.INSTANCE;
        }
    }
}
