/*
 * Applies one of three side effects to each value it receives, with target and kind fixed at
 * construction. Kinds 0 and 1 add the value to a list held in target through BackendServiceImpl
 * helpers, and any other kind sets target as the category of a Statement.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.models.pfm.StatementCategory;
import at.melnemex.mbanking.services.backend.model.responses.DocumentUrlResponse;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * consumer, der je nach kind eine andere aktion mit dem übergebenen target ausführt.
 */
public final class MultiTargetConsumer implements Consumer

{
	public final int kind;

	public final Object target;

	public MultiTargetConsumer(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(Object parameter)
	{
		switch (kind) {
			case 0: {

				ArrayList verificationOfPayeeCodes = (ArrayList) target;
				BackendServiceImpl.addVerificationOfPayeeCode((String) parameter, verificationOfPayeeCodes);

				break;
			}
			case 1: {
				ArrayList documentUrlModels = (ArrayList) target;

				BackendServiceImpl.addDocumentUrl(documentUrlModels, (DocumentUrlResponse) parameter);
				break;
			}
			// Reached by every kind except 0 and 1. Here target must be a StatementCategory and
			// the parameter a Statement, or the casts throw ClassCastException.
			default: {
				((Statement)parameter).setCategory((StatementCategory) target);
				break;
			}

		}
	}
}
