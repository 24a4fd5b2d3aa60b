package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrera.lock.LSupport;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseUploadParamBean;
import com.ixrera.xiaoyu.model.get_pic.GetPicContract;
import com.ixrera.xiaoyu.model.get_pic.GetPicPresenter;
import com.ixrera.xiaoyu.model.house_upload.HouseUploadContract;
import com.ixrera.xiaoyu.model.house_upload.HouseUploadPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.apartment_data_preview.ApartmentDataPreviewActivity;
import com.ixrera.xiaoyu.ui.house_source_release.apartment_source_release_main.ApartmentSourceReleaseMainActivity;
import com.ixrera.xiaoyu.ui.house_source_release.fill_leasing_info.FillLeasingInfoActivity;
import com.ixrera.xiaoyu.ui.house_source_release.house_source_details.HouseSourceDetailsActivity;
import com.ixrera.xiaoyu.ui.house_source_release.modify_source_release.ModifySourceReleaseActivity;
import com.ixrera.xiaoyu.ui.house_source_release.my_release.MyReleaseActivity;
import com.ixrera.xiaoyu.ui.house_source_release.release_details.ReleaseDetailsActivity;
import com.ixrera.xiaoyu.ui.house_source_release.release_personnel_center.ReleasePersonnelCenterFragment;
import com.ixrera.xiaoyu.ui.house_source_release.show_house_data.ShowHouseDataActivity;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** On a phone: the landlord's "my release" list → its release header → the form for a new house. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReleaseHeaderTest extends XSupport {

    @Test
    public void theReleaseHeaderOfMyReleaseOpensTheLeasingForm() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        landlord.releaseHouse("Willow Row 9 " + landlord.phone.substring(5), "Willow Row 9, Nanshan");
        login(landlord.phone, "secret12");

        // The landlord's personal centre tab → "my release".
        ApartmentSourceReleaseMainActivity main = Robolectric.buildActivity(ApartmentSourceReleaseMainActivity.class).setup().get();
        View centre = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReleasePersonnelCenterFragment) centre = f.getView();
        }
        assertNotNull("no personal centre tab", centre);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        centre.findViewById(R.id.rl_my_release).performClick();
        Intent toMyRelease = shadowOf(main).getNextStartedActivity();
        assertEquals(MyReleaseActivity.class.getName(), toMyRelease.getComponent().getClassName());

        // The list loads the landlord's house under its headers; the release row is a header.
        MyReleaseActivity myRelease = Robolectric.buildActivity(MyReleaseActivity.class, toMyRelease).setup().get();
        SwipeRefreshLayout loading = myRelease.findViewById(R.id.refresh_layout);
        await("the list loaded", () -> !loading.isRefreshing());
        RecyclerView list = myRelease.findViewById(R.id.recycle_view);
        await("the house listed", () -> list.getAdapter().getItemCount() > 1);
        ViewGroup headers = (ViewGroup) list.getChildAt(0);
        View release = headers.getChildAt(1);
        assertTrue(release.hasOnClickListeners());
        assertTrue("the release row holds its word", LSupport.shows(release, myRelease.getString(R.string.release)));
        LSupport.tap(release);
        Intent toForm = shadowOf(myRelease).getNextStartedActivity();
        assertEquals(FillLeasingInfoActivity.class.getName(), toForm.getComponent().getClassName());
    }

    /** The preview of a house released with a tag but no configuration, rent-includes or other items shows it. */
    @Test
    public void thePreviewOfAHouseWithoutConfigurationOrOtherItemsShowsIt() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        String name = "Birch Lane 4 " + landlord.phone.substring(5);
        long houseId = landlord.releaseHouse(name, "Birch Lane 4, Nanshan");
        login(landlord.phone, "secret12");
        Bundle bundle = new Bundle();
        bundle.putInt("houseId", (int) houseId);
        ApartmentDataPreviewActivity preview = Robolectric.buildActivity(ApartmentDataPreviewActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        TextView title = preview.findViewById(R.id.tv_apartment_title);
        await("the house's name shown", () -> name.equals(title.getText().toString()));
    }

    /** Once the stand-in has taken a house released without photos, the form opens its preview. */
    @Test
    public void aHouseTakenWithoutPhotosOpensItsPreview() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        FillLeasingInfoActivity form = Robolectric.buildActivity(FillLeasingInfoActivity.class).setup().get();
        while (shadowOf(form).getNextStartedActivity() != null) {
            // what the form started on opening (the location settings) is not asked about here
        }
        form.onResponse(new Gson().fromJson("{\"ret\":0,\"obj\":7}", CommonObjIsIntBean.class));
        Intent toPreview = shadowOf(form).getNextStartedActivity();
        assertNotNull("the form did not go on to the preview", toPreview);
        assertEquals(ApartmentDataPreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        assertEquals(7, toPreview.getBundleExtra("bundle").getInt("houseId"));
    }

    @Test
    public void theLocationPromptOfTheLeasingFormStaysOnBack() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        // The form opens with a prompt (turn on GPS, or pick the house on the map) that it shows
        // as not cancelable: its buttons either go on or close the form.
        FillLeasingInfoActivity form = Robolectric.buildActivity(FillLeasingInfoActivity.class).setup().get();
        Dialog prompt = await("the location prompt", ShadowDialog::getLatestDialog);
        prompt.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back closed the prompt", prompt.isShowing());
        assertFalse(form.isFinishing());
    }

    /** A house released with every field the modify form asks for, rent per day; its id. */
    private static long releaseWholeHouse(StandInUser landlord, String name, String... fields) throws Exception {
        String[] whole = {"mode", "0", "county_id", "440305", "trading_area_id", "1", "room_num", "2", "office_num", "1",
                "kitchen_num", "1", "toilet_num", "1", "nature", "0", "area", "60", "renovation", "1", "floor", "3",
                "floor_sum", "10", "elevator", "1", "parkinglot", "0", "pay_unit", "0", "pay_deposit", "1",
                "pay_disposable", "1", "private_lockid", "5", "private_lock_serial", "SN" + landlord.phone,
                "private_lock_name", "Front door", "start_time", "1767225600000", "inspection_method", "0", "renew", "0",
                "apartment_detailed", "Quiet, near the metro", "contacts", "Li", "master_identity", "0",
                "master_tel", landlord.phone, "call_time_start", "09:00", "call_time_end", "18:00", "rent_includes", "1",
                "configure", "1", "others", "1"};
        String[] all = Arrays.copyOf(whole, whole.length + fields.length);
        System.arraycopy(fields, 0, all, whole.length, fields.length);
        return landlord.releaseHouse(name, "Pine Walk 3, Nanshan", all);
    }

    /** The modify form of this house, its data loaded. */
    private static ModifySourceReleaseActivity modifyForm(long houseId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("houseId", (int) houseId);
        ModifySourceReleaseActivity form = Robolectric.buildActivity(ModifySourceReleaseActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        TextView title = form.findViewById(R.id.et_apartment_title);
        await("the house loaded", () -> title.getText().length() > 0);
        return form;
    }

    /** Submits the modify form and waits for it to close on the saved answer. */
    private static void save(ModifySourceReleaseActivity form) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        form.findViewById(R.id.btn_submit).performClick();
        await("the house saved", form::isFinishing);
    }

    /** A small PNG, as a photo of a house. */
    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Uploads a photo of the house as the leasing form does; its picture id. */
    private static long uploadPhoto(StandInUser landlord, long houseId) throws Exception {
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url(SERVER.baseUrl() + "house/api/public/house_pic_upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("sessionId", landlord.sessionId)
                        .addFormDataPart("houseid", String.valueOf(houseId))
                        .addFormDataPart("file", "room.png", RequestBody.create(MediaType.parse("image/png"), png()))
                        .build()).build()).execute()) {
            return JsonParser.parseString(answer.body().string()).getAsJsonObject().get("obj").getAsLong();
        }
    }

    /** Makes this picture the house's cover, as the modify form asks the server to. */
    private static void setCover(StandInUser landlord, long houseId, long picId) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(SERVER.baseUrl() + "frontend/api/house/house_pic_setlogo")
                .post(new FormBody.Builder().add("sessionId", landlord.sessionId).add("houseid", String.valueOf(houseId))
                        .add("picid", String.valueOf(picId)).build()).build()).execute().close();
    }

    /** The house as the stand-in keeps it (the "house" of its house_info_master answer). */
    private static JsonObject storedHouse(StandInUser landlord, long houseId) throws Exception {
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(SERVER.baseUrl()
                + "frontend/api/house/house_info_master?sessionId=" + landlord.sessionId + "&houseid=" + houseId).build()).execute()) {
            return JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonObject("obj").getAsJsonObject("house");
        }
    }

    /** A house let by the day, saved from its modify form without touching the unit, is still let by the day. */
    @Test
    public void aHouseSavedFromTheModifyFormKeepsItsRentUnit() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 3 " + landlord.phone.substring(5));
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = modifyForm(houseId);
        String day = form.getResources().getStringArray(R.array.rental_valuation_unit_item)[0];
        TextView unit = form.findViewById(R.id.tv_spinner_rental_valuation_unit);
        assertEquals(day, unit.getText().toString());
        save(form);

        TextView again = modifyForm(houseId).findViewById(R.id.tv_spinner_rental_valuation_unit);
        assertEquals(day, again.getText().toString());
    }

    /** A house opened by fingerprint, IC card and password shows all three ticked on its modify form. */
    @Test
    public void theModifyFormTicksAllThreeOpenModesOfAHouse() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 5 " + landlord.phone.substring(5), "open_mode", "0,1,2");
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = modifyForm(houseId);
        for (int box : new int[]{R.id.cb_fingerprint, R.id.cb_ic, R.id.cb_password}) {
            assertTrue(form.getResources().getResourceEntryName(box), ((CheckBox) form.findViewById(box)).isChecked());
        }
    }

    /** On the modify form of a house with three pictures, the second its cover: the first deleted, the third tapped is the cover once saved. */
    @Test
    public void aPictureTappedAsTheCoverAfterADeletionOnTheModifyFormBecomesTheCover() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 11 " + landlord.phone.substring(5));
        uploadPhoto(landlord, houseId);
        long second = uploadPhoto(landlord, houseId);
        long third = uploadPhoto(landlord, houseId);
        setCover(landlord, houseId, second);
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = modifyForm(houseId);
        RecyclerView photos = form.findViewById(R.id.recycle_view_apartment_photos);
        layOut(photos);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove).performClick();
        layOut(photos);
        assertEquals("the cover mark on the second picture", View.VISIBLE,
                photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_first).getVisibility());
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        save(form);
        assertEquals(third, storedHouse(landlord, houseId).get("logoid").getAsLong());
    }

    /** A house whose lock is in one of the landlord's homes, saved from its modify form without picking the lock again, keeps that home. */
    @Test
    public void aHouseSavedFromTheModifyFormKeepsItsLocksHome() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long homeId = landlord.addHome("Pine Walk", "Pine Walk 13, Nanshan");
        landlord.addLock(homeId, "SN" + landlord.phone, "Front door");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 13 " + landlord.phone.substring(5),
                "lock_homeid", String.valueOf(homeId));
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = modifyForm(houseId);
        await("the homes loaded", () -> !SharedPreferencesUtils.getInstance().getString("homeList").isEmpty());
        save(form);
        assertEquals(homeId, storedHouse(landlord, houseId).get("lock_homeid").getAsLong());
    }

    /** A house whose other items came back in float text, saved from its modify form with one item unticked, no longer has it. */
    @Test
    public void anItemUntickedOnTheModifyFormIsGoneOnceSaved() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 15 " + landlord.phone.substring(5), "others", "1.0,2.0");
        assertEquals("1", othersSavedWithItemUnticked(landlord, houseId, 1));
    }

    /** A house saved from its modify form with its only other item unticked is saved without other items. */
    @Test
    public void aHouseSavedWithNoOtherItemTickedHasNone() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 17 " + landlord.phone.substring(5));
        assertEquals("", othersSavedWithItemUnticked(landlord, houseId, 0));
    }

    /** The house's other items once saved from its modify form with the ticked item at this place unticked. */
    private static String othersSavedWithItemUnticked(StandInUser landlord, long houseId, int position) throws Exception {
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = modifyForm(houseId);
        RecyclerView others = form.findViewById(R.id.rv_others);
        layOut(others);
        CheckBox item = others.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_item);
        assertTrue(item.isChecked());
        item.performClick();
        save(form);
        return storedHouse(landlord, houseId).get("others").getAsString();
    }

    /** On the modify form of a house with two pictures, with a photo added, the picture or photo tapped as the cover is the cover once saved. */
    @Test
    public void theCoverTappedBesideAnAddedPhotoOnTheModifyFormIsTheCoverOnceSaved() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 9 " + landlord.phone.substring(5));
        uploadPhoto(landlord, houseId);
        long second = uploadPhoto(landlord, houseId);
        login(landlord.phone, "secret12");
        for (int cover : new int[]{1, 3}) { // the second picture, then the photo added on the second save
            long before = storedHouse(landlord, houseId).get("logoid").getAsLong();
            ModifySourceReleaseActivity form = modifyForm(houseId);
            File added = File.createTempFile("room", ".png");
            Files.write(added.toPath(), png());
            TImage photo = new TImage(added.getPath());
            photo.setCompressPath(added.getPath());
            form.takeSuccess(TResult.of(photo));
            RecyclerView photos = form.findViewById(R.id.recycle_view_apartment_photos);
            layOut(photos);
            photos.findViewHolderForAdapterPosition(cover).itemView.performClick();
            save(form);
            long logo = await("the cover set", () -> {
                long id = storedHouse(landlord, houseId).get("logoid").getAsLong();
                return id != before ? id : null;
            });
            if (cover == 1) {
                assertEquals(second, logo);
            } else {
                assertTrue("the added photo is the cover", logo > second + 1);
            }
        }
    }

    /** On the modify form of a house with three pictures, the first two deleted one right after the other are both gone from the house. */
    @Test
    public void twoPicturesDeletedInARowOnTheModifyFormAreBothGone() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 23 " + landlord.phone.substring(5));
        uploadPhoto(landlord, houseId);
        uploadPhoto(landlord, houseId);
        long third = uploadPhoto(landlord, houseId);
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = modifyForm(houseId);
        RecyclerView photos = form.findViewById(R.id.recycle_view_apartment_photos);
        for (int i = 0; i < 2; i++) {
            layOut(photos);
            photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove).performClick();
        }
        await("the two pictures deleted", () -> {
            try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(SERVER.baseUrl()
                    + "frontend/api/house/house_info_master?sessionId=" + landlord.sessionId + "&houseid=" + houseId).build()).execute()) {
                List<HouseInfoMasterBean.ObjBean.PiclistBean> left = new Gson().fromJson(answer.body().string(),
                        HouseInfoMasterBean.class).getObj().getPiclist();
                return left.size() == 1 && left.get(0).getId() == third;
            }
        });
    }

    /** On the modify form of a house with three pictures, the second its cover: once the cover is deleted, the form saves with the first as cover. */
    @Test
    public void aHouseWhoseCoverIsDeletedOnTheModifyFormSavesWithTheFirstPictureAsCover() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = releaseWholeHouse(landlord, "Pine Walk 25 " + landlord.phone.substring(5));
        long first = uploadPhoto(landlord, houseId);
        long second = uploadPhoto(landlord, houseId);
        uploadPhoto(landlord, houseId);
        setCover(landlord, houseId, second);
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = modifyForm(houseId);
        RecyclerView photos = form.findViewById(R.id.recycle_view_apartment_photos);
        layOut(photos);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove).performClick();
        save(form);
        assertEquals(first, storedHouse(landlord, houseId).get("logoid").getAsLong());
    }

    /** On the modify form of a house whose answer holds no picture list, a photo just added can be deleted again. */
    @Test
    public void aPhotoAddedToAHouseWithoutPicturesCanBeDeletedAgain() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        ModifySourceReleaseActivity form = Robolectric.buildActivity(ModifySourceReleaseActivity.class).setup().get();
        form.onResponseHouseInfo(new Gson().fromJson("{\"ret\":0,\"obj\":{\"house\":{\"name\":\"Elm Gate 1\"}}}",
                HouseInfoMasterBean.class));
        TImage photo = new TImage("/sdcard/DCIM/elm-gate.jpg");
        photo.setCompressPath("/sdcard/DCIM/elm-gate-small.jpg");
        form.takeSuccess(TResult.of(photo));
        RecyclerView photos = form.findViewById(R.id.recycle_view_apartment_photos);
        layOut(photos);
        assertEquals("the photo and the add tile", 2, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove).performClick();
        assertEquals("the add tile", 1, photos.getAdapter().getItemCount());
    }

    /** A house opened by fingerprint, IC card and password shows fingerprint and IC ticked on the screens that show it. */
    @Test
    public void aHouseWithAllThreeOpenModesShowsFingerprintAndIcTicked() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        String name = "Pine Walk 7 " + landlord.phone.substring(5);
        long houseId = releaseWholeHouse(landlord, name, "open_mode", "0,1,2");
        login(landlord.phone, "secret12");
        Bundle bundle = new Bundle();
        bundle.putInt("houseId", (int) houseId);
        for (Class<? extends Activity> screen : Arrays.asList(ShowHouseDataActivity.class, ApartmentDataPreviewActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen, new Intent().putExtra("bundle", bundle)).setup().get();
            TextView title = shown.findViewById(R.id.tv_apartment_title);
            await("the house's name shown", () -> name.equals(title.getText().toString()));
            for (int box : new int[]{R.id.cb_fingerprint, R.id.cb_ic}) {
                assertTrue(screen.getSimpleName() + " " + shown.getResources().getResourceEntryName(box),
                        ((CheckBox) shown.findViewById(box)).isChecked());
            }
        }
        // The house's details screen, as a listing row opens it, names all three.
        SERVER.auditHouse(houseId, 1, "ok");
        HouseSourceDetailsActivity listing = Robolectric.buildActivity(HouseSourceDetailsActivity.class,
                new Intent().putExtra("houseId", String.valueOf(houseId))).setup().get();
        TextView ways = listing.findViewById(R.id.tv_open_the_door_way);
        await("the open modes shown", () -> ways.getText().length() > 0);
        assertEquals(listing.getString(R.string.fingerprint) + "/" + listing.getString(R.string.personCardIDNoTitle)
                + "/" + listing.getString(R.string.password), ways.getText().toString());
        // The release details screen, given the same house as its answer.
        ReleaseDetailsActivity details = releaseDetailsAnswering("{\"house\":{\"name\":\"Elm Gate 4\","
                + "\"start_time\":\"1767225600000\",\"open_mode\":\"0,1,2\"}}");
        for (int box : new int[]{R.id.cb_fingerprint, R.id.cb_ic}) {
            assertTrue("ReleaseDetailsActivity " + details.getResources().getResourceEntryName(box),
                    ((CheckBox) details.findViewById(box)).isChecked());
        }
    }

    /** The release details of a house with two photos: once the first photo arrives, the second is asked for. */
    @Test
    public void theReleaseDetailsGoOnToTheNextPhotoOnceTheFirstArrives() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        ReleaseDetailsActivity details = releaseDetailsAnswering("{\"house\":{\"name\":\"Elm Gate 2\","
                + "\"start_time\":\"1767225600000\"},\"piclist\":[{\"id\":1,\"location\":\"/houseRoot/image/housepic/1.jpg\"},"
                + "{\"id\":2,\"location\":\"/houseRoot/image/housepic/2.jpg\"}]}");
        details.responseLoadImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/houseRoot/image/housepic/2.jpg", details.getUrl());
    }

    /** The release details of a finely furnished house with an elevator say so. */
    @Test
    public void theReleaseDetailsShowTheRenovationAndTheElevator() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        ReleaseDetailsActivity details = releaseDetailsAnswering("{\"house\":{\"name\":\"Elm Gate 3\","
                + "\"start_time\":\"1767225600000\",\"renovation\":2,\"elevator\":1}}");
        assertEquals(details.getResources().getStringArray(R.array.decorate_situation_item)[2],
                ((TextView) details.findViewById(R.id.tv_decorate_situation)).getText().toString());
        assertEquals(details.getResources().getStringArray(R.array.elevator_status_item)[1],
                ((TextView) details.findViewById(R.id.tv_elevator_status)).getText().toString());
    }

    /** The release details of a house saved with no start time and no ticked options still show the rest of it. */
    @Test
    public void theReleaseDetailsOfAHouseWithoutAStartTimeShowItsName() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        ReleaseDetailsActivity details = releaseDetailsAnswering("{\"house\":{\"name\":\"Elm Gate 5\"}}");
        assertEquals("Elm Gate 5", ((TextView) details.findViewById(R.id.tv_apartment_title)).getText().toString());
    }

    /** The release details screen, given this house answer's obj as its reply. */
    private static ReleaseDetailsActivity releaseDetailsAnswering(String obj) {
        ReleaseDetailsActivity details = Robolectric.buildActivity(ReleaseDetailsActivity.class).setup().get();
        details.onResponseHouseInfo(new Gson().fromJson("{\"ret\":0,\"obj\":" + obj + "}", HouseInfoMasterBean.class));
        return details;
    }

    /** A photo of the house, downloaded for the house screens, reaches them on the main thread. */
    @Test
    public void aHousePhotoDownloadAnswersTheScreenOnTheMainThread() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        long houseId = landlord.releaseHouse("Elm Yard 2 " + landlord.phone.substring(5), "Elm Yard 2, Nanshan");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        OkHttpClient http = new OkHttpClient();
        // the photo as the leasing form uploads it, and its location as the house's answer lists it
        http.newCall(new Request.Builder().url(SERVER.baseUrl() + "house/api/public/house_pic_upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("sessionId", landlord.sessionId)
                        .addFormDataPart("houseid", String.valueOf(houseId))
                        .addFormDataPart("file", "room.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))
                        .build()).build()).execute().close();
        String location = new Gson().fromJson(http.newCall(new Request.Builder().url(SERVER.baseUrl()
                        + "frontend/api/house/house_info_master?sessionId=" + landlord.sessionId + "&houseid=" + houseId).build())
                .execute().body().string(), HouseInfoMasterBean.class).getObj().getPiclist().get(0).getLocation();
        login(landlord.phone, "secret12");

        List<String> calls = new CopyOnWriteArrayList<>();
        GetPicPresenter presenter = new GetPicPresenter();
        presenter.bindView(new GetPicContract.View() {
            @Override public String getUrl() { return location; }
            @Override public void responseLoadImage(Bitmap bitmap) { calls.add("photo " + bitmap.getWidth() + " on " + Thread.currentThread().getName()); }
            @Override public void closeLoading() { calls.add("loaded on " + Thread.currentThread().getName()); }
            @Override public void showToastMsg(int msg) { throw new AssertionError("toast " + msg); }
            @Override public void showErrorMsg(int msg) { throw new AssertionError("error " + msg); }
            @Override public String getDeviceID() { return "device-1"; }
        });
        presenter.onRequestData();
        await("the photo", () -> calls.size() == 2);
        String main = Looper.getMainLooper().getThread().getName();
        assertEquals(List.of("loaded on " + main, "photo 4 on " + main), calls);
    }

    /** A new house released with no rent-includes item ticked reaches the stand-in, which keeps none. */
    @Test
    public void aNewHouseReleasedWithNoRentIncludesTickedIsTaken() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        // the bean as the leasing form fills it on submit; with nothing ticked it leaves rent includes unset
        HouseUploadParamBean house = new HouseUploadParamBean();
        house.setUserId((int) BaseApplication.getInstance().getCurrentUser().getUserId());
        house.setMode(0);
        house.setRentPosition(-1);
        house.setCityId(440300);
        house.setCountyId(440305);
        house.setTradingAreaId(1);
        house.setAddress("Pine Walk 3, Nanshan");
        house.setRoomNum(2);
        house.setHall(1);
        house.setKitchen(1);
        house.setBathroom(1);
        house.setArea(60);
        house.setOrientation(1);
        house.setRenovation(1);
        house.setFloor(3);
        house.setFloorSum(10);
        house.setElevator(1);
        house.setPrice(1500);
        house.setPayUnit(2);
        house.setPayDeposit(1);
        house.setPayDisposable(1);
        house.setPrivateLockId(5);
        house.setPrivateLockName("Front door");
        house.setPrivateLockSerial("SN" + landlord.phone);
        house.setStartTime("1767225600000");
        house.setConfigure("1");
        house.setTag("1");
        house.setOthers("1");
        house.setRenew(0);
        house.setName("Pine Walk 27 " + landlord.phone.substring(5));
        house.setApartmentDetailed("Quiet, near the metro");
        house.setDetailed("");
        house.setPublicLockName("");
        house.setPublicLockSerial("");
        house.setContacts("Li");
        house.setMasterTel(landlord.phone);
        house.setCallTimeStart("09:00");
        house.setCallTimeEnd("18:00");

        List<CommonObjIsIntBean> answers = new CopyOnWriteArrayList<>();
        List<String> toasts = new CopyOnWriteArrayList<>();
        HouseUploadPresenter presenter = new HouseUploadPresenter();
        presenter.bindView(new HouseUploadContract.View() {
            @Override public HouseUploadParamBean getHouseUploadParam() { return house; }
            @Override public void closeLoading() { }
            @Override public void onResponse(CommonObjIsIntBean answer) { answers.add(answer); }
            @Override public void showToastMsg(int msg) { toasts.add(RuntimeEnvironment.getApplication().getString(msg)); }
            @Override public void showErrorMsg(int msg) { toasts.add(RuntimeEnvironment.getApplication().getString(msg)); }
            @Override public String getDeviceID() { return "device-1"; }
        });
        presenter.onRequestData();
        await("an answer", () -> !answers.isEmpty() || !toasts.isEmpty());
        assertEquals(List.of(), toasts);
        CommonObjIsIntBean answer = answers.get(0);
        assertEquals(0, answer.getRet());
        assertEquals("", storedHouse(landlord, answer.getObj()).get("rent_includes").getAsString());
    }
}
