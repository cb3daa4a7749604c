/*
 * Shows the onboarding pager. A fragment-scoped view model is bound into the data-binding layout
 * and its item list is observed for the view's lifetime. The pager adapter is then wired to the
 * pager, and the dots indicator is linked to the pager. onCreate must create the view model before
 * onCreateView binds it. pagerAdapter is not assigned in this class, so it must be set before
 * onViewCreated runs.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.OnboardingAdapter;
import at.melnemex.mbanking.databinding.OnboardingBinding;
import at.melnemex.mbanking.viewmodel.OnboardingViewModel;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class OnBoardingFragment extends OnBoardingInjectableFragment {
    public static final Logger logger = LoggerFactory.getLogger(OnBoardingFragment.class);

    public OnboardingAdapter pagerAdapter;

    public OnboardingBinding binding;
    public OnboardingViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment through ViewModelProvider, so the same instance is reused after
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(OnboardingViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false);
        binding.setVariable(BR.viewModel, viewModel);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, while
        // the view model outlives the view.
        viewModel.itemsLive.observe(getViewLifecycleOwner(), new ModelChangeObserver(this, 9));

        // The holder gives the adapter a reference back to this fragment before the pager gets the
        // adapter.
        pagerAdapter.setFragment(new OnBoardingHolder(this));
        binding.onboardingPager.setAdapter(pagerAdapter);
        binding.onboardingPager.setOnClickListener(new IndexedClickListener(1));


        // Links the dots to the pager so they follow the current page.
        binding.dotsIndicator.setViewPager2(binding.onboardingPager);
    }

}
