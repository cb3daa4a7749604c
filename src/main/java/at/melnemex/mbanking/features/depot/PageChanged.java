/*
 * Immutable action value that reports a new pager page index and compares by that index.
 */
package at.melnemex.mbanking.features.depot;

public final class PageChanged extends DepotActions {
    public final int currentPageIndex;

    public PageChanged(int i) {
        this.currentPageIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageChanged)) {
            return false;
        }
        PageChanged pageChanged = (PageChanged) obj;
        // Two instances with the same index are equal; for example, PageChanged(2) equals another
        // PageChanged(2), so repeated actions compare as duplicates.
        if (this.currentPageIndex != pageChanged.currentPageIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the index, which keeps it consistent with equals.
        return Integer.hashCode(this.currentPageIndex);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.ToStringHelper.finish(new StringBuilder("PageChanged(currentPageIndex="), String.valueOf(this.currentPageIndex), ")");
    }
}
