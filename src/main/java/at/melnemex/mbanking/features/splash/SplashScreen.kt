/*
 * Draws the splash screen: a news pager that pages forward on its own, a row of footer buttons,
 * and a camera-permission flow in front of the QR scanner. SplashScreen collects the view model's
 * state, starts its coroutines and passes a snapshot of that state to SplashScreenContent.
 * SplashScreenContent keeps only UI state (pager, coroutine scope, permission) and reports every
 * user choice back through onAction as a SplashEvent. Flags in SplashScreenUiState decide which
 * dialogs appear and when the scanner opens, so the view model drives the flow between
 * recompositions. ButtonSection only lays out the footer and forwards its clicks.
 */
package at.melnemex.mbanking.features.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import at.melnemex.mbanking.activities.MultiCaseLambda
import at.melnemex.mbanking.features.main.ComposeLocals
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.LoginActivity
import at.melnemex.mbanking.destinations.NewsScreenDestination
import at.melnemex.mbanking.destinations.PrivatraPayScreenDestination
import androidx.compose.material3.Text
import at.melnemex.mbanking.ui.theme.fontContentDark
import at.melnemex.mbanking.destinations.CameraScannerScreenDestination
import at.melnemex.mbanking.features.qrscanner.CameraScannerType
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.component.topAppBarWindowInsets
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties
import at.melnemex.mbanking.ui.theme.extendedTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads the current uiState again on each recomposition and hands its value, not the State holder,
 * to the content.
 */
@Composable
fun SplashScreen(
    viewModel: SplashViewModel = hiltViewModel(),
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    qrCodeResult: com.ramcosta.composedestinations.result.ResultRecipient<CameraScannerScreenDestination, String>
) {
    BaseScreen("Splash Screen") { activity, lifecycleEvent ->
        val appBarState = ComposeLocals.LocalAppBarState.current
        // Emissions of stateFlow recompose this scope; the coroutines receive the State object so
        // they read the latest value rather than a copy.
        val uiState = viewModel.stateFlow.collectAsState()
        // Each new lifecycle event cancels the running block and starts it again for that event.
        LaunchedEffect(lifecycleEvent) {
            SplashLifecycleCoroutine(lifecycleEvent, appBarState, viewModel, activity, uiState).run(this)
        }
        // Keyed on Unit, so it starts once when the screen enters composition and lifecycle events
        // do not restart it.
        LaunchedEffect(Unit) { SplashInitCoroutine(viewModel).run(this) }
        // A scanned code opens the EAM screen in a new container.
        qrCodeResult.onNavResult { result -> MultiCaseLambda(8, activity, uiState)(result) }
        // viewModel::onAction is the one channel through which the content changes state.
        SplashScreenContent(uiState.value, navigator, viewModel::onAction, activity)
    }
}

