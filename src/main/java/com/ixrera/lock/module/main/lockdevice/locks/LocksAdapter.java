/*
 * Binds each YMLock to a list row that shows the home lock's alias, serial number and add time,
 * plus five LocksUnlockView slots for the people bound to the lock. convert gathers the slots and
 * hands them to UnlockerGrid, which decides for each slot whether it shows a person head, an add
 * button, a "more" button or nothing. The grid also stores the objects a click needs as view tags.
 * The shared click listeners read those tags back and forward them to the UnlockerListener set by
 * the host; while no listener is set, clicks do nothing.
 */
package com.ixrera.lock.module.main.lockdevice.locks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.JsonUtils;
import app.util.ToastUtils;
import app.api.PictureUrls;
import app.base.SessionView;
import app.util2.AppNavigator;
import app.util2.ImageLoader;
import app.util2.LockPersonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class LocksAdapter extends BaseQuickAdapter<YMLock, BaseViewHolder> {

    /**
     * Callbacks the host implements to react to taps on a lock, on the add slot, on a person slot
     * or on a group of persons.
     */
    public interface UnlockerListener {

        void onLockClick(YMLock lock);

        void onPersonIdsClick(Home home, HomeLock homeLock, SmartLock smartLock, String personIds);

        void onUnlockerPersonClick(Home home, HomeLock homeLock, SmartLock smartLock, UnlockerPerson person);

        void onUnlockerGroupClick(Home home, SmartLock smartLock, List<UnlockerPerson> persons);
    }

    public SessionView host;
    public List<Person> persons;
    public UnlockerListener unlockerListener;
    /**
     * Forwards only when the tag is a YMLock; the row's lock click area and the "more" slot are
     * tagged that way.
     */
    public View.OnClickListener lockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tagObj = view.getTag();
            if (tagObj == null) {
                return;
            }
            if (!(tagObj instanceof YMLock)) {
                return;
            }
            YMLock lock = (YMLock) tagObj;
            if (unlockerListener != null) {
                unlockerListener.onLockClick(lock);
            }
        }
    };
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ToastUtils.showToastResMessage(view.getContext(), R.string.data_error);
        }
    };
    /**
     * Reads the home, smart lock, home lock and JSON person id list that bind() stores on the add
     * slot under these same ids.
     */
    public View.OnClickListener unlockerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (unlockerListener != null) {
                Home home = (Home) view.getTag(R.id.home);
                SmartLock smartLock = (SmartLock) view.getTag(R.id.smartLock);
                HomeLock homeLock = (HomeLock) view.getTag(R.id.homeLock);
                String personIds = (String) view.getTag(R.id.personIds);
                unlockerListener.onPersonIdsClick(home, homeLock, smartLock, personIds);
            }
        }
    };
    /**
     * Attached to person slots; bind() sets the UnlockerPerson under R.id.bindingLockPerson along
     * with the home, home lock and smart lock tags read here.
     */
    public View.OnClickListener personClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (unlockerListener != null) {
                Home home = (Home) view.getTag(R.id.home);
                HomeLock homeLock = (HomeLock) view.getTag(R.id.homeLock);
                SmartLock smartLock = (SmartLock) view.getTag(R.id.smartLock);
                UnlockerPerson person = (UnlockerPerson) view.getTag(R.id.bindingLockPerson);
                unlockerListener.onUnlockerPersonClick(home, homeLock, smartLock, person);
            }
        }
    };
    private View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (unlockerListener != null) {
                Home home = (Home) view.getTag(R.id.home);
                SmartLock smartLock = (SmartLock) view.getTag(R.id.smartLock);
                List<UnlockerPerson> persons = (List<UnlockerPerson>) view.getTag(R.id.bindingLockPersonList);
                unlockerListener.onUnlockerGroupClick(home, smartLock, persons);
            }
        }
    };

    /**
     * 锁的操作人网格
     */
    public class UnlockerGrid {
        public String personIds;
        public YMLock lock;
        public LocksUnlockView[] views;
        public SmartLock smartLock;
        public List<UnlockerPerson> persons;

        /**
         * Binding happens inside the constructor, so creating a grid is enough to fill the views.
         * The persons list is sorted in place by status before bind, so the slot order follows
         * that sort. The person ids are serialized to JSON for the add slot's tag.
         */
        public UnlockerGrid(LocksUnlockView[] views, YMLock lock, SmartLock smartLock, List<UnlockerPerson> persons) {
            List<Long> personIds = LockPersonUtils.collectPersonIds(persons);
            this.lock = lock;
            this.smartLock = smartLock;
            this.views = views;
            this.persons = persons;
            LockPersonUtils.sortByStatus(this.persons);
            this.personIds = JsonUtils.toJson(personIds);
            bind();
        }

        /**
         * Without a SmartLock slot 0 becomes a "more" button opening the lock; the other slots
         * are hidden and lose their listener.
         */
        public final void bind() {
            if (smartLock == null) {
                views[0].showMoreButton();
                views[0].setName(R.string.more);
                views[0].setTag(lock);
                views[0].setOnClickListener(lockClickListener);
                for (int i = 1; i < views.length; i++) {
                    views[i].hide();
                    views[i].setOnClickListener(null);
                }
                return;
            }
            // Caps the person slots at four so that, with the five views convert passes, one slot
            // is always left for the add button. For example, 2 persons give heads in slots 0 and
            // 1, add in slot 2, and hidden slots 3 and 4. With 7 persons, slots 0–3 show heads and
            // slot 4 shows add.
            int personCount = 0;
            if (persons != null && persons.size() > 0) {
                if (persons.size() < 4) {
                    personCount = persons.size();
                } else {
                    personCount = 4;
                }
            }
            for (int i = 0; i < views.length; i++) {
                // The add button goes right after the last shown person; with no persons it lands
                // in slot 0.
                if (personCount == i) {
                    views[i].showAddButton();
                    views[i].setOnClickListener(unlockerClickListener);
                    views[i].setTag(R.id.smartLock, this.smartLock);
                    views[i].setTag(R.id.homeLock, lock.getHomeLock());
                    views[i].setTag(R.id.home, lock.getHome());
                    views[i].setTag(R.id.personIds, personIds);
                } else if (i < personCount) {
                    UnlockerPerson person = null;
                    if (i < persons.size()) {
                        person = persons.get(i);
                    }
                    if (person != null) {
                        BindingLockPerson bindingLockPerson = person.getBindingLockPerson();
                        // A person with no binding record, or with a binding status other than 1,
                        // gets the gray placeholder head. Only status 1 loads the person's picture
                        // into the head view.
                        if (bindingLockPerson == null || bindingLockPerson.getStatus() != 1) {
                            views[i].showEmptyHead();
                        } else {
                            views[i].showHead();
                            ImageView imgView = views[i].getHeadView();
                            ImgFetcherObj obj = PictureUrls.buildPersonImgFetcher(host, person.getPerson());
                            ImageLoader.loadHeadLine(host.getContext2(), obj, imgView);
                        }
                        // Name, tags and listener are set whichever head is shown, so tapping any
                        // shown person opens that person.
                        String name = AppNavigator.getDisplayName(person.getPerson());
                        views[i].setName(name);
                        views[i].setTag(R.id.bindingLockPerson, person);
                        views[i].setTag(R.id.smartLock, this.smartLock);
                        views[i].setTag(R.id.home, lock.getHome());
                        views[i].setTag(R.id.homeLock, lock.getHomeLock());
                        views[i].setOnClickListener(personClickListener);
                    } else {
                        views[i].showEmptyHead();
                    }
                } else {
                    // Slots past the add button become invisible and lose their listener, so a
                    // recycled slot cannot fire a click from an earlier row.
                    views[i].hide();
                    views[i].setOnClickListener(null);
                }
            }
        }
    }

    public LocksAdapter(SessionView host, List<Person> persons) {
        // Starts with no data; rows arrive later through setNewData from the host.
        super(R.layout.layout_lock_item, null);
        this.persons = persons;
        this.host = host;
    }

    public void setOnUnlockerListener(UnlockerListener unlockerListener) {
        this.unlockerListener = unlockerListener;
    }

    /**
     * A null or empty list is ignored, so the previous persons stay in use for bindPersons.
     */
    public void setPersons(List<Person> personList) {
        if (personList != null && personList.size() > 0) {
            this.persons = personList;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, YMLock item) {
        // Rows whose lock has no HomeLock are cleared instead of bound, so a recycled view does
        // not keep another lock's data.
        HomeLock homeLock = item.getHomeLock();
        if (homeLock == null) {
            helper.setText(R.id.txtLockAlias, "");
            helper.setText(R.id.txtSerialNo, "");
            helper.setText(R.id.txtLockAddTime, "");
            View emptyClick = helper.getView(R.id.txtLockClick);
            emptyClick.setTag(null);
            emptyClick.setOnClickListener(null);
            int[] userIds = new int[]{R.id.user01, R.id.user02, R.id.user03, R.id.user04, R.id.user05};
            for (int userId : userIds) {
                LocksUnlockView userView = (LocksUnlockView) helper.getView(userId);
                userView.hide();
                userView.setOnClickListener(null);
            }
            return;
        }
        TextView lockName = helper.getView(R.id.txtLockAlias);
        TextView serial = helper.getView(R.id.txtSerialNo);
        TextView time = helper.getView(R.id.txtLockAddTime);
        lockName.setText(item.getHomeLock().getName());
        serial.setText(item.getHomeLock().getSerialNumber());
        time.setText(item.getHomeLock().getTime());
        View lockClick = helper.getView(R.id.txtLockClick);
        lockClick.setTag(item);
        lockClick.setOnClickListener(lockClickListener);

        // Without item info the grid gets a null SmartLock and shows only the "more" slot, which
        // opens the lock.
        SmartLockBindingItemInfo itemInfo = item.getItemInfo();
        List<UnlockerPerson> unlockers = null;
        SmartLock smartLock = null;
        if (itemInfo != null) {
            // Matches the lock's binding info against the adapter's persons list to build the
            // unlocker entries.
            unlockers = LockPersonUtils.bindPersons(itemInfo.getBindingInfo(), persons);
            smartLock = itemInfo.getLock();
        }

        LocksUnlockView[] views = new LocksUnlockView[]{
                (LocksUnlockView) helper.getView(R.id.user01),
                (LocksUnlockView) helper.getView(R.id.user02),
                (LocksUnlockView) helper.getView(R.id.user03),
                (LocksUnlockView) helper.getView(R.id.user04),
                (LocksUnlockView) helper.getView(R.id.user05)};

        // The grid is not kept; its constructor does all the binding.
        new UnlockerGrid(views, item, smartLock, unlockers);
    }
}
