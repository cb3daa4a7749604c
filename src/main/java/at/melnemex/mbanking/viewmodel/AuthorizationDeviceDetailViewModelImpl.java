/*
 * Shows and edits one authorization device: its name, locked state and last-change time.
 * bindDevice must run before the members that read device, because getStateText, lockDevice,
 * saveName and updateUnlockEnabled dereference it. Loading, refreshing, locking and renaming go
 * through session calls whose subscriptions are added to disposables. Each outcome of those calls
 * is handled by a separate handler or consumer class built with this instance, and onCleared calls
 * disposables.a() after the superclass.
 */
package at.melnemex.mbanking.viewmodel;

import resource.Resource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.AuthorizationDeviceState;

import session.Session;

import cp.a_2;

import dk.d_2;

import ee.b_2;

import injection.Injector;

import java.text.SimpleDateFormat;
import java.util.List;

public class AuthorizationDeviceDetailViewModelImpl extends ViewModel implements AuthorizationDeviceDetailViewModel{

	private static final b_2 logger = ee.c_2.a(AuthorizationDeviceDetailViewModelImpl.class);

	// Context attributes declarations //
	public Session         session;
	public Context         context;

	// Fields declaration //
	AuthorizationDevice device;

	a_2 disposables = new a_2();

	private ObservableField<String>        nameInput          = new ObservableField<>();
	private ObservableField<String>        lastChangedText    = new ObservableField<>();
	/**
	 * Package-private, so the handler classes in this package can read and set it.
	 */
	ObservableField<Boolean>               busy               = new ObservableField<>(false);
	private ObservableField<Integer>       progressVisibility = new ObservableField<>(View.GONE);
	MutableLiveData<Resource<AuthorizationDevice>> deviceData          = new MutableLiveData<>();
	MutableLiveData<Resource<AuthorizationDevice>> unlockData          = new MutableLiveData<>();
	MutableLiveData<Resource<AuthorizationDevice>> lockData            = new MutableLiveData<>();
	private ObservableField<Boolean>       lockedState        = new ObservableField<>();
	MutableLiveData<Resource<List<AuthorizationDevice>>> devicesData        = new MutableLiveData<>();
	private ObservableField<Boolean>               unlockEnabled      = new ObservableField<>(false);

	// Constructor //
	public AuthorizationDeviceDetailViewModelImpl(){
		Injector.getComponent().inject(this);
	}

	static final  void              doNothing			  () throws Exception {}

	@Override
	public final  void              loadDevice           (){
		// Subscription start, completion, result and error of the device load each go to their own
		// handler class, all built with this instance.
		disposables.a(session.getAuthorizationDevices(false)
			.b(new LoadDeviceSubscribeHandler(this)
		).c(new LoadDeviceFinishHandler(this)
		).a(
				new LoadDeviceResultConsumer(this),
				new LoadDeviceErrorConsumer(this)));
	}

	@Override
	public final  void              bindDevice           (AuthorizationDevice device){
		this.device = device;
		nameInput.set(device.getName());
		// True only for LOCKED; any other state, including null, reads as unlocked.
		lockedState.set(AuthorizationDeviceState.LOCKED.equals(device.getState()));
	   	updateUnlockEnabled();

		// SimpleDateFormat() uses the default pattern and locale; a null last-change time leaves
		// the previous text in place.
		SimpleDateFormat f = new SimpleDateFormat();
		if(null != device.getLastChangedAt()){
			this.lastChangedText.set(context.getString(R.string.authorizationdevice_detail_last_changed, f.format(device.getLastChangedAt())));
		}
	}

	@Override public final  MutableLiveData<Resource<List<AuthorizationDevice>>> getDevicesData          (){ return devicesData;	    }
	@Override public final  ObservableField<Boolean>              getUnlockEnabled        (){ return unlockEnabled;  }
	@Override public final  MutableLiveData<Resource<AuthorizationDevice>> getDeviceData           (){ return deviceData;		    }
	@Override public final  ObservableField<String>               getNameInput            (){ return nameInput;		    }
	@Override public final  ObservableField<Integer>              getProgressVisibility   (){ return progressVisibility;  }
	@Override public final  ObservableField<String>               getLastChangedText      (){ return lastChangedText;    }
	/**
	 * Needs a bound device; every state other than LOCKED shows the unlocked text.
	 */
	@Override public final  String                                getStateText            (){ return context.getString(AuthorizationDeviceState.LOCKED.equals(device.getState()) ? R.string.authorizationdevice_detail_state_locked : R.string.authorizationdevice_detail_state_unlocked); }
	@Override public final  ObservableField<Boolean>              getBusy                 (){ return busy;                   }
	@Override public final  MutableLiveData<Resource<AuthorizationDevice>> getLockData             (){ return lockData;               }
	@Override public final  MutableLiveData<Resource<AuthorizationDevice>> getUnlockData			  (){ return unlockData;             }

	@Override
	public final  void                                  refreshDevice			  (){
		disposables.a(session.getAuthorizationDevices(false).a(
				new RefreshDeviceResultConsumer(this),
				RefreshDeviceErrorHandler.INSTANCE));
	}

	@Override
	public final  void                                  lockDevice			  (){
		// The state is changed on the local object before the request, and the update then sends
		// this modified device.
		device.setState(AuthorizationDeviceState.LOCKED);

		disposables.a(session.updateAuthorizationDeviceState(device).b(new LockDeviceSubscribeHandler(this)).a(new LockDeviceFinishHandler(this)).a(
				new LockDeviceResultConsumer(this),
				new LockDeviceErrorConsumer(this)));
	}

	@Override
	public final  void                                  saveName                (){
		boolean inputValid = (d_2.c(nameInput.get())>0);

		if(inputValid){
			progressVisibility.set(View.GONE);
			// The new name is written into the device before the update is built, so the request
			// carries it.
			device.setName(nameInput.get());

			cm.f_2 updateStream = session.updateAuthorizationDeviceName(device).b(new SaveNameSubscribeHandler(this)).a(new SaveNameFinishHandler(this));

			disposables.a(updateStream.a(
					new SaveNameResultConsumer(this),
					new SaveNameErrorConsumer(this)));
		}else{
			progressVisibility.set(View.VISIBLE);
		}
	}

	final void updateUnlockEnabled(){
		// True only for a device whose state is UNLOCKED while busy is false; LOCKED, null or any
		// other state gives false.
		unlockEnabled.set(AuthorizationDeviceState.UNLOCKED.equals(device.getState()) && !busy.get());
	}

	@Override
	protected void onCleared(){
		super.onCleared();
		disposables.a();
	}
}
