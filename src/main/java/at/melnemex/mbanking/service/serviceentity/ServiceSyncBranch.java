/*
 * Sync response carrying branch entries, converted on request into a fresh list of Branch models.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Branch;

import java.util.ArrayList;

public class ServiceSyncBranch extends ServiceSyncBase {
    ServiceBranch branches[];

    public ServiceSyncBranch() {
    }

    public ServiceSyncBranch(long lastModified, boolean wasModified, ServiceBranch[] branches) {
        super(lastModified, wasModified);

        this.branches = branches;
    }

    public ArrayList<Branch> getBranches() {
        ArrayList<Branch> result = new ArrayList<>();

        for(ServiceBranch serviceBranch : branches) {
            Branch b = serviceBranch.getBranch();
            // Entries whose getBranch returns null are left out, so the list can be shorter than
            // the array, and branches itself must be non-null for the loop.
            if(b != null) {
                result.add(b);
            }
        }

        return result;
    }

    public void setBranches(ServiceBranch[] branches) {
        this.branches = branches;
    }
}
