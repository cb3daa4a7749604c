/*
 * Restart lambda that replays a call to m0.a with the h_2 receiver, account, account list, title
 * and the two display switches it captured. This lets the composer recompose that call on its own,
 * without going back through its caller. The incoming integer is only cast and then ignored.
 */
package at.melnemex.mbanking.features.sharedscreens.accountselect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.models.Account;

import com.ramcosta.composedestinations.result.ResultBackNavigator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.m0;
import kotlin.jvm.functions.Function2;

public final class AccountSelectContent implements Function2 {
    public final Account $account;
    public final ArrayList $accounts;
    public final int $changed;
    public final boolean $showDetails;
    public final boolean $showFooter;
    public final String $title;
    public final h_2 $this_AccountSelectScreen;

    public AccountSelectContent(h_2 $this_AccountSelectScreen, Account account, ArrayList arrayList, String str, boolean z, boolean z2, int i) {
        this.$this_AccountSelectScreen = $this_AccountSelectScreen;
        this.$account = account;
        this.$accounts = arrayList;
        this.$title = str;
        this.$showDetails = z;
        this.$showFooter = z2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are rebuilt from the captured $changed with bit 1 set and passed through
        // updateChangedFlags, not taken from the integer argument. The fields keep their
        // constructor order, with the composer inserted just before the flags.
        m0.a(this.$this_AccountSelectScreen, this.$account, this.$accounts, this.$title, this.$showDetails, this.$showFooter, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
