/*
 * Builds the app's top bars in Jetpack Compose: search toolbars built around a single-line text
 * field, and a main toolbar whose look and content come from an AppBarState. MainToolbar draws
 * nothing when the state hides the toolbar. Otherwise it picks colors from the state's inverted
 * flag and renders either an expanded layout supplied by the state or a default layout with a
 * navigation icon, a title and actions. The default icon either toggles a start-side drawer found
 * in the hosting activity's views or navigates back through the NavHostController. The search
 * toolbars share a clear icon that empties the text and refocuses the field, and they request
 * focus once, on entry, only when the text is empty.
 */
package at.melnemex.mbanking.ui.component

import android.view.Gravity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavHostController
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.states.AppBarState
import at.melnemex.mbanking.ui.theme.currentExtendedColor

/**
 * Shadow depth shared by the expanded and default toolbar frames; the shadow is drawn unclipped,
 * so it falls outside the bar's bounds.
 */
val shadowElevation = 4.dp

/**
 * Search bar with a back arrow in front of the field. It nests the two-argument SearchToolbar, so
 * that inner Row adds its own background and padding inside this Row, and the keyboard's search
 * key only clears focus here.
 */
@Composable
fun SearchToolbar(
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    onBackClicked: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(MaterialTheme.currentExtendedColor.background)
            .fillMaxWidth()
            .padding(MaterialTheme.currentExtendedColor.spacing.toolbarPadding)
            .padding(bottom = MaterialTheme.currentExtendedColor.spacing.inlineGap)
    ) {
        // Back button
        IconButton(onClick = onBackClicked) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null
            )
        }
        // The named arguments text and onValueChange select the two-parameter overload; this one
        // takes no search callback.
        SearchToolbar(
            text = searchText,
            onValueChange = onSearchTextChanged
        )
    }
}

/**
 * Search bar where both the leading search icon and the keyboard's search key pass the current
 * text to onSearch and then clear focus, which drops the cursor from the field.
 */
@Composable
fun SearchToolbar(
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    onSearch: (String) -> Unit
) {
    // Remembered so the same requester stays attached to the field across recompositions; the
    // clear icon and the launch effect both use it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(MaterialTheme.currentExtendedColor.background)
            .fillMaxWidth()
            .padding(MaterialTheme.currentExtendedColor.spacing.toolbarPadding)
            .padding(bottom = MaterialTheme.currentExtendedColor.spacing.inlineGap)
    ) {
        // A single container color for focused, unfocused and disabled states keeps the field's
        // background from changing when it gains or loses focus.
        val containerColor = MaterialTheme.currentExtendedColor.inputBackground
        TextField(
            value = searchText,
            onValueChange = onSearchTextChanged,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            shape = RoundedCornerShape(16.dp),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.currentExtendedColor.onBackground),
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.currentExtendedColor.onBackground,
                unfocusedTextColor = MaterialTheme.currentExtendedColor.onBackground,
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                disabledContainerColor = containerColor,
                cursorColor = MaterialTheme.currentExtendedColor.onBackground,
                selectionColors = TextSelectionColors(
                    handleColor = MaterialTheme.currentExtendedColor.onBackground,
                    backgroundColor = MaterialTheme.currentExtendedColor.onBackground.copy(alpha = 0.4f)
                ),
                focusedIndicatorColor = MaterialTheme.currentExtendedColor.onBackground,
                unfocusedIndicatorColor = MaterialTheme.currentExtendedColor.onBackground
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearch(searchText)
                    focusManager.clearFocus()
                }
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            interactionSource = remember { MutableInteractionSource() },
            leadingIcon = {
                IconButton(onClick = {
                    onSearch(searchText)
                    focusManager.clearFocus()
                }) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                }
            },
            trailingIcon = {
                ClearTextIcon(focusRequester, onSearchTextChanged)
            },
            singleLine = true
        )
    }
    // Keyed on the constant null, so this runs once when the toolbar enters composition and not on
    // later text changes. An empty starting text gets focus, while a prefilled text starts
    // unfocused. Effects run after composition, so the focusRequester modifier is attached by the
    // time requestFocus is called.
    LaunchedEffect(null) {
        if (searchText.isEmpty()) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }
}

/**
 * Search bar without a search callback: the keyboard's search key only clears focus, and the
 * colors come from textFieldColors, which holds the same values the onSearch overload sets inline.
 */
