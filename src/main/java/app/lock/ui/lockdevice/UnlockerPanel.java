/*
 * Fills a fixed set of LockerView slots from a list of unlocker persons and routes slot taps to an
 * UnlockerListener. refresh, which setUnlockers calls, chooses between an empty layout with a
 * single add slot and bindLockers. bindLockers shows up to three persons, then a more slot when
 * there are over three, then an add slot, and hides the rest. Each shown person's image depends on
 * their binding status. For status 1, an AnimFileStore record keyed by lock id, person id and
 * binding time decides whether a one-shot GIF plays before the person's picture loads.
 */
package app.lock.ui.lockdevice;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.api.PictureUrls;
import app.base.SessionView;
import app.data.AnimFileStore;
import app.util2.AppNavigator;
import app.util2.ImageLoader;
import app.util2.QRImageLoader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralbedex.entity.BindingLockPerson;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.module.main.lockdevice.LockerView;
import com.ixrera.xiaoyu.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 开锁人视图
 */
public class UnlockerPanel {

    /**
     * Callbacks for the more, add and person slots; each is skipped while no listener is set.
     */
    public interface UnlockerListener {

        void onMoreClick();

        void onAddClick();

        void onUnlockerClick(UnlockerPerson unlocker);
    }

    public SessionView host;
    public UnlockerListener listener;
    /**
     * Slots supplied by the caller in display order; their count fixes how many positions
     * bindLockers fills.
     */
    public List<LockerView> lockerViews;
    /**
     * Panel-owned copy of the persons; personClickListener indexes into it by slot tag.
     */
    public List<UnlockerPerson> unlockers;

    public UnlockerPanel(SessionView host, List<LockerView> lockerViews) {
        this.host = host;
        this.lockRecords = new AnimFileStore(host.getContext2());
        this.unlockers = new ArrayList<>();
        this.lockerViews = lockerViews;
    }

    public void setOnUnlockerListener(UnlockerListener l) {
        this.listener = l;
    }

    public void setUnlockers(List<UnlockerPerson> unlockers) {
        // Copies the entries rather than keeping the caller's list, then redraws; a null argument
        // makes addAll throw.
        this.unlockers.clear();
        this.unlockers.addAll(unlockers);

        refresh();
    }

    /**
     * Returns the internal list itself; changes made through it are not drawn until refresh runs.
     */
    public List<UnlockerPerson> getUnlockers() {
        return unlockers;
    }

    public final void initEmptyViews() {
        for (int i = 0; i < this.lockerViews.size(); i++) {
            LockerView lv = this.lockerViews.get(i);
            // Slot 0 becomes the add button and every other slot is hidden; no tags are needed
            // because no person listener is attached here.
            if (i == 0) {
                lv.showAddButton();
                lv.setOnClickListener(addClickListener);
            } else {
                lv.hide();
            }
        }
    }

    public void refresh() {
        if (this.unlockers != null && this.unlockers.size() > 0) {
            bindLockers();
        } else {
            initEmptyViews();
        }
    }

    public final void bindLockers() {
        boolean showMore = false;
        int designatedSize;

        // 最多显示3个开锁人
        int totalSize = this.unlockers.size();
        if (totalSize > 3) {
            designatedSize = 3;
        } else {
            designatedSize = totalSize;
        }

        // Example with 5 persons and 5 slots: designatedSize is 3, slots 0 to 2 show persons, slot
        // 3 the more button, slot 4 the add button. With 2 persons and 4 slots: slots 0 and 1 show
        // persons, slot 2 add, slot 3 hidden.
        for (int i = 0; i < this.lockerViews.size(); i++) {
            LockerView lv = this.lockerViews.get(i);
            // Every slot gets its index as tag; this maps to the right person because the first
            // designatedSize slots hold persons 0 to designatedSize-1.
            lv.setTag(i);

            if (designatedSize != 0 && i < designatedSize) {
                // Reset via showEmptySlot first, then given the display name, the status image and
                // the person listener.
                lv.showEmptySlot();
                UnlockerPerson p = this.unlockers.get(i);
                lv.setName(AppNavigator.getDisplayName(p.getPerson()));
                bindPerson(p, lv);
                lv.setOnClickListener(this.personClickListener);
                continue;
            }

            // The slot right after the persons holds more when over three persons exist, otherwise
            // add.
            if (i == designatedSize) {
                if (totalSize > 3) {
                    showMore = true;
                    lv.showMoreButton();
                    lv.setOnClickListener(this.moreClickListener);
                } else {
                    lv.showAddButton();
                    lv.setOnClickListener(this.addClickListener);
                }
            } else if (showMore) {
                // 只在"更多"之后的一格显示添加按钮
                lv.showAddButton();
                lv.setOnClickListener(this.addClickListener);
                // Cleared so only one add slot follows more; later slots fall through to the hide
                // branch.
                showMore = false;
            } else {
                lv.hide();
                // The listener is cleared as well, so a hidden slot no longer fires an earlier
                // click.
                lv.setOnClickListener(null);
            }
        }
    }

