package at.melnemex.mbanking.repositories.orderrecipients;

import at.melnemex.mbanking.features.depot.DepotFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * The kind decides how collect runs and how source and target are cast. Kind 0 expects a StateFlow;
 * every other kind expects an array of Flow and a combine transform, so a wrong pairing
 * throws ClassCastException on collect.
 */
public final class RecipientsFlow implements Flow {
  public final int kind;

  public final Object source;

  public final Object target;

  public RecipientsFlow(
      int kind,
      Object source,
      Object target) {
    this.kind = kind;
    this.source = source;
    this.target = target;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    switch (kind) {
      case 0:
        {
          DepotFlowCollector depotCollector = new DepotFlowCollector(1, collector, target);
          // Collecting this upstream does not complete normally, so suspension is always reported.
          ((StateFlow) source).collect(depotCollector, continuation);
          return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
      // Every kind other than 0 takes this branch.
      default:
        {
          kotlin.jvm.functions.Function3 transformer = (kotlin.jvm.functions.Function3) target;
          Flow[] flows = (Flow[]) source;
          Object result = CombineKt.combineInternal(collector, flows, () -> new Object[flows.length], transformer, continuation);
          // The suspension marker must be passed up unchanged so the caller waits for resumption.
          // Any other result means the work finished, and that is reported as Unit.
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
  }
}
