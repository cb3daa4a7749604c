package at.melnemex.mbanking.viewmodel.pfm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.pfm.PFMDataFilter;
import at.melnemex.mbanking.services.pfm.PfmRepository;

/**
 * Holds PFM results and UI flags. loading starts false and itemCount starts at 0, so bindings read
 * defined values before any load.
 */
public final class PfmViewModel extends ViewModel {

    public final MutableLiveData results;
    public final PfmRepository pfmService;
    public final io.reactivex.disposables.a_2 disposables;
    public final ObservableField loading;
    public final ObservableField itemCount;

    /**
     * filter stays null until a caller assigns it; nothing in this class sets it.
     */
    public PFMDataFilter filter;

    public PfmViewModel(PfmRepository pfmService) {
        this.pfmService = pfmService;
        this.disposables = new io.reactivex.disposables.a_2(0);
        this.results = new MutableLiveData();
        this.loading = new ObservableField(Boolean.FALSE);
        this.itemCount = new ObservableField(Integer.valueOf(0));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.b();
    }
}
