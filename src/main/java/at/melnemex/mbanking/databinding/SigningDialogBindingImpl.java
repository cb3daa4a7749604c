/*
 * Binds a SigningView, cast to PfmSigningViewModel, to the signing layout: six observable fields
 * drive the loading view, title, message, consent check box visibility and state, and confirm
 * button visibility. Each observable is registered under its own local id, and a change to it sets
 * one bit in dirtyFlags; setViewModel sets 0x80 and invalidateAll sets 0x100. executeBindings
 * takes and clears the bits under the lock, rereads only fields whose own bit, the view-model bit
 * or the invalidate bit is set, and writes only those views. Check box toggles and confirm clicks
 * return through onCheckedChanged and onClick.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.content.Context;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.CheckedChangeCallback;
import at.melnemex.mbanking.generated.callback.CheckedChangeListener;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel;
import at.melnemex.mbanking.viewmodel.signing.SigningView;

import com.google.android.material.button.MaterialButton;

public final class SigningDialogBindingImpl extends SigningDialogBinding implements ClickCallback, CheckedChangeCallback {

	/**
	 * Seven binding slots; the loading_view layout is included at slot 5 inside the root at slot
	 * 0.
	 */
	public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
	public static final SparseIntArray viewIds;
	static {
		includes.setIncludes(0, new String[]{"loading_view"}, new int[] {5}, new int[] {R.layout.loading_view});

		viewIds = new SparseIntArray();
		// documentsContainer has no binding expression, so it is found by id and lands in slot 6.
		viewIds.put(R.id.documentsContainer, 6);
	}

	// inverse listener for the consent check box
	public final androidx.databinding.InverseBindingListener checkedListener = () -> { if (viewModel != null) ((PfmSigningViewModel) viewModel).getDefaultChecked().set(consentCheckBox.isChecked()); };
	/**
	 * Bits 0x1 to 0x40 mark single observables (0x2 the included loading view), 0x80 a new view
	 * model and 0x100 a full rebind that also attaches listeners; the starting -1 marks everything
	 * dirty until the constructor's invalidateAll overwrites it with 0x100.
	 */
	public long dirtyFlags = -1L;
	public final ClickListener clickListener;
	public final CheckedChangeListener checkedChangeListener;

	public SigningDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
	}

	private SigningDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		// Slot order follows the layout: 0 root frame, 1 message text, 2 title text, 3 check box,
		// 4 confirm button, 5 loading view, 6 container, so title and message are not in field
		// order.
		super(bindingComponent, root, (LinearLayout) bindings[6], (MaterialButton) bindings[4],
				(LoadingViewBinding) bindings[5], (TextView) bindings[2], (TextView) bindings[1],
				(AppCompatCheckBox) bindings[3]);
		this.confirmButton.setTag(null);
		setContainedBinding(this.loadingView);
		((FrameLayout) bindings[0]).setTag(null);
		this.titleText.setTag(null);
		this.messageText.setTag(null);
		this.consentCheckBox.setTag(null);
		setRootTag(root);
		this.clickListener = new ClickListener(this, 2);
		this.checkedChangeListener = new CheckedChangeListener(this, 1);
		// Marks a full rebind so the first executeBindings attaches the listeners and reads every
		// field.
		invalidateAll();
	}

	@Override
	public final void onCheckedChanged(int sourceId, boolean checked) {
		SigningView objVariableValue1 = viewModel;
		if (objVariableValue1 != null) {
			PfmSigningViewModel signingViewModel = (PfmSigningViewModel) objVariableValue1;
			signingViewModel.getDefaultChecked().set(checked);
			// Authorize is enabled or disabled after checked is set, so it reflects the new state.
			signingViewModel.hasSelectedDevice.set(signingViewModel.computeConfirmable());
		}
	}

	@Override
	public final void onClick(int sourceId) {
		SigningView objVariableValue1 = viewModel;
		if (objVariableValue1 != null) {
			PfmSigningViewModel signingViewModel = (PfmSigningViewModel) objVariableValue1;
			Context context = signingViewModel.getContext();
			// picks the flavor-specific page to open
			String url;
			if (ThemeAndFlavorResolver.isDravolioApp(context)) {
				url = "https://bank-a.example/finanzmanager";
			} else if (ThemeAndFlavorResolver.isBksApp(context)) {
				url = "https://www.bank-b.example/finanzplaner";
			} else if (ThemeAndFlavorResolver.isBtvApp(context)) {
				url = "https://www.bank-c.example/Finanzmanager";
			} else {
				url = null;
			}
			if (url != null) {
				Uri uri = Uri.parse(url);
				signingViewModel.openUrlEvent.postValue(uri);
			}
		}
	}

	@Override
	public final void setViewModel(SigningView viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Copying and clearing the flags under the lock means a change arriving while views are
		// written sets fresh bits and causes another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		SigningView objVariableValue7 = viewModel;
		boolean loadingEnabledValue;
		int consentVisibilityValue;
		boolean checkedValue;
		String messageTextValue;
		String titleTextValue;
		int confirmVisibilityValue;
		// 0x1fd is every bit through 0x100 except 0x2, the loading view's own bit, which needs no
		// value from the model.
		if ((dirtyFlags & 0x1fdL) != 0L) {
			// Each mask is the field's own bit plus 0x80 and 0x100; for example a new view model
			// (0x80) matches 0x181, so loading is reread.
			if ((dirtyFlags & 0x181L) != 0L) {
				ObservableField<Boolean> loadingEnabled;
				if (objVariableValue7 != null) {
					loadingEnabled = ((PfmSigningViewModel) objVariableValue7).loading;
				} else {
					loadingEnabled = null;
				}
				// Re-registering under local id 0 moves the observer to the current field, or
				// drops it when the model is null, so onFieldChange case 0 fires for the right
				// object.
				updateRegistration(0, loadingEnabled);
				// safeUnbox turns a null Boolean into false, so a missing model or empty field
				// leaves the loading view disabled.
				loadingEnabledValue = ViewDataBinding.safeUnbox(loadingEnabled != null ? loadingEnabled.get() : null);
			} else {
				loadingEnabledValue = false;
			}
			if ((dirtyFlags & 0x184L) != 0L) {
				ObservableField<String> titleText;
				if (objVariableValue7 != null) {
					titleText = (ObservableField) ((PfmSigningViewModel) objVariableValue7).getDocumentsTitle();
				} else {
					titleText = null;
				}
				updateRegistration(2, titleText);
				if (titleText != null) {
					titleTextValue = titleText.get();
				} else {
					titleTextValue = null;
				}
			} else {
				titleTextValue = null;
			}
			if ((dirtyFlags & 0x188L) != 0L) {
				ObservableField<Integer> consentVisibility;
				if (objVariableValue7 != null) {
					consentVisibility = ((PfmSigningViewModel) objVariableValue7).getCheckboxVisibility();
				} else {
					consentVisibility = null;
				}
				updateRegistration(3, consentVisibility);
				// A null Integer unboxes to 0, which is View.VISIBLE, so with no model the check
				// box stays visible.
				consentVisibilityValue = ViewDataBinding.safeUnbox(consentVisibility != null ? consentVisibility.get() : null);
			} else {
				consentVisibilityValue = 0;
			}
			if ((dirtyFlags & 0x190L) != 0L) {
				ObservableField<Boolean> checked;
				if (objVariableValue7 != null) {
					checked = ((PfmSigningViewModel) objVariableValue7).getDefaultChecked();
				} else {
					checked = null;
				}
				updateRegistration(4, checked);
				checkedValue = ViewDataBinding.safeUnbox(checked != null ? checked.get() : null);
			} else {
				checkedValue = false;
			}
			if ((dirtyFlags & 0x1a0L) != 0L) {
				ObservableField<Integer> confirmVisibility;
				if (objVariableValue7 != null) {
					confirmVisibility = ((PfmSigningViewModel) objVariableValue7).confirmVisibility;
				} else {
					confirmVisibility = null;
				}
				updateRegistration(5, confirmVisibility);
				confirmVisibilityValue = ViewDataBinding.safeUnbox(confirmVisibility != null ? confirmVisibility.get() : null);
			} else {
				confirmVisibilityValue = 0;
			}
			if ((dirtyFlags & 0x1c0L) != 0L) {
				ObservableField<String> messageText;
				if (objVariableValue7 != null) {
					messageText = (ObservableField) ((PfmSigningViewModel) objVariableValue7).getDocumentsDescription();
				} else {
					messageText = null;
				}
				updateRegistration(6, messageText);
				if (messageText != null) {
					messageTextValue = messageText.get();
				} else {
					messageTextValue = null;
				}
			} else {
				messageTextValue = null;
			}
		} else {
			// These defaults are never written to views, because every write below is guarded by a
			// mask that lies inside 0x1fd.
			titleTextValue = null;
			loadingEnabledValue = false;
			confirmVisibilityValue = 0;
			consentVisibilityValue = 0;
			messageTextValue = null;
			checkedValue = false;
		}
		// Listeners are attached only on a full rebind (0x100), so setting a new view model does
		// not re-register them.
		if ((dirtyFlags & 0x100L) != 0L) {
			this.confirmButton.setOnClickListener(clickListener);
			// setListeners combines the checked-change callback with the inverse listener that
			// copies isChecked into the model's checked field.
			CompoundButtonBindingAdapter.setListeners(this.consentCheckBox, checkedChangeListener, checkedListener);
		}
		if ((dirtyFlags & 0x1a0L) != 0L) {
			this.confirmButton.setVisibility(confirmVisibilityValue);
		}
		if ((dirtyFlags & 0x181L) != 0L) {
			this.loadingView.setEnabled(loadingEnabledValue);
		}
		if ((dirtyFlags & 0x184L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, titleTextValue);
		}
		if ((dirtyFlags & 0x1c0L) != 0L) {
			TextViewBindingAdapter.setText(this.messageText, messageTextValue);
		}
		if ((dirtyFlags & 0x188L) != 0L) {
			this.consentCheckBox.setVisibility(consentVisibilityValue);
		}
		if ((dirtyFlags & 0x190L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.consentCheckBox, checkedValue);
		}
		ViewDataBinding.executeBindingsOn(loadingView);
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (loadingView.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x100L;
		}
		loadingView.invalidateAll();
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelLoadingEnabled((ObservableField<Boolean>) object, fieldId);
			}
			case 1: {
				return onChangeLoadingView((LoadingViewBinding) object, fieldId);
			}
			case 2: {
				return onChangeViewModelTitleText((ObservableField<String>) object, fieldId);
			}
			case 3: {
				return onChangeViewModelConsentVisibility((ObservableField<Integer>) object, fieldId);
			}
			case 4: {
				return onChangeViewModelChecked((ObservableField<Boolean>) object, fieldId);
			}
			case 5: {
				return onChangeViewModelConfirmVisibility((ObservableField<Integer>) object, fieldId);
			}
			case 6: {
				return onChangeViewModelMessageText((ObservableField<String>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelLoadingEnabled(ObservableField<Boolean> loadingEnabled, int fieldId) {
		// Only a BR._all notification, the id an ObservableField sends on set, marks the field;
		// any other id returns false.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLoadingView(LoadingViewBinding loadingView, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTitleText(ObservableField<String> titleText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelConsentVisibility(ObservableField<Integer> consentVisibility, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelChecked(ObservableField<Boolean> checked, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelConfirmVisibility(ObservableField<Integer> confirmVisibility, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMessageText(ObservableField<String> messageText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		loadingView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((SigningView) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}
}
