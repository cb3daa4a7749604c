/*
 * Holds one restart callback for 30 destination screens that share one call shape. kind picks the
 * destination class; target is cast to that class and its a method receives the stored
 * DestinationScope, the Composer from p0, and recomputed change flags. Unlike
 * DestinationArgLambda, the second object is typed as a DestinationScope at construction, so only
 * the cast on target can fail at invoke time. All four fields are final, so an instance replays
 * the same call on each invoke.
 */
package at.melnemex.mbanking.destinations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that draws a destination's content again with updated change flags.
 */
public final class DestinationComposableLambda implements Function2 {
    /**
     * Values 0 to 28 select a destination class. Any other value, negative or above 28, reaches
     * the default branch, which expects a SecuritiesOrderInfoScreenDestination.
     */
    public final int kind;

    /**
     * Stored once and never updated; each invoke ORs in 0x1 on a fresh copy.
     */
    public final int changedFlags;

    /**
     * Parameter order is target, scope, flags, kind, unlike DestinationArgLambda, whose ints come
     * first. Swapping the two ints compiles but selects another branch.
     */
    public DestinationComposableLambda(DestinationComposable target, com.ramcosta.composedestinations.scope.DestinationScope scope, int _changed, int _kind) {
        this.kind = _kind;
        this.target = target;
        this.scope =scope;
        this.changedFlags = _changed;
    }

    /**
     * Declared only as DestinationComposable, yet every branch narrows it to one concrete
     * destination class. A target whose class does not match kind throws ClassCastException on the
     * first invoke.
     */
    public final DestinationComposable target;

    /**
     * Passed unchanged to the destination on every invoke; it is the only argument besides the
     * composer and flags.
     */
    public final com.ramcosta.composedestinations.scope.DestinationScope scope;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // The getClass call makes a null p1 throw NullPointerException and a non-Integer throw
            // ClassCastException before the destination runs.
            case 0: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                // With stored flags 0, the updateChangedFlags helper from the Compose runtime
                // receives 0x1. With 0b1010 it receives 0b1011. The bit is added on each restart
                // regardless of what was captured.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((AemItemDetailsScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Cases 1 to 28 repeat case 0. Only the destination class in the cast changes, so a
            // new destination needs its own kind value whose cast matches the target its
            // constructor call supplies.
            case 1: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((AEMItemWebViewScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((AEMOverviewScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((AccountSelectorScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((AccountSettingsScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Kind 5 selects PrivatraPayScreenDestination, spelled as it stands in the cast.
            case 5: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((PrivatraPayScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((CameraScannerScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((CurrencyConverterChooseFavoritesScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((DepotScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((DeviceChooserScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Kinds 10, 11 and 12 each select a distinct Eam-named destination class; a target of
            // one of them under another's kind fails the cast.
            case 10: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((EamOverviewScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((EamDetailsScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 12: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((EamScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((EmptyScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((FaqImprintScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 15: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((FinancialOverviewScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Kinds 16 and 17 select the portfolio and investor profile destinations; both receive
            // the same scope object held by this instance.
            case 16: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((InvestmentPortfolioDetailDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 17: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((InvestorProfileDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 18: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((LogoutDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Kinds 19 through 24 cover news and the order book destinations, each reached through
            // the same cast-then-call pattern.
            case 19: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((NewsScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 20: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderBookInfoScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 21: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderBookOverviewScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 22: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderBookSearchResultOverviewScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 23: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderBookSearchScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 24: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderBookSecurityChooserRouteDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 25: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderRecipientDetailScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Kinds 25 and 26 select the order recipient detail and list destinations.
            case 26: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderRecipientListScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 27: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((SearchSecurityScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Kind 28 is the highest listed value; the next value and all others go to the default
            // branch.
            case 28: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((SecuritiesDetailsScreenDestination)this.target).a(this.scope, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Catches kind 29 and every other value not listed. A target of any class other than
            // SecuritiesOrderInfoScreenDestination throws here.
            default: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((SecuritiesOrderInfoScreenDestination)this.target).a(this.scope, $composer, $changed);

                // Same result as every other branch; the caller cannot tell which destination was
                // drawn.
                return Unit.INSTANCE;
            }
        }
    }
}
