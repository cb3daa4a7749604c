/*
 * Lists the devices in devices as tappable name rows for a selection. Each row is a data-bound
 * LinearTextBinding held in a BindingViewHolder. Each bind attaches a ClickActionListener that
 * carries the code 5, this adapter and the row's device. The public listener field is set from
 * outside, and callers must notify the adapter after they change devices.
 */
package at.melnemex.mbanking.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.signing.ClickActionListener;
import at.melnemex.mbanking.databinding.LinearTextBinding;
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.viewholder.BindingViewHolder;

import java.util.ArrayList;

public final class AuthorizationDeviceSelectionAdapter extends RecyclerView.Adapter {
    public final ArrayList devices = new ArrayList();

    public BigDataAgreementListener listener;

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        AuthorizationDevice device = (AuthorizationDevice) devices.get(position);
        viewHolder.binding.labelText.setText(device.name);
        // Rebuilt on every bind so a recycled row always passes the device it currently shows.
        viewHolder.binding.getRoot().setOnClickListener(new ClickActionListener(5, this, device));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LinearTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.listitem_authorization_device_selection, parent, false);
        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        // onBindViewHolder reads this binding, so it must be assigned before the holder leaves
        // this method.
        viewHolder.binding = binding;
        return viewHolder;
    }

}
