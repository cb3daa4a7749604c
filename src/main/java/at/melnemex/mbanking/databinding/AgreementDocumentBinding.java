/*
 * Shows an AgreementDocument's name in the title view of the agreement_document layout.
 * setDocument stores the document, sets dirty bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2 for the first pass. executeBindings refreshes the title whenever either bit is set.
 * setVariable sends values with the BR.viewModel id to setDocument.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument;
import android.widget.RelativeLayout;

public final class AgreementDocumentBinding extends AgreementBinding {
	
	public long dirtyFlags;
	public static final SparseIntArray viewIndices;
	static {
		viewIndices = new SparseIntArray();
		// The pdfImg view takes slot 2 but no field keeps it. Slot 0 is the root and slot 1 is the
		// title view.
		viewIndices.put(R.id.pdfImg, 2);
	}
	
	public AgreementDocumentBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
		super(bindingComponent, root, titleView);
	}

  /** The generated entry point (DataBinderMapperImpl case 22): maps agreement_document's 3 slots. */
  public AgreementDocumentBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndices));
  }

  private AgreementDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (TextView) bindings[1]);
    ((TextView) bindings[1]).setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

	@Override
	public final void executeBindings() {
		// The flags are copied and cleared together under the lock, so a change that arrives
		// during binding sets new bits for the next pass.
		long dirtyFlagsLocal = 0;
		synchronized(this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		final AgreementDocument document = this.mDocument;
		// For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
		// name is read. A null document sets the title to null.
		final java.lang.String documentName = ((dirtyFlagsLocal & 0x3L) != 0) ? (document != null) ? document.getName() : null : null;
		if ((dirtyFlagsLocal & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, documentName);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// The document is only accepted under the viewModel id. Every other id returns false.
		if (BR.viewModel == variableId) {
			setDocument((AgreementDocument) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public final void setDocument(AgreementDocument Document) {
		this.mDocument = Document;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Observers are told about the new document before a rebind is requested.
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
}
