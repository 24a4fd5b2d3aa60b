/*
 * Detail screen view contract, adding the lock() accessor for a YMLock to SessionView.
 */
package app.lock.detail2;

import app.base.SessionView;

import com.ixrera.lock.model.entity.YMLock;

public interface DetailView extends SessionView{
    YMLock lock();
}
