package androidx.navigation;

import android.content.Intent;
import android.view.View;

import at.melnemex.mbanking.activities.TransferStateDetailActivity;
import at.melnemex.mbanking.adapters.TemplateAdapter;
import at.melnemex.mbanking.adapters.TransferAdapter;
import at.melnemex.mbanking.fragments.TransfersStateFragment;
import at.melnemex.mbanking.fragments.transfers.regular.SepaTemplateSelectionFragment;

import org.parceler.Parcels;

/**
 * Row click of a sectioned list, for the item at position: kind 3 hands the template of a
 * TemplateAdapter back to the screen that asked for one ("KEY_TEMPLATE", RESULT_OK) and closes
 * the picker; any other kind opens the transfer of a TransferAdapter in TransferStateDetailActivity
 * ("order").
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public RowClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            TemplateAdapter templateAdapter = (TemplateAdapter) adapter;
            SepaTemplateSelectionFragment fragment = (SepaTemplateSelectionFragment) templateAdapter.sectionHelper.b;
            Intent intent = new Intent().putExtra("KEY_TEMPLATE", Parcels.wrap(templateAdapter.displayItems.get(position)));
            fragment.requireActivity().setResult(-1, intent);
            fragment.requireActivity().finish();
        } else {
            TransferAdapter transferAdapter = (TransferAdapter) adapter;
            if (transferAdapter.fragment != null) {
                TransfersStateFragment fragment = (TransfersStateFragment) transferAdapter.fragment.getOnToken();
                Intent intent = new Intent(fragment.getContext(), TransferStateDetailActivity.class);
                intent.putExtra("order", Parcels.wrap(transferAdapter.displayItems.get(position)));
                fragment.startActivity(intent);
            }
        }
    }
}
