package at.melnemex.mbanking.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Texts of the last onboarding screen; the fragment sets them from its "success" argument.
 */
@HiltViewModel
class PrivatraOnboardingFinishViewModel @Inject constructor(
    @ApplicationContext val appContext: Context
) : ViewModel() {
    val finishedHeadline = ObservableField<String>()
    val finishedText = ObservableField<String>()
    val shouldCloseMBanking = androidx.lifecycle.MutableLiveData<String>()
}
