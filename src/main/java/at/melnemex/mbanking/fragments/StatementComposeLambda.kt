/*
 * Renders statement compose content chosen by kind, casting owner and payload to the types that
 * kind expects. A mismatched pairing throws ClassCastException during composition. Both category
 * buttons show the state's category name, or text when no category is set. They open category
 * selection through the owning fragment's launcher. The toolbar variant builds its click action
 * from a focus manager, a search callback and text.
 */
package at.melnemex.mbanking.fragments

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import at.melnemex.mbanking.activities.pfm.PfmCategorySelectionActivity
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.R
import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction
import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction as NavigationAction
import at.melnemex.mbanking.fragments.statementsearch.CategoryIconContent
import at.melnemex.mbanking.fragments.statementsearch.StatementSearchFragment
import at.melnemex.mbanking.ui.component.AppComponents
import at.melnemex.mbanking.ui.component.butons.SecondaryIconButton

/**
 * Kind 0 renders the statement detail category row, kind 1 the statement search
 * category button and any other kind the search toolbar action button.
 */
class StatementComposeLambda(
    val kind: Int,
    val text: String,
    val owner: Any?,
    val payload: Any?
) {
    /**
     * Fixes kind 1, pairing the search fragment as owner with the UI state as payload.
     */
    constructor(state: StatementDetailUiState, text: String, fragment: StatementSearchFragment) :
        this(1, text, fragment, state)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner as StatementDetailFragment
                // The logo depends only on the statement type matching "INSTANT_PAYMENT_HU", not
                // on categorization.
                if (fragment.statement.statementType == "INSTANT_PAYMENT_HU") {
                    Image(painterResource(R.drawable.hu_transaction_logo), "HU Instant Payment Logo")
                }

                // Statements that are not auto-categorized get no category button, so kind 0 then
                // shows at most the logo.
                if (fragment.statement.autoCategorized) {
                    val viewModel = payload as StatementDetailUiState
                    // The fallback is text, which StatementDetailComposable supplies as the "no
                    // category" string.
                    val categoryName = viewModel.statementCategory?.categoryName ?: text
                    // Keyed on fragment and state, so the lambda is rebuilt only when one of them
                    // changes. detailLauncher must be set by click time, or the !! throws.
                    val onClick: () -> Unit = remember(fragment, viewModel) {
                        { fragment.detailLauncher!!.launch(Intent(fragment.requireContext(), PfmCategorySelectionActivity::class.java)) }
                    }
                    SecondaryIconButton(
                        label = categoryName,
                        rightIcon = { AppComponents.icons.RightArrowIcon(Modifier, it.value.toLong(), null, currentComposer, 0, 1) },
                        leftIcon = { StatementCategoryIconComposable(it, viewModel, fragment) },
                        onClick = onClick
                    )
                }
            }
            1 -> {
                val viewModel = payload as StatementDetailUiState
                val categoryName = viewModel.statementCategory?.categoryName ?: text
                val fragment = owner as StatementSearchFragment
                // Works like kind 0, but launches through the search fragment's
                // activityResultLauncher cast to an Intent launcher.
                val onClick: () -> Unit = remember(fragment, viewModel) {
                    { (fragment.activityResultLauncher as ActivityResultLauncher<Intent>).launch(Intent(fragment.requireContext(), PfmCategorySelectionActivity::class.java)) }
                }
                SecondaryIconButton(
                    label = categoryName,
                    rightIcon = { AppComponents.icons.RightArrowIcon(Modifier, it.value.toLong(), null, currentComposer, 0, 1) },
                    leftIcon = { CategoryIconContent(viewModel, fragment, it) },
                    onClick = onClick
                )
            }
            else -> {
                // Toolbar case: owner must be a FocusManager and payload a one-argument String
                // callback.
                val focusManager = owner as FocusManager
                @Suppress("UNCHECKED_CAST")
                val onSearch = payload as Function1<String, Unit>
                // text is part of the key, so a changed query produces a new action that carries
                // it.
                val onClick: () -> Unit = remember(focusManager, onSearch, text) {
                    NavigationAction(focusManager, onSearch, 11, text)
                }
                // The search icon takes its tint from the current LocalContentColor.
                IconButton(onClick = onClick, content = { AppComponents.icons.SearchIcon(Modifier, LocalContentColor.current.value.toLong(), null, currentComposer, 0) })
            }
        }
    }
}