@Composable
fun SearchToolbar(
    text: String,
    onValueChange: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The theme values are read once into locals so that the Row and the field use the same
    // spacing and colors.
    val spacing = MaterialTheme.currentExtendedColor.spacing
    val backgroundColor = MaterialTheme.currentExtendedColor.background
    val textColor = MaterialTheme.currentExtendedColor.onBackground
    val toolbarPadding = spacing.toolbarPadding
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .padding(toolbarPadding)
            .padding(bottom = spacing.inlineGap)
    ) {
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            shape = RoundedCornerShape(16.dp),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
            colors = textFieldColors(),
            keyboardActions = keyboardActions(focusManager),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            interactionSource = remember { MutableInteractionSource() },
            trailingIcon = {
                ClearTextIcon(focusRequester, onValueChange)
            },
            singleLine = true
        )
    }
    // Runs once per entry into composition, with the same rule as the onSearch variant: an empty
    // text is focused, a non-empty text is unfocused.
    LaunchedEffect(null) {
        if (text.isEmpty()) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }
}

/**
 * Text, cursor, handle and both indicator lines use onBackground, and the container uses
 * inputBackground in every state. The selection highlight is onBackground at 40% alpha, so
 * selected text stays readable over it.
 */
@Composable
private fun textFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = MaterialTheme.currentExtendedColor.onBackground,
    unfocusedTextColor = MaterialTheme.currentExtendedColor.onBackground,
    focusedContainerColor = MaterialTheme.currentExtendedColor.inputBackground,
    unfocusedContainerColor = MaterialTheme.currentExtendedColor.inputBackground,
    disabledContainerColor = MaterialTheme.currentExtendedColor.inputBackground,
    cursorColor = MaterialTheme.currentExtendedColor.onBackground,
    selectionColors = TextSelectionColors(
        handleColor = MaterialTheme.currentExtendedColor.onBackground,
        backgroundColor = MaterialTheme.currentExtendedColor.onBackground.copy(alpha = 0.4f)
    ),
    focusedIndicatorColor = MaterialTheme.currentExtendedColor.onBackground,
    unfocusedIndicatorColor = MaterialTheme.currentExtendedColor.onBackground
)

/**
 * The keyboard search action only clears focus; any search is left to whoever observes the text
 * through onValueChange.
 */
@Composable
private fun keyboardActions(focusManager: FocusManager): KeyboardActions =
    KeyboardActions(
        onSearch = {
            focusManager.clearFocus()
        }
    )

/**
 * Entry point for the activity's app bar. It reads every visual choice from appBarState and takes
 * the navigator and activity only for back handling and to look up the drawer.
 */
@Composable
fun MainToolbar(
    appBarState: AppBarState,
    navigator: NavHostController,
    activity: ComposeScreensContainerActivity
) {
    // The early return comes before any remember call, so hiding the toolbar drops the remembered
    // drawer lookup, and showing the toolbar again repeats that lookup.
    if (appBarState.hideToolbar) {
        return
    }
    // Null when the root view is missing or is not a DrawerLayout. Drawer lock changes and
    // toggling then do nothing.
    val drawerLayout = rememberDrawerLayout(activity)
    // Passed on as State so that the color value is read inside the child composables that draw
    // with it.
    val backgroundColor = rememberBackgroundColor(appBarState)
    val contentColor = rememberContentColor(appBarState)
    if (appBarState.shouldExpanded) {
        ExpandedToolbarLayout(backgroundColor, appBarState)
    } else {
        DefaultToolbarLayout(appBarState, drawerLayout, navigator, activity, contentColor, backgroundColor)
    }
}

/**
 * Frame shared with the default layout. The background is applied before the inset padding, so it
 * also fills the area behind the status bar. The 56dp height applies inside that padding: with a
 * 24dp top inset, the bar is 80dp tall.
 */
@Composable
fun ExpandedToolbarLayout(
    backgroundColor: State<Color>,
    appBarState: AppBarState
) {
    Box(
        modifier = Modifier
            .shadow(shadowElevation, shape = RectangleShape, clip = false)
            .background(backgroundColor.value, RectangleShape)
            .clip(RectangleShape)
            .windowInsetsPadding(topAppBarWindowInsets)
            .clipToBounds()
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center
    ) {
        // Content supplied by the state, centered in the bar; this layout adds no icon, title or
        // actions of its own.
        appBarState.expandedLayout()
    }
}

@Composable
private fun rememberContentColor(appBarState: AppBarState) =
    rememberUpdatedState(
        if (appBarState.transparentColorInverted) {
            MaterialTheme.currentExtendedColor.onBackgroundInverted
        } else {
            MaterialTheme.currentExtendedColor.onBackground
        }
    )

@Composable
private fun rememberBackgroundColor(appBarState: AppBarState) =
    rememberUpdatedState(
        if (appBarState.transparentColorInverted) {
            MaterialTheme.currentExtendedColor.backgroundInverted
        } else {
            MaterialTheme.currentExtendedColor.background
        }
    )

