/*
 * One class plays three roles, and its four generic fields mean something different in each. As a
 * transformer it attaches request timing to a stream through BackendServiceImpl. As a Function it
 * merges new statements into an account's cached ones, stores them in the session and restarts a
 * five-minute reset timer. As an Action it rebuilds a category and hands matching cached
 * statements to a consumer. Every field access is a cast.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.features.currencyconverter.ListItemFilter;
import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.models.StatementsData;
import at.melnemex.mbanking.models.pfm.PfmCategory;
import at.melnemex.mbanking.models.pfm.StatementCategory;
import at.melnemex.mbanking.services.pfm.PfmRepository;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionResetAction;
import at.melnemex.mbanking.services.session.SessionState;

import com.dynatrace.android.agent.d0;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public final class PfmStatementsHandler implements ObservableTransformer, Action, Function {
  public PfmStatementsHandler(Object owner, Object key, Object previous, Object value) {
    this.owner = owner;
    this.key = key;
    this.previous = previous;
    this.value = value;
  }

  @Override
  public ObservableSource apply(Observable upstream) {
    // In this role owner is a BackendServiceImpl, key the request timer, previous a Set and value
    // the action passed along.
    d0 webRequestTimer = (d0)this.key;
    BackendServiceImpl service = (BackendServiceImpl) owner;
    return BackendServiceImpl.appendDynatraceToFlow(service, webRequestTimer, (Set) this.previous, (com.dynatrace.apm.uem.mobile.android.UemAction)this.value, upstream);
  }

  @Override
  public Object apply(Object statements) {
    StatementsData statementsNew = (StatementsData)statements;
    SessionManager sessionManager = (SessionManager) owner;
    Logger log = SessionManager.logger;
    StatementsData statementsCached = (StatementsData)this.key;
    // SCA limits are reset only when the cached data was limited and the new load is not.
    if (statementsCached != null && statementsCached.isScaLimit() && !statementsNew.isScaLimit()) {
      log.getClass();
      sessionManager.resetScaLimits();
    }

    // Cached statements come first and equality decides duplicates; e.g. 20 cached plus 25 loaded,
    // 20 equal to cached ones, merge to 25.
    ArrayList mergedStatements = new ArrayList();
    List<Statement> statementsCachedList = (List)this.previous;
    if (statementsCachedList != null) {
      mergedStatements.addAll(statementsCachedList);
    }

    for (Statement statementNew : statementsNew.getStatements()) {
      if (!mergedStatements.contains(statementNew)) {
        mergedStatements.add(statementNew);
      } else {
        statementNew.getId();
        statementNew.getText();
        statementNew.getAmount();
        log.getClass();
      }
    }

    mergedStatements.sort(new androidx.compose.ui.node.a_2(7));
    StatementsData res = new StatementsData(mergedStatements, statementsNew.isScaLimit());
    // no more data when nothing new arrived and the result is not cut by the SCA limit
    res.setNoMoreData(!statementsNew.isScaLimit() && statementsCachedList != null && statementsCachedList.size() == mergedStatements.size());
    String iban = (String)this.value;
    SessionState session = sessionManager.session;
    session.subscriptionsById.put(iban, res);
    long expiry = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5L);
    new Date(expiry);
    log.getClass();
    HashMap pendingMap = session.pendingMap;
    // A timer still pending for this IBAN is disposed first, so only the latest merge decides when
    // the entry is reset.
    Disposable disposable = (Disposable)pendingMap.get(iban);
    if (disposable != null) {
      disposable.dispose();
    }

    // the cached statements are reset after five minutes
    pendingMap.put(iban, Observable.timer(5L, TimeUnit.MINUTES).subscribe(new SessionResetAction(sessionManager, iban, 0)));
    return res;
  }

  @Override
  public void run() {
    SessionEntryPoint sessionEntryPoint = ((PfmRepository)this.owner).getBankingSessionService();
    PfmCategory category = (PfmCategory)this.value;
    String categoryId = category.getCategoryId();
    String categoryName = category.getCategoryName();
    int categoryColor = category.getCategoryColor();
    String categoryIconName = category.getCategoryIcon();
    // The prefix is stripped and then added back, so both "food" and "ic_pfm_category_food" become
    // "ic_pfm_category_food"; a null or blank suffix becomes "ic_pfm_category_other".
    String iconSuffix = categoryIconName != null ? kotlin.text.StringsKt.removePrefix(categoryIconName, "ic_pfm_category_") : null;

    StatementCategory statementCategory = new StatementCategory(categoryId, categoryName, categoryColor, org.apache.commons.lang3.StringUtils.trimToNull(iconSuffix) == null ? "ic_pfm_category_other" : "ic_pfm_category_" + iconSuffix);

    SessionState session = ((SessionManager)sessionEntryPoint).session;
    HashMap statementsById = session.subscriptionsById;
    String statementsKey = (String)this.key;
    if (statementsById.get(statementsKey) != null) {
      StatementsData statementsData = (StatementsData)session.subscriptionsById.get(statementsKey);
      statementsData.getStatements().stream().filter(new ListItemFilter((String)this.previous, 2)).forEach(new MultiTargetConsumer(statementCategory, 2));
    }

  }

  public final Object key;
  public final Object owner;
  public final Object previous;
  public final Object value;
}
