/*
 * Gets a FaqImprintViewModelImpl through the fragment component's factory and asks it to load
 * imprints and help-and-feedback data only on first creation. Both results are observed for the
 * view's lifetime. On success, each imprint and each accepted FAQ URL becomes an inflated button
 * that opens its URL with an ACTION_VIEW intent. Labels come from country-specific string
 * resources, with a generic label when no such resource exists or when there is only one entry.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.HelpAndFeedback;
import at.melnemex.mbanking.models.HelpAndFeedbackFaqUrl;
import at.melnemex.mbanking.models.Imprint;

import base.BaseFragment;

import components.FragmentComponent;

import databinding.FragmentFaqimprintBinding;

import dd.c_2;

import di.ViewModelFactory;

import resource.Resource;
import resource.Status;

import viewmodels.FaqImprintViewModel;
import viewmodels.FaqImprintViewModelImpl;

import java.util.ArrayList;
import java.util.Collection;

public class FaqImprintFragment extends BaseFragment {
    public ViewModelFactory viewModelFactory;
    public FaqImprintViewModel viewModel;
    public FragmentFaqimprintBinding binding;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentComponent component = (FragmentComponent) getFragmentComponent();
        viewModelFactory = component.viewModelFactory();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FaqImprintViewModelImpl.class);
        // Loads are requested only when there is no saved state; on recreation the fragment relies
        // on data the view model already holds.
        if (null == savedInstanceState) {
            viewModel.loadImprints();
            viewModel.loadHelpAndFeedback();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faqimprint, container, false);
        binding.setVariable(BR.viewModel, viewModel);
        // Clears any children the layout declares before the observer starts adding buttons.
        binding.imprintContainer.removeAllViews();
        viewModel.getImprints().observe(getViewLifecycleOwner(), values -> showImprints(inflater, values));
        binding.faqContainer.removeAllViews();
        viewModel.getHelpAndFeedback().observe(getViewLifecycleOwner(), values -> showFaqs(inflater, values));
        return binding.getRoot();
    }

    public void showImprints(LayoutInflater inflater, Resource i) {
        if (Status.SUCCESS.equals(i.status)) {
            // Only SUCCESS is handled, and the data must be an ArrayList of Imprint; an empty list
            // hides the whole section.
            binding.imprintSection.setVisibility(((ArrayList<Imprint>) i.data).isEmpty() ? View.GONE : View.VISIBLE);
            for (Imprint item : (ArrayList<Imprint>) i.data) {
                final LinearLayout buttonLayout = (LinearLayout) inflater.inflate(R.layout.help_imprint_button_item, null, false);
                final Button button = (Button) buttonLayout.findViewById(R.id.imprint_button);
                int resId = getImprintTitleResId(item.getCountry());
                // Example: a single imprint always gets the generic imprint label, while two
                // imprints each get their country's label, or the generic label if that resource
                // is missing.
                if (((ArrayList<Imprint>) i.data).size() <= 1) {
                    button.setText(R.string.faq_imprint_imprint);
                } else {
                    button.setText(getString(resId));
                }
                binding.imprintContainer.addView(buttonLayout);
                button.setOnClickListener(v -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getContent()));
                    startActivity(browserIntent);
                });
            }
        }
    }

    public void showFaqs(LayoutInflater inflater, Resource i) {
        if (Status.SUCCESS.equals(i.status)) {
            final Collection<HelpAndFeedbackFaqUrl> urls =
                    ((HelpAndFeedback[]) i.data)[0].getHelpAndFeedbackData().getFaqUrls();
            if (null != urls) {
                if (urls.isEmpty()) return;
                for (final HelpAndFeedbackFaqUrl url : urls) {
                    // Only URLs for which c_2.u with "http" returns true get a button.
                    if (c_2.u(url.getUrl(), "http")) {
                        final LinearLayout buttonLayout = (LinearLayout) inflater.inflate(R.layout.help_faq_button_item, null, false);
                        final Button button = buttonLayout.findViewById(R.id.faq_button);
                        int resId = getFaqTitleResId(url.getCountry());
                        // The size counts every URL, including any skipped by the check above;
                        // with two URLs and one skipped, the remaining button still gets the
                        // country label.
                        if (urls.size() <= 1) {
                            button.setText(R.string.faq_imprint_faq);
                        } else {
                            button.setText(getString(resId));
                        }
                        binding.faqContainer.addView(buttonLayout);
                        binding.faqContainer.setPadding(0, 10, 0, 0);
                        button.setOnClickListener(v -> {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.getUrl()));
                            startActivity(browserIntent);
                        });
                    }
                }
            }
        }
    }

    /**
     * getIdentifier returns 0 when no string resource has that name, and the generic imprint title
     * is used in that case.
     */
    public final int getImprintTitleResId(String country) {
        final int resId = getResources().getIdentifier("faq_imprint_imprint_" + c_2.m(country),
                "string", getContext().getPackageName());
        return (0 == resId) ? R.string.faq_imprint_imprint : resId;
    }

    /**
     * The same lookup as for imprints, with the generic FAQ title as the fallback.
     */
    public final int getFaqTitleResId(String country) {
        final int resId = getResources().getIdentifier("faq_imprint_faq_" + c_2.m(country),
                "string", getContext().getPackageName());
        return (0 == resId) ? R.string.faq_imprint_faq : resId;
    }
}
