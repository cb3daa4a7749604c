/*
 * RxJava Action that, when run, clears the categories of its repository's PFM cache. Every mode
 * value, including values outside 0 and 1, takes the same step, so mode does not change the
 * outcome.
 */
package at.melnemex.mbanking.services.pfm;

import io.reactivex.functions.Action;

public final class PageCacheClearer implements Action {

    public final int mode;
    public final PfmRepository owner;

    public PageCacheClearer(PfmRepository repository, int mode) {
        this.mode = mode;
        this.owner = repository;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.getPfmCache().categories.clear();
                return;
            case 1:
                owner.getPfmCache().categories.clear();
                return;
            default:
                owner.getPfmCache().categories.clear();
        }
    }
}
