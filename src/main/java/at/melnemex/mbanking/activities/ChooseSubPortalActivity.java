package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.models.SubPortal;
import at.melnemex.mbanking.services.session.SessionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Opened by a long press on a sub-portal entry of the drawer: lists the session's sub-portals and
 * switches the session to the one picked, then tells the app's screens of the change
 * (MelneMexApp.ACTION_CHANGE_PORTAL), which open the financial overview of that portal.
 * Cancelling the list closes the screen without a switch.
 */
public class ChooseSubPortalActivity extends AppCompatActivity {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = (AppComponent) ((dagger.hilt.internal.GeneratedComponentManager<?>) getApplication()).generatedComponent();
        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
        List<SubPortal> subPortals = (List<SubPortal>) sessionManager.getSubPortals();
        String[] names = new String[subPortals.size()];
        for (int i = 0; i < subPortals.size(); i++) {
            names[i] = subPortals.get(i).getOwnerName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> disposables.add(sessionManager.changeSubPortal(subPortals.get(which).getPortalId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> { }, error -> {
                            Toast.makeText(getApplicationContext(), getString(R.string.navigation_portalswitch_failure), Toast.LENGTH_LONG).show();
                            finish();
                        }, () -> {
                            // The screens behind (ChangePortalBroadcastReceiver) drop the old
                            // portal's data, tell the switch and open its financial overview.
                            sendBroadcast(new Intent(MelneMexApp.ACTION_CHANGE_PORTAL).setPackage(getPackageName()));
                            finish();
                        })))
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
