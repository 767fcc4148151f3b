// Stand-in for the MaterialRefreshLayout library (no registry serves it): the listener it calls.
package com.cjj;

public abstract class MaterialRefreshListener {
    /** Pulled down: reload the first page. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Pulled up at the end: load the next page. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
