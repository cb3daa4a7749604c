/*
 * Holds the given context and download helper, an observable visibility value, and a block edit
 * that stays null until assigned.
 */
package at.melnemex.mbanking.viewmodel.signing;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit;
import at.melnemex.mbanking.services.download.DownloadHelper;

public final class BlockCreditCardViewModel extends ViewModel {
    public final Context context;
    public final DownloadHelper downloader;
    public final ObservableField visibility;
    public BlockCreditCardEdit block;

    public BlockCreditCardViewModel(Context context, DownloadHelper downloader) {
        this.context = context;
        this.downloader = downloader;
        // Visibility starts as the integer 8; because the field is a raw ObservableField, its get
        // returns Object.
        this.visibility = new ObservableField<>(8);
    }
}