@Composable
private fun rememberDrawerLayout(activity: ComposeScreensContainerActivity) =
    remember {
        activity.findViewById<View>(R.id.root) as? DrawerLayout
    }

@Composable
private fun BoxScope.IconButtonModifier(): Modifier =
    Modifier
        .padding(start = 16.dp)
        .align(Alignment.CenterStart)
        .size(24.dp)

@Composable
fun DefaultToolbarLayout(
    appBarState: AppBarState,
    drawerLayout: DrawerLayout?,
    navigator: NavHostController,
    activity: ComposeScreensContainerActivity,
    contentColor: State<Color>,
    backgroundColor: State<Color>
) {
    Box(
        modifier = Modifier
            .shadow(shadowElevation, shape = RectangleShape, clip = false)
            .background(backgroundColor.value, RectangleShape)
            .clip(RectangleShape)
            .windowInsetsPadding(topAppBarWindowInsets)
            .clipToBounds()
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center
    ) {
        // Icon Button - Back or Menu button
        if (!appBarState.hideBackButton) {
            val iconButtonModifier = IconButtonModifier()
            val contentColorValue = contentColor.value
            // Runs during every composition while the icon is shown. Swiping opens the drawer only
            // when the drawer icon is showing, and the lock mode is left unchanged when the back
            // button is hidden.
            drawerLayout?.setDrawerLockMode(
                if (appBarState.showDrawerIcon) {
                    DrawerLayout.LOCK_MODE_UNLOCKED
                } else {
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                }
            )
            IconButton(
                onClick = {
                    if (appBarState.showDrawerIcon) {
                        toggleDrawer(drawerLayout)
                    } else {
                        // Back pops the navigation stack when there is a previous entry; on the
                        // first screen it finishes the activity instead.
                        if (navigator.previousBackStackEntry != null) {
                            navigator.popBackStack()
                        } else {
                            activity.finish()
                        }
                    }
                },
                modifier = iconButtonModifier,
                content = {
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        imageVector = if (appBarState.showDrawerIcon) Icons.Default.Menu else Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = contentColorValue
                    )
                }
            )
        }
        // title() is called on each composition, so a changed title shows on the next
        // recomposition.
        ToolbarTitle(appBarState.title(), contentColor)
        ToolbarActions(appBarState.actions, contentColor)
    }
}

val WindowInsets.Companion.systemBarsForVisualComponents: WindowInsets
    /**
     * Currently the same as the system bar insets, under a separate name for visual components.
     */
    @Composable
    get() = systemBars

/**
 * Keeps only the top and horizontal sides, so the bottom navigation bar inset never pads the
 * toolbar.
 */
val topAppBarWindowInsets: WindowInsets
    @Composable
    get() {
        val systemBarsForVisualComponents = WindowInsets.systemBarsForVisualComponents
        val only =
            systemBarsForVisualComponents.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
        return only
    }

/**
 * Toggles the first child whose layout gravity equals START or LEFT. Gravity.START already
 * contains LEFT's bits, so that value is just Gravity.START, and a child declared with plain LEFT
 * gravity does not match.
 */
fun toggleDrawer(drawerLayout: DrawerLayout?) {
    drawerLayout?.apply {
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            val lp = c.layoutParams as DrawerLayout.LayoutParams
            if (lp.gravity == Gravity.START.or(Gravity.LEFT)) {
                if (isDrawerOpen(Gravity.START.or(Gravity.LEFT))) {
                    closeDrawer(Gravity.START.or(Gravity.LEFT))
                } else {
                    openDrawer(Gravity.START.or(Gravity.LEFT))
                }
                // Stops after the first match, so at most one drawer is opened or closed per
                // click.
                break
            }
        }
    }
}

@Composable
fun BoxScope.ToolbarActions(
    actions: (@Composable RowScope.(Color) -> Unit)?,
    contentColor: State<Color>
) {
    val toolbarActionsModifier = Modifier
        .padding(end = 8.dp)
        .align(Alignment.CenterEnd)
    Row(toolbarActionsModifier) {
        actions?.invoke(this, contentColor.value)
    }
}

@Composable
fun BoxScope.ToolbarTitle(
    title: String,
    contentColor: State<Color>
) {
    val toolbarTitleModifier = Modifier
        .align(Alignment.CenterStart)
        .padding(start = 72.dp)
    Text(
        modifier = toolbarTitleModifier,
        text = title,
        color = contentColor.value,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Clear text icon shown in the search bar.
 */
@Composable
fun ClearTextIcon(
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit
) {
    // The parent owns the text, so clearing works through the callback with an empty string; the
    // field is then refocused so the user can type again.
    IconButton(onClick = {
        onValueChange("")
        focusRequester.requestFocus()
    }) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null
        )
    }
}
