/*
 * Builds new, unsaved directive records for one lock of a home: a UserDirectivesType that also
 * names a person, or a plain UserDirectives. Both builders copy the home id and alias, parse the
 * user id string to a long, start the record id at -1, leave the lock name empty unless the home
 * has at least two locks, and set frequency 1 with app status "Y" and phone and message status
 * "N". The remote and lock variants only fix the type value passed to createDirectives.
 */
package app.util2;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

import java.util.List;

public class DirectivesFactory {

    /**
     * userId must be a decimal string that fits a long, or Long.parseLong throws
     * NumberFormatException; home, lock and person are all dereferenced, so none may be null.
     */
    public static UserDirectivesType createLockTypeDirectives(String userId, Home home, HomeLock lock, Person person, String remote, int type) {
        UserDirectivesType directive = new UserDirectivesType();
        directive.setHomeid(home.getId());
        directive.setDirectivestypeid(-1L);
        directive.setUserId(Long.parseLong(userId));
        directive.setLockid(lock.getLockId());

        List<HomeLock> locks = home.getLocks();
        // A null lock list or one with a single lock stores an empty name; with two or more locks,
        // such as locks A and B, lock A's own name is stored.
        if (locks == null || locks.size() < 2) {
            directive.setLockname("");
        } else {
            directive.setLockname(lock.getName());
        }

        directive.setHomename(home.getAlias());
        directive.setPersonid(person.getPersonid());
        // The person name is the display name from AppNavigator, not a raw field of Person.
        directive.setPersonname(AppNavigator.getDisplayName(person));

        directive.setType(type);
        directive.setFrequency(1L);
        directive.setAppstatus("Y");
        directive.setPhonestatus("N");
        directive.setMessagestatus("N");
        return directive;

    }

    /**
     * Delegates with the same arguments and returns the same kind of record.
     */
    public static UserDirectivesType buildLockTypeDirectives(String userId, Home home, HomeLock lock, Person person, String remote, int type) {
        return createLockTypeDirectives(userId, home, lock, person, remote, type);
    }

    /**
     * Same as createDirectives with type fixed at 5.
     */
    public static UserDirectives createRemoteDirectives(String userId, Home home, long lockId, String name) {
        return createDirectives(userId, home, lockId, name, 5);
    }

    /**
     * Same as createDirectives with type fixed at 3.
     */
    public static UserDirectives createLockDirectives(String userId, Home home, long lockId, String name) {
        return createDirectives(userId, home, lockId, name, 3);
    }


    /**
     * Fills the same fields as createLockTypeDirectives, except that the lock comes as an id plus
     * name and no person fields are set.
     */
    public static UserDirectives createDirectives(String userId, Home home, long lockId, String name, int type) {
        UserDirectives directive = new UserDirectives();
        directive.setHomeid(home.getId());
        directive.setDirectivesid(-1L);
        directive.setUserId(Long.parseLong(userId));
        directive.setLockid(lockId);
        List<HomeLock> locks = home.getLocks();
        if (locks == null || locks.size() < 2) {
            directive.setLockname("");
        } else {
            directive.setLockname(name);
        }
        directive.setHomename(home.getAlias());
        directive.setType(type);
        directive.setFrequency(1L);
        directive.setAppstatus("Y");
        directive.setPhonestatus("N");
        directive.setMessagestatus("N");
        return directive;
    }
}
