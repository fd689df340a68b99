/*
 * Drives the Soundboard activity under Robolectric through its buttons and context menu and checks
 * what each action leaves behind: the button look, which raw sound a player gets and when it is
 * freed, the long-press menu, the copy to sdcard with its media-store delete and insert, the
 * default ringtone or notification, and the toasts. Each test gets a fresh activity from start(),
 * and choose and chooseWhenTheCopyFails check the shadow content resolver's recorded statements
 * through insert().
 */
package com.belvabex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SoundboardTest {
    /**
     * Built anew before each test, so dialogs, toasts and recorded statements come only from that
     * test's actions.
     */
    private Soundboard activity;

    @Before
    public void start() {
        // the device's sdcard is the machine's /sdcard
        new File("/sdcard").mkdirs();
        // setup() runs the activity through create, start and resume and makes it visible, which
        // the isShown checks need.
        activity = Robolectric.buildActivity(Soundboard.class).setup().get();
    }

    @Test
    public void startsWithTintedSoundButtonsAndHelp() {
        // Buttons sound1 to sound33 are looked up by name; a missing id makes the lookup fail the
        // instanceof check.
        for (int n = 1; n <= 33; n++) {
            View button = activity.findViewById(
                    activity.getResources().getIdentifier("sound" + n, "id", "com.belvabex"));
            assertTrue("sound" + n, button instanceof Button && button.isShown());
        }
        // the button's background is a ripple over the tinted button shape
        LayerDrawable background = (LayerDrawable) activity.findViewById(R.id.sound32).getBackground();
        // Layer 0 must carry a multiply filter of this opaque colour; PorterDuffColorFilter
        // compares equal by colour and mode.
        assertEquals(new PorterDuffColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY),
                background.getDrawable(0).getColorFilter());
        // Volume keys must adjust the media stream, the stream a MediaPlayer plays on by default.
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }

    @Test
    public void tapPlaysTheButtonsSoundOnceAndFreesThePlayer() {
        // Every source is reported as 400 ms long with no preparation delay, so the later 400 ms
        // idle reaches its completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each shadow is collected as its player is created, so the count shows how many players
        // one tap made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        activity.findViewById(R.id.sound7).performClick();

        assertEquals(1, players.size());
        ShadowMediaPlayer player = players.get(0);
        assertEquals(R.raw.sound7, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Advancing the paused main looper by the sound's 400 ms fires completion; END shows the
        // listener released the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void longPressOnASoundButtonOffersRingtoneAndNotification() {
        activity.findViewById(R.id.sound3).performLongClick();

        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Context Menu", shadowOf(menu).getTitle().toString());
        MenuItem ringtone = (MenuItem) menu.getListView().getAdapter().getItem(0);
        MenuItem notification = (MenuItem) menu.getListView().getAdapter().getItem(1);
        assertEquals("Set As Ringtone", ringtone.getTitle());
        assertEquals("Set As Notification", notification.getTitle());
        // Both items carry the pressed button's id as their item id, so the chosen item identifies
        // which sound to copy.
        assertEquals(R.id.sound3, ringtone.getItemId());
        assertEquals(R.id.sound3, notification.getItemId());

        // Clearing the recorded dialogs first lets the null check show that sound33, the help
        // button, opens no menu at all.
        ShadowDialog.reset();
        activity.findViewById(R.id.sound33).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void setAsRingtoneCopiesTheSoundAndMakesItTheDefault() throws Exception {
        // Index 0 is Set As Ringtone, and the copy of sound5 is expected at this fixed path.
        ContentValues values = choose(R.id.sound5, 0, "/sdcard/myCODringtone.mp3", R.raw.sound5);

        assertEquals("myringtone", values.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals("COD", values.getAsString(MediaStore.Audio.Media.ARTIST));
        assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertFalse(values.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
        // The default must point at the newly inserted row, not at the file path.
        assertEquals(ContentUris.withAppendedId(insert().getUri(), 1), // the resolver's first row
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("saved on sdcard", ShadowToast.getTextOfLatestToast());
        // Runs after the success checks because it reuses the same path and expects the single
        // insert recorded above.
        chooseWhenTheCopyFails(R.id.sound5, 0, "/sdcard/myCODringtone.mp3");
    }

    @Test
    public void setAsNotificationCopiesTheSoundAndMakesItTheDefault() throws Exception {
        ContentValues values = choose(R.id.sound12, 1, "/sdcard/myCODnotification.mp3", R.raw.sound12);

        // The notification row's title differs from the ringtone row's, so each is pinned on its
        // own.
        assertEquals("mycodringtone", values.getAsString(MediaStore.MediaColumns.TITLE));
        assertFalse(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
        assertEquals(ContentUris.withAppendedId(insert().getUri(), 1), // the resolver's first row
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals("notification saved on sdcard", ShadowToast.getTextOfLatestToast());
        chooseWhenTheCopyFails(R.id.sound12, 1, "/sdcard/myCODnotification.mp3");
    }

    @Test
    public void anyOtherMenuItemIsLeftToTheDefaultHandling() {
        // A bare menu item that carries a sound button's id but none of the menu's other details
        // must not be consumed; false hands it back to the default handling.
        assertFalse(activity.onContextItemSelected(new RoboMenuItem(R.id.sound1)));
    }

    @Test
    public void helpButtonExplainsTheButtons() {
        // sound33 is the help button, the one that opened no menu on a long press.
        activity.findViewById(R.id.sound33).performClick();

        assertEquals("Click to Play - LongClick to Set Ringtone (need sdcard)",
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Long-presses the button, chooses the menu's item at index, checks that path then holds
     * exactly the raw sound as an audio/mpeg row of its size that replaced any earlier row of that
     * path, and returns the inserted values.
     */
    private ContentValues choose(int button, int index, String path, int sound) throws Exception {
        File file = new File(path);
        // Deleting first makes sure the bytes read below come from this copy and not from an
        // earlier run on the same /sdcard.
        file.delete();
        activity.findViewById(button).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);

        // The expected bytes come from the same raw resource, so the copy must be byte-exact and
        // the size column must equal their count.
        byte[] expected = activity.getResources().openRawResource(sound).readAllBytes();
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        ContentValues values = insert().getContentValues();
        assertEquals(path, values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(expected.length, (long) values.getAsLong(MediaStore.MediaColumns.SIZE));
        assertEquals("audio/mpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertFalse(values.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        assertFalse(values.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));
        // The first recorded delete must target the table the insert used, with the path as its
        // only argument, so an older row for this file is removed before the new one is added.
        ShadowContentResolver.DeleteStatement delete =
                shadowOf(activity.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(insert().getUri(), delete.getUri());
        assertEquals(MediaStore.MediaColumns.DATA + "=?", delete.getWhere());
        assertArrayEquals(new String[] {path}, delete.getSelectionArgs());
        return values;
    }

    /**
     * Chooses the item again while path can't be written, as on a missing or full sdcard, and
     * checks that this is reported and that no row is added for it.
     */
    private void chooseWhenTheCopyFails(int button, int index, String path) {
        // The file is removed before the folder is made, since mkdir fails where a file already
        // stands.
        new File(path).delete();
        new File(path).mkdir(); // a folder in the file's place
        activity.findViewById(button).performLongClick();
        // Writing a file where a folder stands fails, which is the failure path under test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);

        assertEquals("could not save on sdcard", ShadowToast.getTextOfLatestToast());
        insert(); // still only the first copy's row
    }

    private ShadowContentResolver.InsertStatement insert() {
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        // Fails unless exactly one insert was recorded, which both the success checks and the
        // failure case rely on.
        assertEquals(1, inserts.size());
        return inserts.get(0);
    }
}
