/*
 * Gives access to a loaded list of items of type T.
 */
package com.evtario.appbase.view.paging;

import java.util.List;

public interface PagingLoadModel2<T> {
    List<T> getList();
}