/**
 * Apart from pager position, the coroutine scope and the camera permission state, every value
 * comes from uiState, and every change goes out through onAction or the navigator.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPermissionsApi::class)
@Composable
fun SplashScreenContent(
    uiState: SplashScreenUiState,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    onAction: (SplashEvent) -> Unit,
    context: Activity
) {
    // pageCount is a lambda, so the pager follows a changed article list; an empty list gives zero
    // pages.
    val pagerState = rememberPagerState(pageCount = { uiState.newsArticles.size })
    val coroutineScope = rememberCoroutineScope()
    // Only a grant is reported here; a denial sends no event, and the next openQrScanner check
    // decides what follows.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) { isGranted ->
        if (isGranted) {
            onAction.invoke(SplashEvent.QrScannerPermissionGranted)
        }
    }

    // Reruns only when openQrScanner changes value, so the flag must leave true before a later
    // request can start this branch again.
    LaunchedEffect(key1 = uiState.openQrScanner) {
        if (uiState.openQrScanner == true) {
            // With permission already held, the grant is reported and the scanner opens in QRCode
            // mode.
            if (cameraPermissionState.status.isGranted) {
                onAction.invoke(SplashEvent.QrScannerPermissionGranted)
                navigator.navigate(CameraScannerScreenDestination(type = CameraScannerType.QRCode))
            } else {
                // shouldShowRationale is true after an earlier denial, so a denial event is sent
                // instead of asking again; otherwise the system request is launched and its answer
                // arrives in the callback above.
                if (cameraPermissionState.status.shouldShowRationale) {
                    onAction.invoke(SplashEvent.QrScannerPermissionDenied)
                } else {
                    cameraPermissionState.launchPermissionRequest()
                }
            }
        }
    }

    // Auto-advance: keyed on the current page and the article list, so any page change, a manual
    // swipe included, or a new list restarts the two-second wait.
    LaunchedEffect(key1 = pagerState.currentPage, key2 = uiState.newsArticles) {
        delay(2_000)
        val currentPage = pagerState.currentPage
        val totalPages = uiState.newsArticles.size

        // Skipping an empty list keeps the modulo below from dividing by zero.
        if (totalPages > 0) {
            // The index wraps around, e.g. with 3 articles on page 2, (2 + 1) % 3 = 0 returns to
            // the first page.
            val nextPage = (currentPage + 1) % totalPages

            // Launched in the remembered scope, not the effect's own, so the scroll keeps running
            // when currentPage changes partway through and the effect restarts.
            coroutineScope.launch {
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }

    // Content starts below the top app bar insets and fills the screen with the theme background.
    Box(
        modifier = Modifier
            .windowInsetsPadding(insets = topAppBarWindowInsets)
            .fillMaxSize()
            .background(
                color = MaterialTheme.extendedTheme.background
            ),
        contentAlignment = Alignment.TopStart

    ) {

        // The pager takes all height left over by weight, which keeps the button row at the bottom
        // at its own height.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Swipe Screen
            SplashContentPager(
                modifier = Modifier.weight(1f),
                state = pagerState,
                onLogoLongPressed = { context.startActivity(Intent(context, LoginActivity::class.java)) },
                onArticleClicked = { link -> navigator.navigate(NewsScreenDestination(link)) },
                uiState = uiState,
            )

            // Footer buttons
            ButtonSection(
                isLoggedIn = uiState.isLoggedIn,
                showPrimaryButton = uiState.isPrivatraVisible,
                showQrButton = uiState.isQrButtonVisible,
                onLoginClick = {
                    if (uiState.isLoggedIn) {
                        // Logged in, the press only asks for the logout dialog; logged out, it
                        // opens LoginActivity directly.
                        onAction.invoke(SplashEvent.ShowLogoutDialog)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                },
                onPrimaryClick = { navigator.navigate(PrivatraPayScreenDestination) },
                onQrClick = { onAction.invoke(SplashEvent.OpenQrCodeScanner) }
            )

            // On confirm, Logout is sent before the activity finishes; dismissing sends
            // DismissLogoutDialog so the flag can clear.
            if (uiState.presentLogoutDialog) {
                val alertDialogProperties = AlertDialogProperties(
                    title = stringResource(R.string.logout_dialog_title),
                    icon = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.Logout,
                            contentDescription = "Exit Application",
                        )
                    },
                    textNegative = stringResource(R.string.logout_dialog_negative),
                    content = { Text(stringResource(R.string.logout_dialog_message), style = fontContentDark) },
                    textPositive = stringResource(R.string.logout_dialog_positive),
                    onPositive = {
                        onAction.invoke(SplashEvent.Logout)
                        context.finish()
                    },
                    onDismiss = { onAction.invoke(SplashEvent.DismissLogoutDialog) }
                )
                org.chromium.support_lib_boundary.util.b_2.AlertDialogBox(alertDialogProperties)
            }
        }
    }

    // Rationale dialog: the positive button reports the retry and then requests the permission
    // again, with the result going to the permission callback.
    if (uiState.showCameraPermissionDialog) {
        val alertDialogProperties = AlertDialogProperties(
            title = stringResource(R.string.permission_alert_title),
            icon = { },
            content = { Text(stringResource(R.string.permission_request_alert_qrscanner_message)) },
            textPositive = stringResource(R.string.settings_yes),
            textNegative = stringResource(R.string.settings_no),
            onPositive = {
                onAction.invoke(SplashEvent.QrScannerPermissionAfterSettings)
                cameraPermissionState.launchPermissionRequest()
            },
            onDismiss = { onAction.invoke(SplashEvent.ConfirmPermissionDialog) }
        )
        org.chromium.support_lib_boundary.util.b_2.AlertDialogBox(alertDialogProperties)
    }

    // Shown when the permission can no longer be requested; it has only an OK button, and the
    // message is filled with the app name.
    if (uiState.showCameraPermissionPermanentlyDeniedDialog) {
        val alertDialogProperties = AlertDialogProperties(
            title = stringResource(R.string.permission_alert_title),
            icon = { },
            content = {
                Text(stringResource(R.string.permission_denied_alert_qrscanner_message, stringResource(R.string.app_name)))
            },
            textPositive = stringResource(R.string.alert_button_ok),
            onPositive = { onAction.invoke(SplashEvent.ConfirmPermissionPermanentlyDeniedDialog) }
        )
        org.chromium.support_lib_boundary.util.b_2.AlertDialogBox(alertDialogProperties)
    }
}

/**
 * Widths come from weights 0.5, 0.15 and 0.15, shared only among the buttons shown, e.g. with all
 * three the login button gets 0.5 / 0.8 = 62.5% of the width left after spacing, and alone it
 * fills the row.
 */
