/*
 * Plays a timed, scripted sequence of fixed text lines for the Wi-Fi name passed in the "name"
 * extra. A Timer ticks once a second on a background thread and posts to the main thread, which
 * calls delayTimer. A second later that call increments step and reveals the line for that step,
 * from 1 to 12. A progress dialog stays up throughout. Once a tick sees step above 12, it
 * dismisses the dialog, starts ResultScreen with the same name, finishes this activity and cancels
 * the timer.
 */
package com.dorridex.wifi.scanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belrivan.wifi.adapter.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.video.VideoListener;

import java.util.Timer;
import java.util.TimerTask;

public class SecondActivity extends Activity {
    TextView user1, pass1, textView1, textView2, textView3, textView4, textView5, textView6, textView7,
            textView8, textView9, textView10, textView11, textView12;
    String username;
    /**
     * Written only on the main thread, inside delayTimer's runnable, and read on the timer thread
     * in MyTimerTask to decide whether to continue or move on.
     */
    int step;
    Timer timer;
    MyTimerTask myTimerTask;
    Runnable r;
    ProgressDialog progressDialog;
    Handler handler;
    Typeface custom_font;
    private StartAppAd startAppAd = new StartAppAd(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {

            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_layout);
        // The SSID that MainActivity put in the intent; it is used in the header and step 1, and
        // passed on to ResultScreen.
        username = getIntent().getStringExtra("name");
        user1 = (TextView) findViewById(R.id.user1);
        pass1 = (TextView) findViewById(R.id.pass1);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView6 = (TextView) findViewById(R.id.textView6);
        textView7 = (TextView) findViewById(R.id.textView7);
        textView8 = (TextView) findViewById(R.id.textView8);
        textView9 = (TextView) findViewById(R.id.textView9);
        textView10 = (TextView) findViewById(R.id.textView10);
        textView11 = (TextView) findViewById(R.id.textView11);
        textView12 = (TextView) findViewById(R.id.textView12);

        // The dialog is dismissed only in MyTimerTask's final branch, so it covers the whole
        // sequence.
        progressDialog = ProgressDialog.show(this, "", "Checking protocols");

        handler = new Handler();
        timer = new Timer();
        myTimerTask = new MyTimerTask();
        user1.setVisibility(View.VISIBLE);
        user1.setText(username + " Offers page");
        // The first tick comes after 1 s and then repeats every 1 s. Because of delayTimer's own 1
        // s delay, step 1 appears about 2 s after creation.
        timer.schedule(myTimerTask, 1000, 1000);
    }

    @Override
    protected void onPause() {
        startAppAd.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        startAppAd.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the steps and the move to ResultScreen once this screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    public void onShowButtonPressed() {
        startAppAd.showAd();
    }

    /**
     * Each call schedules one step a second later. The step counter is advanced inside that
     * runnable on the main thread, not when the call is made.
     */
    public void delayTimer() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                step++;
                Log.d(getClass().getName(), "count==========>> " + step);
                switch (step) {
                    case 1:
                        textView1.setVisibility(View.VISIBLE);
                        textView1.setText("Password Hacking for Wifi " + username + ".....");
                        break;
                    case 2:
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText("no wireless extensions");
                        break;
                    case 3:
                        textView3.setVisibility(View.VISIBLE);


                        textView3.setText("IEEE 802.11bgn  ESSID:\n" +
                                "Mode: Managed Frequency:2.412 GHZ Access point:");
                        break;
                    case 4:
                        textView4.setVisibility(View.VISIBLE);
                        textView4.setText("Bit Rate=54 Mb/s Tx-power=19dBm\n" +

                                "Retry long limit:7 RTS thr:off  Fragment thr:off");
                        break;
                    case 5:
                        // Step 5 writes into textView4 again, replacing step 4's text. From here
                        // each step uses the view one lower than its number, so step 12 lands on
                        // textView11.
                        textView4.setVisibility(View.VISIBLE);
                        textView4.setText("Encryption key:off\n" +
                                "Power Management :off");
                        break;
                    case 6:
                        textView5.setVisibility(View.VISIBLE);


                        textView5.setText("Link Quality=70/70  Signal level=-37dBm");

                        break;
                    case 7:
                        textView6.setVisibility(View.VISIBLE);


                        textView6.setText("Rx invalid nwid:0 Rx invalid crypt:0 Rx inavalid frag:0");


                        break;
                    case 8:
                        textView7.setVisibility(View.VISIBLE);

                        textView7.setText("Tx execcive retries:0 Invalid misc:71  Missed beacon:0");
                        break;

                    case 9:
                        textView8.setVisibility(View.VISIBLE);
                        textView8.setText("Mode:Managed Access point:Not Associated  Tx-power=27dBm");
                        break;
                    case 10:
                        textView9.setVisibility(View.VISIBLE);


                        textView9.setText("IEEE 802.11bgn  ESSID:off/any ");
                        break;

                    case 11:
                        textView10.setVisibility(View.VISIBLE);

                        textView10.setText("Retry long limit:7 RTS thr:off  Fragment thr:off\n" +
                                "Encryption key:off\n" +
                                "Power Management :off ");
                        break;

                    case 12:
                        textView11.setVisibility(View.VISIBLE);
                        textView11.setText("Password Hacked Successfully");
                        break;

                    default:
                        break;
                }
            }
        }, 1000);
    }

    class MyTimerTask extends TimerTask {


        public void run() {
            // step is read here on the timer thread but advanced a second later on the main
            // thread. Ticks therefore keep posting steps until step passes 12, and the extra steps
            // fall into the default case.
            if (step <= 12) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        delayTimer();
                    }
                });
            } else {
                // Reached once step has passed 12; by then all twelve lines have been shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before leaving so the dialog is not left attached to the
                        // finishing activity.
                        progressDialog.dismiss();
                        Intent i = new Intent(SecondActivity.this, ResultScreen.class);
                        i.putExtra("name", username);
                        startActivity(i);
                        // Finishing removes this screen, so Back from ResultScreen does not return
                        // to the sequence. onDestroy then calls timer.cancel again, and repeated
                        // calls to cancel have no further effect.
                        finish();
                    }
                });
                // Cancelling from inside the running task stops later ticks. The runnable already
                // posted above still runs on the main thread.
                timer.cancel();
            }
        }
    }
}
