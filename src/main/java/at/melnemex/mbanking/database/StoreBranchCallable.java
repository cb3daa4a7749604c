/*
 * Rebuilds the branch tables from one sync result: each Branch row is written, then its employees,
 * opening hours and facilities, each linked back to the branch before its insert. Child DAOs are
 * created on the helper on first need. Unlike the block-card and help-and-feedback callables,
 * nothing is caught per item, so any insert failure propagates and the surrounding transaction
 * rolls back.
 */
package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.models.Employee;
import at.melnemex.mbanking.models.Facility;
import at.melnemex.mbanking.models.OpeningHour;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBranch;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Converts a ServiceSyncBranch to database models and stores it in the database.
 *
 */
public final class StoreBranchCallable implements Callable<Void> {
    public final CacheManager cacheManager;
    public final ServiceSyncBranch branchSync;


    public StoreBranchCallable(CacheManager cacheManager, ServiceSyncBranch branchSync) {
        this.cacheManager = cacheManager;
        this.branchSync = branchSync;
    }

    @Override
    public Void call() throws SQLException {
        // First clear all entries in tables
        this.cacheManager.databaseHelper.clearBranches();

        // Iterate all branches
        for (final Branch branch : branchSync.getBranches()) {
            final MbankingDatabaseHelper databaseHelper = this.cacheManager.databaseHelper;
            // The branch row goes in before its children, which refer to it through setBranch.
            databaseHelper.getBranchDao().create(branch);

            // Iterate all employee data for retrieved branch
            for (final Employee employee : branch.getEmployees()) {
                // Link set before create so the employee row points at this branch; opening hours
                // and facilities below do the same.
                employee.setBranch(branch);
                if (databaseHelper.employeeDao == null) {
                    try {
                        databaseHelper.employeeDao = databaseHelper.getDao(Employee.class);
                    } catch (final SQLException e) {
                        MbankingDatabaseHelper.LOG.warn("Unable to get Employee database Dao", e);
                    }
                }
                databaseHelper.employeeDao.create(employee);
            }

            // Iterate all opening hours
            for (final OpeningHour openingHour : branch.getOpeningHours()) {
                openingHour.setBranch(branch);
                if (databaseHelper.openingHourDao == null) {
                    try {
                        databaseHelper.openingHourDao = databaseHelper.getDao(OpeningHour.class);
                    } catch (final SQLException e) {
                        MbankingDatabaseHelper.LOG.warn("Unable to get OpeningHour database Dao", e);
                    }
                }
                databaseHelper.openingHourDao.create(openingHour);
            }

            // Iterate all facilities for given branch
            for (final Facility facility : branch.getFacilities()) {
                facility.setBranch(branch);
                if (databaseHelper.facilityDao == null) {
                    try {
                        databaseHelper.facilityDao = databaseHelper.getDao(Facility.class);
                    } catch (final SQLException e) {
                        MbankingDatabaseHelper.LOG.warn("Unable to get Facility database Dao", e);
                    }
                }
                databaseHelper.facilityDao.create(facility);
            }
        }

        // Written once after every branch and child was stored; an earlier failure skips it and
        // leaves the Cache row as it was. With an empty branch list the tables end up cleared and
        // the time is still updated.
        this.cacheManager.updateCacheInformation(Message.ResponseType.BRANCH, this.branchSync.getLastModified(), -1);
        return null;
    }
}
