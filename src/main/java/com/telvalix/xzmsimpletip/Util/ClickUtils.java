/*
 * Gives click feedback: a 50 ms vibration and a short sound, each only when its DataUtil setting
 * is on, read afresh on every call.
 */
package com.telvalix.xzmsimpletip.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.telvalix.xzmsimpletip.R;

public class ClickUtils {
    private  static Vibrator vibrator;
    private static MediaPlayer mediaPlayer;
    public static  void vibrate(Context atx) {
        try {
            if (DataUtil.getKeyVibrate(atx)) {
                // The vibrator and the player are created on first use and kept in static fields
                // for all later calls.
                if(vibrator==null){
                    vibrator = (Vibrator) atx.getSystemService(Context.VIBRATOR_SERVICE);
                }
                vibrator.vibrate(50);
            }
            if (DataUtil.getKeySound(atx)) {
                if(mediaPlayer==null){
                    mediaPlayer = MediaPlayer.create(atx, R.raw.pointsound);
                }
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
