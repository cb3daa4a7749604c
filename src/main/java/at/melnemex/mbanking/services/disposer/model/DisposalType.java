package at.melnemex.mbanking.services.disposer.model;

/**
 * Shared constants. This class declares no state to tell them apart, so identity does.
 */
public final class DisposalType extends kotlin.math.a_2 {


    public static final DisposalType FORCED = new DisposalType();
    public static final DisposalType CANCELLED = new DisposalType();
    public static final DisposalType COMPLETED = new DisposalType();
}
