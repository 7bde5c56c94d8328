package com.dallevex.nimo.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.personal.PersonalPostTest;
import com.dallevex.nimo.mine.ui.widget.AnchorItemCellView;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's personal info page (users.json 30002 logged in): the nickname page saves a new name
 * through the stand-in, and the sex sheet and the birthday picker save theirs; each row shows the
 * saved value on return; a gallery picture, cropped, becomes the avatar. A streamer (users.json 20001) edits its
 * description on its own page. A streamer without a connected account (20004) connects its Twitter account through
 * the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileTest {

    /**
     * Restarted before each test, so one test's saved changes do not reach another.
     */
    private StandInServer server;

    /**
     * The server points the app at itself before logIn, whose requests go to it.
     */
    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    /**
     * Only controllers added here are torn down; pages built without being added stay as they are.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Pages are destroyed before the server stops.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The shown row of the page's list whose item has that content key. */
    static ItemCellView row(PersonalInfoActivity page, String content) throws InterruptedException {
        // The page's list of rows; each bound row's view carries its ItemDataBean as its tag.
        RecyclerView list = page.findViewById(R.id.rcv_personal);
        // Waits until the list has an adapter with rows, so the loop below does not end at once.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds holders only near the visible part, so each position is
            // scrolled to before its holder is looked up.
            list.scrollToPosition(i);
            // Idling runs the layout that binds the holder for that position.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows whose tag is no ItemDataBean, or whose holder is not bound, are skipped.
            if (holder != null && holder.itemView.getTag() instanceof ItemDataBean
                    && content.equals(((ItemDataBean) holder.itemView.getTag()).getContent())) {
                return (ItemCellView) holder.itemView;
            }
        }
        // No row with that key fails the test.
        throw new AssertionError("no row " + content);
    }

    @Test
    public void nicknameSexAndBirthdayAreSavedAndShown() throws Exception {
        // Built without a controller in opened, so tearDown leaves it as it is.
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The nickname that users.json holds for 30002.
        assertEquals("Viewer Two", row(page, "nickname").rightText.getText().toString());

        // The nickname row opens the nickname page with the current name; the trimmed name is saved.
        row(page, "nickname").performClick();
        // The nickname row starts the edit page for a result, passing the current name as "name".
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals("Viewer Two", edit.getStringExtra("name"));
        NickNameEditActivity nickPage = Robolectric.buildActivity(NickNameEditActivity.class, edit).setup().get();
        ((EditText) nickPage.findViewById(R.id.et_nickname)).setText("Night Rider ");
        // Finishing saves the name through the server and closes the page.
        nickPage.findViewById(R.id.btn_finish).performClick();
        // The page finishes only after the save's answer.
        idleUntil(nickPage::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(nickPage).getResultCode());
        // "Night Rider " with its trailing space is saved as "Night Rider".
        assertEquals("Night Rider", server.data().user(30002).nick);
        // The result is handed back by hand, as Robolectric does not deliver it; the page then
        // shows the saved name.
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night Rider", row(page, "nickname").rightText.getText().toString());

        // The sex sheet's second item is female (value 2).
        row(page, "sex").performClick();
        // The sex row opens a bottom sheet, the newest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = sheet.findViewById(R.id.list_bottom_dialog);
        // Position 1 is the sheet's second item.
        items.performItemClick(null, 1, 1);
        // The user's info changes only once the server has answered the save.
        idleUntil(() -> UserMgr.getInstance().getUserInfo().sex == 2);
        assertEquals(2, UserMgr.getInstance().getUserInfo().sex);
        // The row must show the text of that string resource.
        assertEquals(page.getString(2131756060), row(page, "sex").rightText.getText().toString());

        // The birthday picker's date is saved as day-month-year.
        row(page, "birthday").performClick();
        // Idling runs the fragment transaction that shows the date picker.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker fragment is added under its class name as tag.
        DatePickerDialogFragment picker = (DatePickerDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.class.getName());
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // DatePicker months start at 0, so month 7 is August and the date is 15 August 1995.
        dialog.updateDate(1995, 7, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same date as the app's day-month-year text, to compare with what the user's info
        // keeps.
        long birthday = TimeUtils.parseDayMonthYear("15-8-1995");
        idleUntil(() -> UserMgr.getInstance().getUserInfo().birthday == birthday);
        assertEquals(birthday, UserMgr.getInstance().getUserInfo().birthday);
        // The row shows the day and month with two digits each: "15-08-1995".
        assertEquals("15-08-1995", row(page, "birthday").rightText.getText().toString());
    }

    @Test
    public void aGalleryPictureCroppedAndUploadedBecomesTheAvatar() throws Exception {
        // The phone's picture store holds one picture; its gallery picks and crops pictures.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/beach.jpg");
        // The picture's folder must exist before the file is written.
        photo.getParentFile().mkdirs();
        // Four bytes that start with the JPEG start marker FF D8.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        // One row for the picture store, with the picture's path, name, size and type.
        PersonalPostTest.Album.rows = new Object[][] {{photo.getPath(), "beach.jpg", photo.length(), "image/jpeg", 1L, 100L}};
        // Queries under the MediaStore authority are answered by Album with those rows.
        Robolectric.setupContentProvider(PersonalPostTest.Album.class, MediaStore.AUTHORITY);
        // Item 0 of the avatar sheet is the gallery, answered by a pick intent.
        PersonalInfoActivity page = pickAvatarFrom(0, Intent.ACTION_GET_CONTENT);
        // The page starts the pick for a result, read from its shadow.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The gallery's answer is the picture store's entry with id 1.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        cropAndUpload(page);
    }

    @Test
    public void aCameraShotCroppedAndUploadedBecomesTheAvatar() throws Exception {
        // The picture store starts empty; the crop's new entry is its only one.
        PersonalPostTest.Album.rows = new Object[0][];
        Robolectric.setupContentProvider(PersonalPostTest.Album.class, MediaStore.AUTHORITY);
        // Item 1 of the avatar sheet is the camera.
        PersonalInfoActivity page = pickAvatarFrom(1, MediaStore.ACTION_IMAGE_CAPTURE);
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera writes its picture where the page's file points.
        Uri file = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the content resolver stands in for the camera filling that file.
        try (java.io.OutputStream out = page.getContentResolver().openOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 3, 4});
        }
        // The camera's answer carries no data; the picture is in the file.
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);
        cropAndUpload(page);
    }

    /** Logged in as 30002, a phone app that answers `action` and crops; the avatar sheet's item picked. */
    private PersonalInfoActivity pickAvatarFrom(int item, String action) throws Exception {
        // Robolectric's package manager resolves no intent unless an app is registered for it.
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A gallery activity, registered once; addActivityIfNotPresent keeps a second call from
        // adding it again.
        ComponentName gallery = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Gallery");
        apps.addActivityIfNotPresent(gallery);
        // One filter answers the given action and the crop action for image data, so both the pick
        // and the crop resolve.
        IntentFilter pickAndCrop = new IntentFilter(action);
        pickAndCrop.addAction("com.android.camera.action.CROP");
        pickAndCrop.addCategory(Intent.CATEGORY_DEFAULT);
        pickAndCrop.addDataType("image/*");
        apps.addIntentFilterForActivity(gallery, pickAndCrop);
        // A capture intent carries no data type and so does not match a filter that names one; a
        // second filter without a type lets it resolve.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            IntentFilter capture = new IntentFilter(action);
            capture.addCategory(Intent.CATEGORY_DEFAULT);
            apps.addIntentFilterForActivity(gallery, capture);
        }

        // Added to opened so tearDown destroys it.
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        opened.add(info);
        PersonalInfoActivity page = info.get();
        RecyclerView list = page.findViewById(R.id.rcv_personal);
        // Waits until the first row is bound.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View avatarRow = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row is the avatar row, checked by its content key.
        assertEquals("avatar", ((ItemDataBean) avatarRow.getTag()).getContent());
        avatarRow.performClick();
        // The sheet's first item is the gallery, the second the camera; the page asks for the camera and storage.
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bottom_dialog)).performItemClick(null, item, item);
        // Both sheet items ask for the camera and storage permissions, in this order.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        // The grant makes later permission checks pass; the page's callback is then called by
        // hand, as Robolectric does not call it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return page;
    }

    private void cropAndUpload(PersonalInfoActivity page) throws Exception {
        // The crop writes its square where the page's new entry of the picture store points.
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop is asked for a 300-pixel-wide output.
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File cropped;
        // The crop's output is a picture store entry; its DATA column gives the file path to write
        // to.
        try (Cursor entry = page.getContentResolver().query(output, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            // An entry with no row would fail here rather than give a path.
            entry.moveToFirst();
            cropped = new File(entry.getString(0));
        }
        // The output's folder may not exist yet.
        cropped.getParentFile().mkdirs();
        // A JPEG start marker and APP0 marker followed by the word avatar, so the upload can be
        // compared as text below.
        byte[] square = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 'a', 'v', 'a', 't', 'a', 'r'};
        Files.write(cropped.toPath(), square);
        // The crop's answer carries no data; the page reads the file it named.
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // Uploaded to the presigned address, then saved as the profile's avatar (users.json 30002).
        String before = "https://img.live.example/avatar/30002.png";
        // The user's avatar changes only after the upload and the profile save.
        idleUntil(() -> !before.equals(UserMgr.getInstance().getUserInfo().avatarUrl));
        // The server's saved avatar must be the one the app shows, and the upload stored there
        // must hold the cropped bytes.
        String avatar = server.data().user(30002).avatar;
        assertEquals(avatar, UserMgr.getInstance().getUserInfo().avatarUrl);
        assertEquals(new String(square, StandardCharsets.UTF_8), server.data().upload(avatar));
    }

    @Test
    public void aStreamerEditsItsDescription() throws Exception {
        // The streamer's login replaces the one from setUp.
        StartSteps.logIn("1", "US", "5550177", "secret3");
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        opened.add(info);
        // The streamer's row for its description starts the edit page.
        row(info.get(), "streamer_desc").performClick();
        Intent next = shadowOf(info.get()).getNextStartedActivity();
        assertEquals(AnchorStreamerDescEditActivity.class.getName(), next.getComponent().getClassName());

        // The page loads the streamer's announcement (streamers.json) and counts its characters.
        ActivityController<AnchorStreamerDescEditActivity> edit =
                Robolectric.buildActivity(AnchorStreamerDescEditActivity.class, next).setup();
        opened.add(edit);
        AnchorStreamerDescEditActivity page = edit.get();
        EditText desc = page.findViewById(R.id.et_desc);
        // The page loads the announcement from the server after it starts, so the text appears
        // only after idling.
        idleUntil(() -> "Ranked every night, come say hi!".contentEquals(desc.getText()));
        assertEquals("Ranked every night, come say hi!", desc.getText().toString());
        // "Ranked every night, come say hi!" has 32 characters, out of a limit of 1000.
        assertEquals("32/1000", ((TextView) page.findViewById(R.id.tv_text_length)).getText().toString());

        desc.setText("Ranked games at nine.");
        // Typing updates the count at once: "Ranked games at nine." has 21 characters.
        assertEquals("21/1000", ((TextView) page.findViewById(R.id.tv_text_length)).getText().toString());
        // The right icon saves the text to the server.
        page.findViewById(R.id.right_iv).performClick();
        // The wait ends when the server holds the new announcement.
        idleUntil(() -> "Ranked games at nine.".equals(server.data().streamer(20001).announcement));
        assertEquals("Ranked games at nine.", server.data().streamer(20001).announcement);
    }

    @Test
    public void aStreamersConnectedTwitterIsHiddenFromTheProfileAndDisconnected() throws Exception {
        // The same streamer, whose connected Twitter account is in the data.
        StartSteps.logIn("1", "US", "5550177", "secret3");
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        opened.add(info);
        // The connected account row starts the accounts list page.
        row(info.get(), "connected_account").performClick();
        Intent next = shadowOf(info.get()).getNextStartedActivity();
        assertEquals(AnchorThirdAccountListActivity.class.getName(), next.getComponent().getClassName());

        // connected_accounts.json: the streamer's Twitter account, shown on the profile card.
        ActivityController<AnchorThirdAccountListActivity> accounts =
                Robolectric.buildActivity(AnchorThirdAccountListActivity.class, next).setup();
        opened.add(accounts);
        AnchorItemCellView twitter = accounts.get().findViewById(R.id.item_twitter);
        // The list loads the account from the server after it starts.
        idleUntil(() -> "@maplerush".equals(twitter.getRightText()));
        assertEquals("@maplerush", twitter.getRightText());
        // Tapping a filled row starts the account's detail page.
        twitter.performClick();
        Intent detailIntent = shadowOf(accounts.get()).getNextStartedActivity();
        assertEquals(AnchorThirdAccountDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        ActivityController<AnchorThirdAccountDetailActivity> detail =
                Robolectric.buildActivity(AnchorThirdAccountDetailActivity.class, detailIntent).setup();
        opened.add(detail);
        ItemCellView display = detail.get().findViewById(R.id.item_display_switch);
        ItemCellView disconnect = detail.get().findViewById(R.id.item_disconnect_switch);
        // The display switch starts on, as the account is shown on the profile.
        assertEquals(true, display.getRightSwitchState());
        // The app shows a toast at most every 3 s (the login showed one): this one is let through.
        StartSteps.freeLock();
        // Reset so the toast read below is this action's toast.
        ShadowToast.reset();
        display.rightSwitch.performClick();
        // The wait ends when the switch is enabled again, taken as the request having been
        // answered.
        idleUntil(() -> display.rightSwitch.isEnabled());
        assertEquals(detail.get().getString(R.string.anchor_accounts_clear_success), ShadowToast.getTextOfLatestToast());
        assertEquals(false, display.getRightSwitchState());

        // The app shows a toast at most every 3 s: this one is let through.
        StartSteps.freeLock();
        // Disconnecting works the same way and shows its own success toast.
        disconnect.rightSwitch.performClick();
        idleUntil(() -> disconnect.rightSwitch.isEnabled());
        assertEquals(detail.get().getString(R.string.anchor_accounts_unbind_success), ShadowToast.getTextOfLatestToast());
        // Back on the list, the Twitter row is empty.
        detail.get().onBackPressed();
        // The detail's result is handed back by hand; the list then clears the Twitter row.
        shadowOf(accounts.get()).receiveResult(detailIntent, shadowOf(detail.get()).getResultCode(),
                shadowOf(detail.get()).getResultIntent());
        assertEquals("", twitter.getRightText());
    }

    @Test
    public void aStreamerConnectsItsTwitterAccountThroughTheSignIn() throws Exception {
        // A streamer with no connected account in the data.
        StartSteps.logIn("1", "US", "5550188", "secret4");
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        opened.add(info);
        row(info.get(), "connected_account").performClick();
        ActivityController<AnchorThirdAccountListActivity> accounts = Robolectric.buildActivity(
                AnchorThirdAccountListActivity.class, shadowOf(info.get()).getNextStartedActivity()).setup();
        opened.add(accounts);
        AnchorThirdAccountListActivity list = accounts.get();
        // The list's private dataLoaded field, read by reflection, tells when the server's answer
        // is in.
        idleUntil(() -> ReflectionHelpers.<Boolean>getField(list, "dataLoaded"));
        AnchorItemCellView twitter = list.findViewById(R.id.item_twitter);
        // An empty Twitter row means no account is connected.
        assertEquals("", twitter.getRightText());

        // An empty row starts the sign-in: Twitter's authorize page, which hands the account back.
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
            // the pages started before (the login's, this list)
        }
        // Tapping the empty row starts the sign-in.
        twitter.performClick();
        // peek leaves the intent in place for the read that follows.
        idleUntil(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult authorize = shadowOf(list).getNextStartedActivityForResult();
        // The sign-in is started for a result with request code 140.
        assertEquals(140, authorize.requestCode);
        // The sign-in's answer carries the token, the token secret, the screen name and the user
        // id.
        shadowOf(list).receiveResult(authorize.intent, Activity.RESULT_OK, new Intent().putExtra("tk", "token")
                .putExtra("ts", "secret").putExtra("screen_name", "orbitfox").putExtra("user_id", 7001L));
        // The row shows the screen name only after the server accepts the account.
        idleUntil(() -> "orbitfox".equals(twitter.getRightText()));
        // The list then starts the detail page with the account's address built from the screen
        // name.
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AnchorThirdAccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.twitter.com/orbitfox", detail.getStringExtra("account_url"));

        // The server keeps it: the list opened again shows it.
        ActivityController<AnchorThirdAccountListActivity> again = Robolectric.buildActivity(
                AnchorThirdAccountListActivity.class).setup();
        // A new list page, built after the connection, to show what the server now holds.
        opened.add(again);
        AnchorItemCellView kept = again.get().findViewById(R.id.item_twitter);
        // It loads from the server, so the row fills only after idling.
        idleUntil(() -> "orbitfox".equals(kept.getRightText()));
        assertEquals("orbitfox", kept.getRightText());
    }
}
