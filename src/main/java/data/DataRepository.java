package data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/**
 * The screens' banking data of the current portal, kept for the app's activities (each reads it as
 * MelneMexBaseActivity.dataRepository): accounts, statements, transfers and depots, and the notice
 * that a kind of it changed. ChangePortalBroadcastReceiver empties it when the portal changes.
 */
public class DataRepository {
    public static final DataRepository INSTANCE = new DataRepository();

    /** The kinds of data whose change is told to the observers of {@link #changes}. */
    public enum DataType {
        STATEMENTS,
        TRANSFERS,
        DEPOTS
    }

    public final Store store = new Store();
    public final PublishSubject<DataType> changes = PublishSubject.create();

    /** Tells the observers that the data of this kind changed (they load it again). */
    public void notifyDataChanged(DataType type) {
        changes.onNext(type);
    }

    /** The data itself. */
    public static class Store {
        public boolean accountsLoaded;
        public List<Object> accounts;
        public Object selectedAccount;
        public Object accountOverview;
        public final Map<String, Object> statementCache = new HashMap<>();
        public final List<Object> statementList = new ArrayList<>();
        public long transfersTimestamp = Long.MIN_VALUE;
        public long transfersUpdatedAt;
        public final List<Object> depotList = new ArrayList<>();
        public final List<Object> securityList = new ArrayList<>();
        public Object selectedDepot;
        public Object depotOverview;
    }
}
