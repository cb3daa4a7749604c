/*
 * Base fragment for a multi-screen edit flow. It carries one edit object between screens as a
 * parcel under the key "edit" and inflates a shared container layout with a progress overlay. It
 * swaps the content area for the next screen's fragment. onCreate restores the edit object and a
 * UUID token from the arguments or the saved state, and onSaveInstanceState writes both back.
 * onResume looks up the session stored in MelneMexApp under that token, creating and storing one
 * if none is found. onPause finishes the session and removes it from the map, so the next resume
 * starts a fresh one.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;

import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.u_2;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.UUID;

/**
 * container and progressLayout are set only in onCreateView, so addContentView and
 * setProgressVisible fail with a NullPointerException if called before the view exists.
 */
public abstract class AbstractEServiceFragment extends Fragment {

	// Edit
    public AEServiceEdit eserviceEdit;

	//Views
    public ViewGroup container;
	public RelativeLayout progressLayout;

    //DynaTrace session token
    public UUID uemToken;

    /**
     * Subclasses supply the label used for the session's Pause and Resume events and for naming a
     * newly created session.
     */
    public abstract String getScreenName();

    public final void hideKeyboard() {
        // getActivity must be non-null, so the fragment has to be attached. getCurrentFocus is
        // null when no view has focus, and then there is no keyboard to hide.
        View view = this.getActivity().getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

	/**
	 * Looks up contentContainer inside the inflated base layout, not in the activity, so added
	 * views sit beneath the progress overlay.
	 */
	public final void addContentView(View view){
		((RelativeLayout)container.findViewById(R.id.contentContainer)).addView(view);
	}

    /**
     * The class needs an accessible no-argument constructor. The same edit object goes into the
     * new fragment's arguments under "edit", which is where this class's onCreate reads it on
     * first creation. The fragment is tagged with its simple class name.
     */
    public final void replaceContentFragment(Class fragmentClass) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        try {
            Fragment f = (Fragment) fragmentClass.newInstance();
            Bundle bundle = new Bundle();

            // Setting arguments on the fragment
            bundle.putParcelable("edit", Parcels.wrap(eserviceEdit));
            f.setArguments(bundle);

            fragmentTransaction.replace(R.id.content, f, f.getClass().getSimpleName());
            fragmentTransaction.commit();

            hideKeyboard();
        } catch (java.lang.InstantiationException e) {
            // The fragment is not shown if it cannot be created
        } catch (IllegalAccessException e) {
            // The fragment is not shown if it cannot be created
        }
    }

	/**
	 * bringToFront runs on every call, so the overlay is drawn above views added later through
	 * addContentView.
	 */
	public final void setProgressVisible(boolean visible){
		progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		progressLayout.bringToFront();
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation, the arguments must hold "edit", as replaceContentFragment sets it, or
        // getArguments() throws. On recreation, the value comes from onSaveInstanceState, which
        // always writes it.
        if (savedInstanceState == null) {
            eserviceEdit = Parcels.unwrap(getArguments().getParcelable("edit"));
        }else{
            eserviceEdit = Parcels.unwrap(savedInstanceState.getParcelable("edit"));
        }
        //Load existing token or obtain a new one
        if (savedInstanceState != null && savedInstanceState.containsKey("UEM_TOKEN")){
            // Keeping the token across recreation means the screen keeps using the same map key
            // for its session.
            uemToken=UUID.fromString(savedInstanceState.getString("UEM_TOKEN"));
        }else {
            uemToken=UUID.randomUUID();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

		//Inflate base layout
		this.container = (ViewGroup) inflater.inflate(R.layout.transfer_container, null);

		//Compute progress view
		progressLayout = (RelativeLayout) this.container.findViewById(R.id.taskProgress);
		progressLayout.bringToFront();
		progressLayout.setVisibility(View.GONE);
        // add onclick listener to make progress itself clickable
        progressLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });

        return this.container;
    }

    @Override
    public void onPause() {
        //Link to dynatrace
        super.onPause();
        //Sessions are kept in MelneMexApp per token
        p_2 session = MelneMexApp.instance.findAgent(uemToken);
        // The session is null when none is stored under the token, for example on pause after a
        // resume that could not store one.
        if (session != null) {
            session.d("Pause ".concat(getScreenName()));
            session.a();
        }
        // Removing the entry makes the next onResume create and store a new session under the same
        // token.
        HashMap agents = MelneMexApp.instance.agentsByUuid;
        if (agents != null) {
            p_2 removed = (p_2) agents.remove(uemToken);
            if (removed != null) {
                removed.a();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Sessions are kept in MelneMexApp per token
        p_2 session = MelneMexApp.instance.findAgent(uemToken);
        // This happens on first resume or after onPause removed the entry. If the map or the token
        // is null, the new session is not stored and the next resume creates another.
        if (session == null) {
            //Create a new one
            session = u_2.a(getScreenName());
            HashMap agents = MelneMexApp.instance.agentsByUuid;
            if (agents != null && uemToken != null) {
                agents.put(uemToken, session);
            }
        }
        //There's always an active session at this point
        session.d("Resume ".concat(getScreenName()));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the state of the edit object
        outState.putParcelable("edit", Parcels.wrap(eserviceEdit));

        // onCreate always sets the token, so this guard only matters if onSaveInstanceState runs
        // before onCreate.
        if (uemToken != null){
            //Persist token
            outState.putString("UEM_TOKEN", uemToken.toString());
        }
    }
}
