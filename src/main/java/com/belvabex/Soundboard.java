/*
 * An activity that shows 33 buttons. Thirty-two are tinted sound buttons; a click on one hands a
 * raw resource id to a SoundManager, and the last button shows a help toast. A long press on a
 * sound button opens a two-item context menu in which every item carries that button's view id.
 * Choosing an item sends the id to setAsRingtone or setAsNotification. Each of those maps the id
 * to an android.resource URI, copies the resource's bytes into a fixed /sdcard file, replaces that
 * file's MediaStore row, and makes the new row's URI the default ringtone or notification sound.
 */
package com.belvabex;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.graphics.PorterDuff;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Layout ids sound1 to sound32 are tied to raw resources sound1 to sound32 in three places: the
 * click listeners in onCreate and the two if chains in setAsRingtone and setAsNotification. Adding
 * or renumbering a sound means changing all three, because nothing checks that they agree.
 */
public class Soundboard extends Activity {
	/**
	 * Created once in onCreate and shared by all 32 click listeners. The listeners read this field
	 * when a click happens, not when they are registered, and clicks can only arrive after
	 * onCreate returns, so the field is set by then.
	 */
	private SoundManager mSoundManager;	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, so the activity's window is ready before setContentView
        // fills it.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below; until then those
        // lookups have no view hierarchy to search and return null.
        setContentView(R.layout.main);
        
        // This one instance stays in use for the activity's whole life; each click reuses it
        // rather than building a new manager.
        mSoundManager = new SoundManager();
    	
        // let the volume buttons control the media stream
        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
        
