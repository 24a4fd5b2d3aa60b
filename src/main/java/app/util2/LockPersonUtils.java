/*
 * Joins binding records to persons, builds alphabetically grouped person lists, sorts by binding
 * status and collects person ids. The two grouping methods work the same way. Each takes the first
 * character of the display name and derives a one-letter tag and a sort key: the pinyin initial
 * for a Chinese character, the letter itself for an ASCII letter, and "#" otherwise. They then
 * sort with PinyinComparator and mark the first entry of every run of equal tags as top.
 */
package app.util2;

import android.text.TextUtils;

import city.widget.PinyinComparator;
import com.github.promeg.pinyinhelper.Pinyin;
import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.LockerPerson;
import com.ixrera.lock.model.entity.UnlockerPerson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LockPersonUtils {

    /**
     * Returns an empty list if either input is null or empty. Otherwise it adds one UnlockerPerson
     * per binding whose personid matches a person, in binding order. Bindings with no matching
     * person are dropped, and two bindings for the same person give two entries.
     */
    public static List<UnlockerPerson> bindPersons(List<BindingLockPerson> bindingLockPersons, List<Person> persons) {

        List<UnlockerPerson> unlockers = new ArrayList<>();
        if (bindingLockPersons == null || bindingLockPersons.size() <= 0 || persons == null || persons.size() <= 0) {
            return unlockers;
        }
        for (BindingLockPerson personLock : bindingLockPersons) {
            Person person = findPerson(persons, personLock.getPersonid());
            if (person != null) {
                unlockers.add(new UnlockerPerson(person, personLock));
            }
        }
        return unlockers;
    }

    /**
     * Sorts in place, ascending by binding status, with a missing binding counted as status 0.
     * Lists of zero or one element are returned untouched. Collections.sort is stable, so entries
     * with equal status keep their relative order.
     */
    public static void sortByStatus(List<UnlockerPerson> unlockers) {
        if (unlockers == null || unlockers.size() <= 1) {
            return;
        }
        Collections.sort(unlockers, new Comparator<UnlockerPerson>() {
            @Override
            public int compare(UnlockerPerson a, UnlockerPerson b) {
                int s1 = (a.getBindingLockPerson() == null ? 0 : a.getBindingLockPerson().getStatus());
                int s2 = (b.getBindingLockPerson() == null ? 0 : b.getBindingLockPerson().getStatus());
                return s1 - s2;
            }
        });
    }



    /**
     * Persons with status 0 are skipped. Every other person gets a tag and sort key, and then the
     * new list is sorted and flagged; the input list itself is not reordered.
     */
    public static List<LockerPerson> buildLockerList(List<Person> persons) {
        List<LockerPerson> lockerPersons = new ArrayList<>();
        if (persons == null || persons.size() <= 0) {
            return lockerPersons;
        }
        for (Person person : persons) {
            if (person.getStatus() == 0) {
                continue;
            }
            LockerPerson lockerPerson = new LockerPerson(person);
            String name = AppNavigator.getDisplayName(person);
            // A null or empty display name puts the person in the "#" group with an empty sort
            // key.
            if (TextUtils.isEmpty(name)) {
                lockerPerson.setSortPinying("");
                lockerPerson.setTag("#");
            } else {
                char ch = name.charAt(0);
                // For example, if toPinyin returns "zhang", the sort key is "zhang" and the tag is
                // "Z".
                if (Pinyin.isChinese(ch)) {
                    String pinying = Pinyin.toPinyin(ch);
                    lockerPerson.setSortPinying(pinying);
                    // Assumes Pinyin.toPinyin returns a non-empty string whenever Pinyin.isChinese accepts the
                    // character, otherwise substring throws.
                    String tag = pinying.substring(0, 1).toUpperCase();
                    lockerPerson.setTag(tag);
                } else {
                    // Only ASCII letters count here, so names starting with a digit, a symbol or
                    // an accented letter fall to "#". For letters the whole name, not just its
                    // first character, becomes the sort key.
                    if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                        String tag = Character.toString(ch).toUpperCase();
                        lockerPerson.setSortPinying(name);
                        lockerPerson.setTag(tag);
                    } else {
                        lockerPerson.setSortPinying("");
                        lockerPerson.setTag("#");
                    }
                }
            }

            lockerPersons.add(lockerPerson);
        }
        // Sorting has to come before the top pass, which relies on equal tags being adjacent.
        Collections.sort(lockerPersons, new PinyinComparator());

        // Example: sorted tags A, A, B, # give top flags true, false, true, true.
        String tag = null;
        for (LockerPerson p : lockerPersons) {
            if (tag == null) {
                p.setTop(true);
                tag = p.getTag();
                continue;
            }
            if (p.getTag().equals(tag)) {
                p.setTop(false);
            } else {
                p.setTop(true);
                tag = p.getTag();
            }
        }
        return lockerPersons;
    }

    /**
     * Same tagging, sorting and top-flag pass as buildLockerList, but done in place on the given
     * list, which is also returned. There is no status filter, and an entry without a person goes
     * to "#". A null list throws NullPointerException in the loop.
     */
    public static List<UnlockerPerson> sortUnlockersByTag(List<UnlockerPerson> unlockers) {
        for (UnlockerPerson unlockerPerson : unlockers) {
            Person person = unlockerPerson.getPerson();
            if (person == null) {
                unlockerPerson.setTag("#");
                unlockerPerson.setSortPinying("");
                continue;
            }
            String name = AppNavigator.getDisplayName(person);
            if (TextUtils.isEmpty(name)) {
                unlockerPerson.setSortPinying("");
                unlockerPerson.setTag("#");
            } else {
                char ch = name.charAt(0);
                if (Pinyin.isChinese(ch)) {
                    String pinying = Pinyin.toPinyin(ch);
                    unlockerPerson.setSortPinying(pinying);
                    String tag = pinying.substring(0, 1).toUpperCase();
                    unlockerPerson.setTag(tag);
                } else {
                    if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                        String tag = Character.toString(ch).toUpperCase();
                        unlockerPerson.setSortPinying(name);
                        unlockerPerson.setTag(tag);
                    } else {
                        unlockerPerson.setSortPinying("");
                        unlockerPerson.setTag("#");
                    }
                }
            }
        }

        Collections.sort(unlockers, new PinyinComparator());

        String tag = null;
        for (UnlockerPerson p : unlockers) {
            if (tag == null) {
                p.setTop(true);
                tag = p.getTag();
                continue;
            }
            if (p.getTag().equals(tag)) {
                p.setTop(false);
            } else {
                p.setTop(true);
                tag = p.getTag();
            }
        }

        return unlockers;
    }

    /**
     * Linear scan that returns the first person with a matching id, or null; persons must not be
     * null.
     */
    public static Person findPerson(List<Person> persons, long personId) {
        for (Person person : persons) {
            if (person.getPersonid() == personId) {
                return person;
            }
        }
        return null;
    }

    /**
     * Returns ids in list order and skips entries without a person; null or empty input gives an
     * empty list.
     */
    public static List<Long> collectPersonIds(List<UnlockerPerson> unlockers) {

        List<Long> personIds = new ArrayList<>();
        if (unlockers == null || unlockers.size() <= 0) {
            return personIds;
        }
        for (UnlockerPerson unlocker : unlockers) {
            if (unlocker.getPerson() != null) {
                personIds.add(unlocker.getPerson().getPersonid());
            }
        }
        return personIds;
    }
}
