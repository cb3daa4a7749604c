package at.melnemex.mbanking.repositories.orderrecipients;

import at.melnemex.mbanking.features.depot.DepotFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.i0;
import kotlinx.coroutines.flow.internal.t_2;
import kotlinx.coroutines.flow.internal.v_2;
import kotlinx.coroutines.flow.p1;

import org.parceler.s_2;

/**
 * The kind decides how collect runs and how source and target are cast. Kind 0 expects p1 and
 * RecipientsTransform. Every other kind expects an array of Flow and an f_2, so a wrong pairing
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
          DepotFlowCollector depotCollector = new DepotFlowCollector(1, collector, (RecipientsTransform) target);
          // Collecting this upstream does not complete normally, so suspension is always reported.
          ((p1) source).collect(depotCollector, continuation);
          return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
      // Every kind other than 0 takes this branch.
      default:
        {
          i0 transformer = new i0((Continuation) null, (at.privatra.sdk.bluecodesdk.features.main.f_2) target);
          Flow[] flows = (Flow[]) source;
          t_2 combineBlock = new t_2(flows, transformer, collector, null);
          v_2 scope = new v_2(continuation.getContext(), continuation);
          Object result = s_2.t(scope, scope, combineBlock);
          // The suspension marker must be passed up unchanged so the caller waits for resumption.
          // Any other result means the work finished, and that is reported as Unit.
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
  }
}