@Composable
fun ButtonSection(
    isLoggedIn: Boolean,
    showPrimaryButton: Boolean,
    showQrButton: Boolean,
    onLoginClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onQrClick: () -> Unit,
) {
    // IntrinsicSize.Min together with fillMaxHeight on each child gives all buttons the same
    // height, which heightIn keeps between 24dp and the theme's button height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                IntrinsicSize.Min
            )
            .wrapContentHeight()
            .padding(horizontal = 20.dp, vertical = 20.dp)
            .heightIn(
                min = 24.dp,
                max = MaterialTheme.extendedTheme.buttonDimensions.buttonHeight,
            ),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Its label follows isLoggedIn, matching the two cases of onLoginClick.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(0.5f),
            label = if (isLoggedIn) stringResource(R.string.navigation_ebanking_logout) else stringResource(R.string.navigation_ebanking_login),
            onClick = onLoginClick
        )

        // Uses fixed container and content colours instead of theme ones; the label is kept to a
        // single line.
        if (showPrimaryButton) {
            Button(
                onClick = onPrimaryClick,
                modifier = Modifier
                    .weight(0.15f)
                    .fillMaxHeight(),
                enabled = true,
                shape = RoundedCornerShape(CornerSize(MaterialTheme.extendedTheme.buttonDimensions.cornerRadius)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF004899),
                    contentColor = Color.White,
                    disabledContainerColor = Color.Blue,
                    disabledContentColor = Color.Gray
                ),
                contentPadding = PaddingValues(MaterialTheme.extendedTheme.buttonDimensions.contentPadding),
                content = { Text(stringResource(R.string.splash_privatra_button), maxLines = 1) },
            )
        }

        // A SecondaryButton with an empty label sits under the icon and handles the click; the
        // Image is drawn above it and has no click handling of its own.
        if (showQrButton) {
            Box(
                modifier = Modifier
                    .weight(0.15f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                SecondaryButton(
                    label = "",
                    modifier = Modifier.fillMaxSize(),
                    onClick = onQrClick
                )
                // SrcIn recolours the icon's opaque pixels with the theme's iconTint, and
                // FillHeight scales it to the box height minus the 2dp padding.
                Image(
                    painter = painterResource(id = R.drawable.ic_qr_code),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(2.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.extendedTheme.iconTint, BlendMode.SrcIn),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