    	//Sound1
        Button SoundButton1 = (Button) findViewById(R.id.sound1);
        // MULTIPLY blends the fixed color with the button's existing background pixels instead of
        // painting over them, so the background's shape and shading stay visible under the tint.
        SoundButton1.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        // A long press calls onCreateContextMenu with this button as the view, and that view's
        // id decides which sound is saved.
        registerForContextMenu(SoundButton1);
        // The anonymous listener holds a reference to the enclosing activity, and through it reads
        // mSoundManager and getBaseContext at click time.
        SoundButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Passes the base context and this button's raw id. For example, a tap on sound1
            	// sends R.raw.sound1, and the other blocks below follow the same pattern with
            	// their own numbers.
            	mSoundManager.playSound(getBaseContext(),R.raw.sound1);
            }
        });
        
    	//Sound2
        Button SoundButton2 = (Button) findViewById(R.id.sound2);
        SoundButton2.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        // As with sound1, registering makes a long press open the context menu, whose items then
        // carry R.id.sound2 as their item id.
        registerForContextMenu(SoundButton2);
        SoundButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The raw id here must match the button's number, as in every block below. A
            	// mismatch would play one sound but save another, because the save methods pick
            	// their resource from the view id, not from this call.
            	mSoundManager.playSound(getBaseContext(),R.raw.sound2);
            }
        });
        
    	//Sound3
        Button SoundButton3 = (Button) findViewById(R.id.sound3);
        SoundButton3.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton3);
        SoundButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound3);
            }
        });
        
    	//Sound4
        Button SoundButton4 = (Button) findViewById(R.id.sound4);
        SoundButton4.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton4);
        SoundButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound4);
            }
        });
        
    	//Sound5
        Button SoundButton5 = (Button) findViewById(R.id.sound5);
        SoundButton5.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton5);
        SoundButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound5);
            }
        });
        
    	//Sound6
        Button SoundButton6 = (Button) findViewById(R.id.sound6);
        SoundButton6.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton6);
        SoundButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound6);
            }
        });
        
    	//Sound7
        Button SoundButton7 = (Button) findViewById(R.id.sound7);
        SoundButton7.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton7);
        SoundButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound7);
            }
        });
        
    	//Sound8
        Button SoundButton8 = (Button) findViewById(R.id.sound8);
        SoundButton8.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton8);
        SoundButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound8);
            }
        });
        
    	//Sound9
        Button SoundButton9 = (Button) findViewById(R.id.sound9);
        SoundButton9.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton9);
        SoundButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound9);
            }
        });

    	//Sound10
        Button SoundButton10 = (Button) findViewById(R.id.sound10);
        SoundButton10.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton10);
        SoundButton10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound10);
            }
        });

    	//Sound11
        Button SoundButton11 = (Button) findViewById(R.id.sound11);
        SoundButton11.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton11);
        SoundButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound11);
            }
        });

    	//Sound12
        Button SoundButton12 = (Button) findViewById(R.id.sound12);
        SoundButton12.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton12);
        SoundButton12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound12);
            }
        });
        
    	//Sound13
        Button SoundButton13 = (Button) findViewById(R.id.sound13);
        SoundButton13.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton13);
        SoundButton13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound13);
            }
        });

    	//Sound14
        Button SoundButton14 = (Button) findViewById(R.id.sound14);
        SoundButton14.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton14);
        SoundButton14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound14);
            }
        });

    	//Sound15
        Button SoundButton15 = (Button) findViewById(R.id.sound15);
        SoundButton15.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton15);
        SoundButton15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound15);
            }
        });

        
    	//Sound16
        Button SoundButton16 = (Button) findViewById(R.id.sound16);
        // The order in which the blocks are written makes no difference; each pairs one view id
        // with one raw id on its own.
        SoundButton16.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton16);
        SoundButton16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound16);
            }
        });
        
    	//Sound17
        Button SoundButton17 = (Button) findViewById(R.id.sound17);
        SoundButton17.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton17);
        SoundButton17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound17);
            }
        });
        
    	//Sound18
        Button SoundButton18 = (Button) findViewById(R.id.sound18);
        SoundButton18.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton18);
        SoundButton18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound18);
            }
        });

    	//Sound19
        Button SoundButton19 = (Button) findViewById(R.id.sound19);
        SoundButton19.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton19);
        SoundButton19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound19);
            }
        });

    	//Sound20
        Button SoundButton20 = (Button) findViewById(R.id.sound20);
        SoundButton20.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton20);
        SoundButton20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound20);
            }
        });

    	//Sound21
        Button SoundButton21 = (Button) findViewById(R.id.sound21);
        SoundButton21.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton21);
        SoundButton21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound21);
            }
        });
        
    	//Sound22
        Button SoundButton22 = (Button) findViewById(R.id.sound22);
        SoundButton22.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton22);
        SoundButton22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound22);
            }
        });
        
    	//Sound23
        Button SoundButton23 = (Button) findViewById(R.id.sound23);
        SoundButton23.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton23);
        SoundButton23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound23);
            }
        });

    	//Sound24
        Button SoundButton24 = (Button) findViewById(R.id.sound24);
        SoundButton24.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton24);
        SoundButton24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound24);
            }
        });

    	//Sound25
        Button SoundButton25 = (Button) findViewById(R.id.sound25);
        SoundButton25.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton25);
        SoundButton25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound25);
            }
        });

        
    	//Sound26
        Button SoundButton26 = (Button) findViewById(R.id.sound26);
        SoundButton26.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        // Every button up to sound32 is registered the same way; the two if chains in the save
        // methods stop at sound32 as well.
        registerForContextMenu(SoundButton26);
        SoundButton26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound26);
            }
        });
        
    	//Sound27
        Button SoundButton27 = (Button) findViewById(R.id.sound27);
        SoundButton27.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton27);
        SoundButton27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound27);
            }
        });

    	//Sound28
        Button SoundButton28 = (Button) findViewById(R.id.sound28);
        SoundButton28.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton28);
        SoundButton28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound28);
            }
        });

    	//Sound29
        Button SoundButton29 = (Button) findViewById(R.id.sound29);
        SoundButton29.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton29);
        SoundButton29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound29);
            }
        });

    	//Sound30
        Button SoundButton30 = (Button) findViewById(R.id.sound30);
        SoundButton30.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton30);
        SoundButton30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound30);
            }
        });

	    //Sound31
        Button SoundButton31 = (Button) findViewById(R.id.sound31);
        SoundButton31.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton31);
        SoundButton31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	mSoundManager.playSound(getBaseContext(),R.raw.sound31);
            }
        });
        
	    //Sound32
        Button SoundButton32 = (Button) findViewById(R.id.sound32);
        SoundButton32.getBackground().setColorFilter(0xff9acd32, PorterDuff.Mode.MULTIPLY);
        registerForContextMenu(SoundButton32);
        SoundButton32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// sound32 is the last pair that the context menu and both save methods know about.
            	mSoundManager.playSound(getBaseContext(),R.raw.sound32);
            }
        });

        
	    //Sound33 (help button)
        Button HelpButton = (Button) findViewById(R.id.sound33);
        // This button is never passed to registerForContextMenu, so a long press does nothing
        // here. Only sound1 to sound32 can reach setAsRingtone and setAsNotification.
        HelpButton.setOnClickListener(new View.OnClickListener() {
            // Only this listener shows a toast on click; it never calls mSoundManager.
            public void onClick(View v) {
            	// The text refers to the /sdcard copy that both save methods perform.
            	Toast.makeText(getBaseContext(), "Click to Play - LongClick to Set Ringtone (need sdcard)", Toast.LENGTH_LONG).show();
            }
        });

    }
    
    /**
     * Called once for each long press on a registered button, with v set to that button. Both
     * items use group 0, order 0 and item id v.getId(), so they appear in the order they are
     * added. Their ids are identical, so onContextItemSelected must use the title to tell the two
     * actions apart.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      super.onCreateContextMenu(menu, v, menuInfo);
      // Header text shown above the two items.
      menu.setHeaderTitle("Context Menu");
      menu.add(0, v.getId(), 0, "Set As Ringtone");  
      menu.add(0, v.getId(), 0, "Set As Notification");
    }
    
    /**
     * The title chooses the action and the item id, which is the pressed button's view id, chooses
     * the sound. For example, a long press on sound7 followed by "Set As Notification" calls
     * setAsNotification(R.id.sound7).
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The literals here must match the titles added in onCreateContextMenu exactly; a title
        // that matches neither branch falls through to the false return.
        if (item.getTitle() == "Set As Ringtone"){
        	setAsRingtone(item.getItemId());
        }
        else if(item.getTitle() == "Set As Notification"){
        	setAsNotification(item.getItemId());
        }
        else{ 
        	// Returning false tells the framework that this item was not handled, so normal
        	// processing of the selection goes on.
        	return false;
        }
    	// Reached after either save method returns, whether its copy succeeded or it showed an
    	// error toast; true marks the selection as handled.
    	return true;
    }

	/**
	 * Turns a button's view id into a raw resource URI, copies that resource to
	 * /sdcard/myCODringtone.mp3, records the copy in the media database as a ringtone, and makes
	 * it the default ringtone. The steps run in order, and a failure while opening or copying
	 * returns before the database or the settings are touched. Everything runs on the calling
	 * thread, which here is the UI thread that delivers menu selections.
	 */
	public void setAsRingtone(int x){
    	//get filename and move it to the sdcard
		String mp3file = null;
        // The same path is used on every call, and FileOutputStream truncates an existing file, so
        // each new ringtone replaces the bytes of the previous one.
        File newSoundFile = new File("/sdcard", "myCODringtone.mp3");
        if(x == R.id.sound1){mp3file = "android.resource://com.belvabex/"+R.raw.sound1;}
 		if(x == R.id.sound2){mp3file = "android.resource://com.belvabex/"+R.raw.sound2;}
 		if(x == R.id.sound3){mp3file = "android.resource://com.belvabex/"+R.raw.sound3;}
 		if(x == R.id.sound4){mp3file = "android.resource://com.belvabex/"+R.raw.sound4;}
 		if(x == R.id.sound5){mp3file = "android.resource://com.belvabex/"+R.raw.sound5;}
 		if(x == R.id.sound6){mp3file = "android.resource://com.belvabex/"+R.raw.sound6;}
 		if(x == R.id.sound7){mp3file = "android.resource://com.belvabex/"+R.raw.sound7;}
 		if(x == R.id.sound8){mp3file = "android.resource://com.belvabex/"+R.raw.sound8;}
 		if(x == R.id.sound9){mp3file = "android.resource://com.belvabex/"+R.raw.sound9;}
 		
 		if(x == R.id.sound10){mp3file = "android.resource://com.belvabex/"+R.raw.sound10;}
 		if(x == R.id.sound11){mp3file = "android.resource://com.belvabex/"+R.raw.sound11;}
 		if(x == R.id.sound12){mp3file = "android.resource://com.belvabex/"+R.raw.sound12;}
 		if(x == R.id.sound13){mp3file = "android.resource://com.belvabex/"+R.raw.sound13;}
 		if(x == R.id.sound14){mp3file = "android.resource://com.belvabex/"+R.raw.sound14;}
 		if(x == R.id.sound15){mp3file = "android.resource://com.belvabex/"+R.raw.sound15;}
 		if(x == R.id.sound16){mp3file = "android.resource://com.belvabex/"+R.raw.sound16;}
 		if(x == R.id.sound17){mp3file = "android.resource://com.belvabex/"+R.raw.sound17;}
 		if(x == R.id.sound18){mp3file = "android.resource://com.belvabex/"+R.raw.sound18;}
 		if(x == R.id.sound19){mp3file = "android.resource://com.belvabex/"+R.raw.sound19;}
 		
 		if(x == R.id.sound20){mp3file = "android.resource://com.belvabex/"+R.raw.sound20;}
 		if(x == R.id.sound21){mp3file = "android.resource://com.belvabex/"+R.raw.sound21;}
 		if(x == R.id.sound22){mp3file = "android.resource://com.belvabex/"+R.raw.sound22;}
 		if(x == R.id.sound23){mp3file = "android.resource://com.belvabex/"+R.raw.sound23;}
 		if(x == R.id.sound24){mp3file = "android.resource://com.belvabex/"+R.raw.sound24;}
 		if(x == R.id.sound25){mp3file = "android.resource://com.belvabex/"+R.raw.sound25;}
 		if(x == R.id.sound26){mp3file = "android.resource://com.belvabex/"+R.raw.sound26;}
 		if(x == R.id.sound27){mp3file = "android.resource://com.belvabex/"+R.raw.sound27;}
 		if(x == R.id.sound28){mp3file = "android.resource://com.belvabex/"+R.raw.sound28;}
 		if(x == R.id.sound29){mp3file = "android.resource://com.belvabex/"+R.raw.sound29;}
 		
 		if(x == R.id.sound30){mp3file = "android.resource://com.belvabex/"+R.raw.sound30;}
 		if(x == R.id.sound31){mp3file = "android.resource://com.belvabex/"+R.raw.sound31;}
 		if(x == R.id.sound32){mp3file = "android.resource://com.belvabex/"+R.raw.sound32;}

	 	Uri mUri = Uri.parse(mp3file);
        ContentResolver mCr = getContentResolver();
        AssetFileDescriptor soundFile	= null;
        // Opening can throw FileNotFoundException if the URI does not resolve to a readable
        // resource. That case is handled right here, before any file is created on /sdcard.
        try 
            { soundFile	 = mCr.openAssetFileDescriptor(mUri, "r"); }
        catch	(FileNotFoundException e)
            {
            	Toast.makeText(this, "could not save on sdcard", Toast.LENGTH_LONG).show();
            	// Returning at this point leaves the /sdcard file, the media database and the
            	// default ringtone as they were.
            	return;
            }
        try { 
            // The copy works in 1024-byte chunks. For a 2500-byte resource, read returns 1024,
            // 1024, 452 and then -1, and because each write uses exactly the count returned, the
            // leftover bytes from the earlier chunks are never written after the last 452.
            byte[] readData	= new byte[1024];
            // The auto-close stream covers only this resource's bytes, even when the resource lies
            // inside a larger packaged file.
            FileInputStream fis	= soundFile.createInputStream();
            // This creates or truncates the target file. If /sdcard cannot be written, it throws
            // FileNotFoundException, which is an IOException and is caught below.
            FileOutputStream fos = new FileOutputStream(newSoundFile);
           int	i = fis.read(readData);
           while (i != -1)
           {
        	   fos.write(readData,0,i);
        	   i = fis.read(readData);
           }
           // The output is closed before newSoundFile.length() is read below, so the size stored in
           // the database is that of the finished file.
           fos.close();
           // Closing the input stream also closes the asset's file descriptor.
           fis.close();
        }
        catch	(IOException io)
            {
            	// Any read or write failure ends the method here, so no media row is inserted and
            	// the default ringtone stays unchanged.
            	Toast.makeText(this, "could not save on sdcard", Toast.LENGTH_LONG).show();
            	return;
            }
        
        //create the database info for file and add to database
		ContentValues values = new ContentValues();
		// DATA is the absolute path that the new row points to; the delete and insert steps below
		// also match on it.
		values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "myringtone");
		// The size recorded is the length of the file just written, which equals the number of
		// bytes copied in the loop.
		values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.Media.ARTIST, "COD");
		// Of the four type flags, only IS_RINGTONE is true, so the row counts as a ringtone rather
		// than as a notification, an alarm or music.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		//get the new db id
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
		// An earlier row of this same file is removed, so that the file has only the new row.
		this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
				new String[] {newSoundFile.getAbsolutePath()});
		// getContentUriForPath, called just above, picks the audio table for the storage volume
		// that holds the path. insert adds the row there and returns the new row's URI, which
		// becomes the default ringtone below.
		Uri newUri = this.getContentResolver().insert(uri, values);
		
		//make ringtone & alert the user
		RingtoneManager.setActualDefaultRingtoneUri(
				getBaseContext(), 
				RingtoneManager.TYPE_RINGTONE, 
				newUri
		);
		// This message is shown only when the copy succeeded.
		Toast.makeText(this, "saved on sdcard", Toast.LENGTH_LONG).show();
		    	   	
    }
 
    
    /**
     * Same as setAsRingtone, but it uses its own sdcard file, sets only IS_NOTIFICATION, and makes the
     * result the default notification sound.
     */
    public void setAsNotification(int x){
    	//get file name and move it to the sdcard
    	String mp3file = null;
        // This file name differs from the one used by setAsRingtone, so saving a notification
        // never overwrites the ringtone copy; the name is still fixed, so each call overwrites the
        // previous notification copy.
        File newSoundFile = new File("/sdcard", "myCODnotification.mp3");
        // The same button-to-resource mapping as in setAsRingtone. Both tables must be kept in step
        // when sounds are added.
        if(x == R.id.sound1){mp3file = "android.resource://com.belvabex/"+R.raw.sound1;}
 		// Same mapping and the same all-comparisons-run behaviour as in setAsRingtone; for
 		// example, x == R.id.sound12 yields the URI for R.raw.sound12.
 		if(x == R.id.sound2){mp3file = "android.resource://com.belvabex/"+R.raw.sound2;}
 		if(x == R.id.sound3){mp3file = "android.resource://com.belvabex/"+R.raw.sound3;}
 		if(x == R.id.sound4){mp3file = "android.resource://com.belvabex/"+R.raw.sound4;}
 		if(x == R.id.sound5){mp3file = "android.resource://com.belvabex/"+R.raw.sound5;}
 		if(x == R.id.sound6){mp3file = "android.resource://com.belvabex/"+R.raw.sound6;}
 		if(x == R.id.sound7){mp3file = "android.resource://com.belvabex/"+R.raw.sound7;}
 		if(x == R.id.sound8){mp3file = "android.resource://com.belvabex/"+R.raw.sound8;}
 		if(x == R.id.sound9){mp3file = "android.resource://com.belvabex/"+R.raw.sound9;}
 		
 		if(x == R.id.sound10){mp3file = "android.resource://com.belvabex/"+R.raw.sound10;}
 		if(x == R.id.sound11){mp3file = "android.resource://com.belvabex/"+R.raw.sound11;}
 		if(x == R.id.sound12){mp3file = "android.resource://com.belvabex/"+R.raw.sound12;}
 		if(x == R.id.sound13){mp3file = "android.resource://com.belvabex/"+R.raw.sound13;}
 		if(x == R.id.sound14){mp3file = "android.resource://com.belvabex/"+R.raw.sound14;}
 		if(x == R.id.sound15){mp3file = "android.resource://com.belvabex/"+R.raw.sound15;}
 		if(x == R.id.sound16){mp3file = "android.resource://com.belvabex/"+R.raw.sound16;}
 		if(x == R.id.sound17){mp3file = "android.resource://com.belvabex/"+R.raw.sound17;}
 		if(x == R.id.sound18){mp3file = "android.resource://com.belvabex/"+R.raw.sound18;}
 		if(x == R.id.sound19){mp3file = "android.resource://com.belvabex/"+R.raw.sound19;}
 		
 		if(x == R.id.sound20){mp3file = "android.resource://com.belvabex/"+R.raw.sound20;}
 		if(x == R.id.sound21){mp3file = "android.resource://com.belvabex/"+R.raw.sound21;}
 		if(x == R.id.sound22){mp3file = "android.resource://com.belvabex/"+R.raw.sound22;}
 		if(x == R.id.sound23){mp3file = "android.resource://com.belvabex/"+R.raw.sound23;}
 		if(x == R.id.sound24){mp3file = "android.resource://com.belvabex/"+R.raw.sound24;}
 		if(x == R.id.sound25){mp3file = "android.resource://com.belvabex/"+R.raw.sound25;}
 		if(x == R.id.sound26){mp3file = "android.resource://com.belvabex/"+R.raw.sound26;}
 		if(x == R.id.sound27){mp3file = "android.resource://com.belvabex/"+R.raw.sound27;}
 		if(x == R.id.sound28){mp3file = "android.resource://com.belvabex/"+R.raw.sound28;}
 		if(x == R.id.sound29){mp3file = "android.resource://com.belvabex/"+R.raw.sound29;}
 		
 		if(x == R.id.sound30){mp3file = "android.resource://com.belvabex/"+R.raw.sound30;}
 		if(x == R.id.sound31){mp3file = "android.resource://com.belvabex/"+R.raw.sound31;}
 		if(x == R.id.sound32){mp3file = "android.resource://com.belvabex/"+R.raw.sound32;}
 		
	 	// The resource is opened read-only through the content resolver, as in setAsRingtone.
	 	Uri mUri = Uri.parse(mp3file);
        // The same resolver is used later for the delete and the insert, through
        // this.getContentResolver().
        ContentResolver mCr = getContentResolver();
        AssetFileDescriptor soundFile	= null;
        try 
            { soundFile	 = mCr.openAssetFileDescriptor(mUri, "r"); }
        catch	(FileNotFoundException e)
            {
            	// A resource that cannot be opened stops the method before the notification file
            	// is created.
            	Toast.makeText(this, "could not save on sdcard", Toast.LENGTH_LONG).show();
            	return;
            }
        try { 
            // Same 1024-byte chunked copy as in setAsRingtone; only the number of bytes returned
            // by each read is written.
            byte[] readData	= new byte[1024];
            FileInputStream fis	= soundFile.createInputStream();
            FileOutputStream fos = new FileOutputStream(newSoundFile);
           int	i = fis.read(readData);
           while (i != -1)
           {
        	   fos.write(readData,0,i);
        	   i = fis.read(readData);
           }
           // Closing the output before newSoundFile.length() is read below means SIZE is the
           // length of the finished file.
           fos.close();
           // Closing the input stream also closes the asset's file descriptor.
           fis.close();
        }
        catch	(IOException io)
            {
            	// Nothing has been written to the media database yet, so a failed copy leaves the
            	// default notification sound unchanged.
            	Toast.makeText(this, "could not save on sdcard", Toast.LENGTH_LONG).show();
            	return;
            }
        
        //create metadata for the new sound and add to database
		ContentValues values = new ContentValues();
		// The path stored here is also the key that the delete below matches on.
		values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
		// This title differs from the one setAsRingtone stores, so the two saved rows carry
		// different titles.
		values.put(MediaStore.MediaColumns.TITLE, "mycodringtone");
		values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.Media.ARTIST, "COD");
		// The flags are the reverse of setAsRingtone's: only IS_NOTIFICATION is true, so this row
		// counts as a notification sound.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		// This chooses the audio table for the file's storage volume, exactly as in setAsRingtone.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
		// An earlier row of this same file is removed, so that the file has only the new row.
		this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
				new String[] {newSoundFile.getAbsolutePath()});
		// The returned URI identifies the row just inserted, and it is passed straight to
		// setActualDefaultRingtoneUri with TYPE_NOTIFICATION.
		Uri newUri = this.getContentResolver().insert(uri, values);
		
		//make notification & alert the user
		RingtoneManager.setActualDefaultRingtoneUri(
				getBaseContext(), 
				RingtoneManager.TYPE_NOTIFICATION, 
				newUri
		);
		// The toast is shown after the default is set, and only when the copy succeeded.
		Toast.makeText(this, "notification saved on sdcard", Toast.LENGTH_LONG).show();

    }
}