    public View.OnClickListener moreClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onMoreClick();
            }
        }
    };

    public View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onAddClick();
            }
        }
    };

    public View.OnClickListener personClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reads the Integer tag set in bindLockers and looks the person up in the current
                // unlockers list at tap time.
                int index = (Integer)v.getTag();
                UnlockerPerson unlocker = unlockers.get(index);
                listener.onUnlockerClick(unlocker);
            }
        }
    };

    /**
     * Records which lock, person and binding time combinations have already played the success
     * GIF.
     */
    public AnimFileStore lockRecords;

    /**
     * 绑定人员到锁控界面
     * @param unlocker
     * @param lv
     */
    public final void bindPerson(final UnlockerPerson unlocker, final LockerView lv) {
        ImageView imgView = lv.getImage();
        // Only the statuses matched below change the image; any other value leaves the slot as
        // bindLockers set it.
        final BindingLockPerson lockPerson = unlocker.getBindingLockPerson();

        // 按绑定状态显示不同的图像
        switch (lockPerson.getStatus()) {
            // Statuses -2 and -1 show a static drawable on a transparent background, sized by the
            // image view's current width.
            case -2:
                imgView.setBackgroundColor(Color.TRANSPARENT);
                QRImageLoader.loadDrawable(R.drawable.del_data_to_lock, imgView, imgView.getWidth());
                break;
            case -1:
                imgView.setBackgroundColor(Color.TRANSPARENT);
                QRImageLoader.loadDrawable(R.drawable.data_to_lock, imgView, imgView.getWidth());
                break;
            case 1:
                // The first time a lock, person and binding time combination is seen, the record
                // is created and the success GIF plays once, after which its listener loads the
                // person's picture. Later binds find the record and load the gray head image
                // straight away.
                if (this.lockRecords.fileExists(lockPerson.getLockid(), lockPerson.getPersonid(), lockPerson.getBindingtime())) {
                    ImgFetcherObj p = PictureUrls.buildPersonImgFetcher(host, unlocker.getPerson());
                    ImageLoader.loadGrayHead(host.getContext2(), p, imgView);
                } else {
                    lockRecords.createFile(lockPerson.getLockid(), lockPerson.getPersonid(), lockPerson.getBindingtime());
                    imgView.setBackgroundColor(Color.TRANSPARENT);
                    QRImageLoader.loadDrawable(R.drawable.data_to_lock_success, imgView, imgView.getWidth(), new
                            GifReadyListener(imgView, new DoneCallback() {

                        @Override
                        public void onDone() {
                            lv.loadPerson(host, unlocker.getPerson());
                        }
                    }));
                }
                break;
            // Statuses -11 and -10 both switch the slot to its locked state and load no image.
            case -11:
            case -10:
                lv.showLockedState();
                break;
        }
    }

    /**
     * Waits for the GIF to load, limits it to one loop and schedules the callback for when that
     * loop should end.
     */
    public class GifReadyListener implements RequestListener<GifDrawable> {

        public ImageView imageView;
        public DoneCallback callback;

        public GifReadyListener(ImageView imageView, DoneCallback callback) {
            this.imageView = imageView;
            this.callback = callback;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            // On failure no delay is scheduled, so lv.loadPerson is not called for this slot.
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            // A single loop, so the summed frame delays below equal the time until the animation
            // stops.
            resource.setLoopCount(1);

            int totalDuration = 0;
            try {
                // 通过反射读取 state.frameLoader.gifDecoder，累加各帧的延时
                int duration = 0;
                Field state = GifDrawable.class.getDeclaredField("state");
                state.setAccessible(true);
                Field frameClz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                frameClz.setAccessible(true);
                Field gifClz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                gifClz.setAccessible(true);
                Object object = gifClz.get(frameClz.get(state.get(resource)));
                Class gifHelperClz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                Method method = gifHelperClz.getDeclaredMethod("getDelay", int.class);
                method.setAccessible(true);


                int frameCount = resource.getFrameCount();
                for (int i = 0; i < frameCount; i++) {
                    // Delays are in milliseconds, as postDelayed expects; for example, 20 frames
                    // at 50 ms each give 1000 ms before onDone.
                    duration = (int) method.invoke(object, i);
                    totalDuration += duration;
                }

                // Posted on the image view, so onDone runs on the main thread once the summed
                // delay has passed.
                imageView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onDone();
                        }
                    }
                }, totalDuration);
            } catch (Exception e) {
                // Any reflection failure lands here before the post, so onDone is not called for
                // this GIF.
                e.printStackTrace();
            }
            // Returning false lets Glide place the GIF into the image view as usual.
            return false;
        }
    }

    /**
     * Run once the one-shot GIF is expected to have finished playing.
     */
    public interface DoneCallback {

        void onDone();
    }
}
