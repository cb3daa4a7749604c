/*
 * Runs one of two click actions chosen by kind, using four untyped captured values whose meaning
 * depends on that kind. Kind 0 takes a file path, a fallback Function0, a Context and an optional
 * error Function1. Every other kind takes an AppBarState, a DrawerLayout, a NavHostController and
 * the container activity.
 */
package at.melnemex.mbanking.ui.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.ui.states.AppBarState;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawerToggleAction implements Function0 {

  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public DrawerToggleAction(Object first, Object second, Object third, Object fourth, int kind) {
    this. kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public Object invoke() {
    switch (kind) {
      // Opens the PDF at the given path, or runs the fallback when there is no path
      case 0: String str = (String) first;
        if (str == null) {
          ((Function0) second).invoke();
        }
        else {
          File file = new File(str);
          Context context = (Context) third;
          // The authority is the application package name plus ".provider", so a package a.b
          // yields a.b.provider. It has to match the app's declared FileProvider, or getUriForFile
          // throws outside the try block below.
          Uri uriForFile = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setDataAndType(uriForFile, "application/pdf");
          // Flag 1 grants the viewer read access to the content URI. Flag 268435456 starts the
          // viewer in a new task, which Android requires when the Context is not an Activity.
          intent.addFlags(1).addFlags(268435456);
          try {
            context.startActivity(intent);
          } catch ( Exception error) {
            Function1 onError = (Function1) fourth;
            if (onError != null) {
              onError.invoke(error);
            }
          }
        }
        return Unit.INSTANCE;
      // Toggles the drawer or navigates back, finishing the activity on the last entry
      default: AppBarState appBarState = (AppBarState) first;
        if (appBarState.showDrawerIcon) {
          ToolAppbarKt.toggleDrawer((DrawerLayout) second);
        } else {
          NavController navController = (NavHostController) third;
          Function1 backAction = appBarState.overrideBackBtn;
          if (backAction != null) {
            backAction.invoke(navController);
          } else if (navController.getPreviousBackStackEntry() == null) {
            ((ComposeScreensContainerActivity) fourth).finish();
          } else {
            navController.popBackStack();
          }
        }
       return Unit.INSTANCE;
    }
  }

}
