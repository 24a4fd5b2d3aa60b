/*
 * Lets the house presenter replace the shown rows, drop one lock, ask for a redraw and read the
 * rows shown now.
 */
package app.core.lock.module.house;

import app.base.SessionView;

import com.ixrera.lock.model.entity.YMLock;

import java.util.List;

/**
 * House manager screen: the user's homes, each as a header row (no home lock) followed by its lock
 * rows.
 */
public interface HouseManagerView extends SessionView {

    void showLocks(List<YMLock> ymLocks);

    void removeLock(YMLock lock);

    void notifyDataChanged();

    List<YMLock> getLocks();
}
