/*
 * Shows each AuthorizationDevice in devices as a tappable row with its name. Rows are inflated
 * through data binding into a RootViewHolder. Every bind attaches a ClickActionListener that
 * carries the code 2, this adapter and the row's device. Callers fill devices directly and must
 * notify the adapter themselves.
 */
package at.melnemex.mbanking.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.signing.ClickActionListener;
import at.melnemex.mbanking.databinding.LabelLayoutBinding;
import at.melnemex.mbanking.fragments.AuthorizationDeviceDeleteHandler;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.viewholder.RootViewHolder;

import java.util.ArrayList;

public final class AuthorizationDeviceAdapter extends RecyclerView.Adapter {
    public final ArrayList devices = new ArrayList();
    public AuthorizationDeviceDeleteHandler listener;

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RootViewHolder viewHolder = (RootViewHolder) holder;
        AuthorizationDevice device = (AuthorizationDevice) devices.get(position);
        viewHolder.binding.textView.setText(device.name);
        // A fresh listener on each bind keeps a recycled row from acting on the device it showed
        // before.
        viewHolder.binding.getRoot().setOnClickListener(new ClickActionListener(2, this, device));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LabelLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.listitem_authorization_device, parent, false);
        RootViewHolder viewHolder = new RootViewHolder(binding.getRoot());
        // The constructor only takes the root view, and onBindViewHolder reads binding, so binding
        // must be set before the holder is returned.
        viewHolder.binding = binding;
        return viewHolder;
    }
}
