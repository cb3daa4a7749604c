/*
 * Loads the financial overview as account groups in an Integer-keyed TreeMap. loadOverview
 * subscribes to the service stream, handlers built with this view model receive the result or
 * error, and the map is exposed through one LiveData holder. onCleared disposes the pending loads.
 */
package at.melnemex.mbanking.viewmodel;

import api.ApiService;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import data.Resource;

import at.melnemex.mbanking.models.AccountGroup;

import rx.CompositeDisposable;

import injection.Injector;

import repository.Repository;

import java.util.TreeMap;

public class FinancialOverviewViewModelImpl extends ViewModel implements FinancialOverviewViewModel {

    public ApiService navigator;

    /**
     * Assigned from outside; no method shown here reads it.
     */
    public Repository repository;

    /**
     * A TreeMap iterates its groups in ascending key order, so observers get the groups already
     * sorted.
     */
    MutableLiveData<Resource<TreeMap<Integer, AccountGroup>>> accountGroupsResource = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    public FinancialOverviewViewModelImpl() {
        Injector.getInstance().inject(this);
    }

    @Override
    public MutableLiveData<Resource<TreeMap<Integer, AccountGroup>>> getAccountGroups() {
        return accountGroupsResource;
    }

    @Override
    public void loadOverview() {
        // Each call adds a new subscription; earlier loads still running are not cancelled.
        disposables.add(
                navigator.loadAccountGroups()
                        .subscribe(new AccountGroupsSuccess(this), new AccountGroupsError(this))
        );
    }

    @Override
    protected void onCleared() {
        // Disposes the pending loads before the framework teardown so their handlers stop running.
        disposables.dispose();
        super.onCleared();
    }

}
