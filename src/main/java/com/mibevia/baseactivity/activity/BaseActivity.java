/*
 * Abstract Android activity that holds back its app-level wiring until the shared WorldContext
 * reports that bootstrap is complete. onStart registers for that event and, unless this instance
 * already saw a completion and the context still reports one, runs a PreloaderScreen.
 * bootstrapCompleteHandler then looks up the signals and the ActivityModel, forwards the launch
 * intent, registers the exit and restart handlers, and replays the start, focus, pending result
 * and resume events. Lifecycle callbacks that arrive earlier are either skipped or stored in
 * fields to be replayed later. onStop, or onPause during a restart, undoes the wiring through
 * dispose, so the next completion runs the whole cycle again.
 */
package com.mibevia.baseactivity.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mibevia.baseactivity.R;
import com.mibevia.baseactivity.activity.model.ActivityModel;
import com.mibevia.baseactivity.activity.preloader.PreloaderScreen;
import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_pause.ActivityPauseSignal;
import com.mibevia.baseactivity.activity.signals.activity_resoult.ActivityResultSignal;
import com.mibevia.baseactivity.activity.signals.activity_resume.ActivityResumeSignal;
import com.mibevia.baseactivity.activity.signals.activity_save.ActivitySaveSignal;
import com.mibevia.baseactivity.activity.signals.activity_start.ActivityStartSignal;
import com.mibevia.baseactivity.activity.signals.back_key_pressed.BackKeySignal;
import com.mibevia.baseactivity.activity.signals.exit_application.ExitApplicationSignal;
import com.mibevia.baseactivity.activity.signals.exit_application.IExitApplicationSignal;
import com.mibevia.baseactivity.activity.signals.orintation_change.OrintationChangedSignal;
import com.mibevia.baseactivity.activity.signals.prestart.PrestartSignal;
import com.mibevia.baseactivity.activity.signals.restart.IRestartSignal;
import com.mibevia.baseactivity.activity.signals.restart.RestartSignal;
import com.mibevia.baseactivity.activity.signals.window_focuse.WindowFocuseChangedSignal;
import com.mibevia.baseactivity.utils.RegisterHelper;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.bootstrap_complete.IBootstrapCompleteSignal;
import com.home.utils.log.MyLog;

public abstract class BaseActivity extends Activity implements IBootstrapCompleteSignal, IExitApplicationSignal, PreloaderScreen.Callback, IRestartSignal {

    /**
     * These signal and model references stay null until init runs inside bootstrapCompleteHandler,
     * so earlier callbacks test boostrapCompleted or null before using them.
     */
    private ActivityFinishSignal activityFinishSignal;
    private ActivityStartSignal activityStartSignal;
    private ActivityModel activityModel;
    private WindowFocuseChangedSignal windowFocuseChangedSignal;
    private PrestartSignal prestartSignal;
    private ActivityResultSignal activityResultSignal;
    private ActivityPauseSignal activityPauseSignal;
    private ActivityResumeSignal activityResumeSignal;
    private ActivitySaveSignal activitySaveSignal;
    /**
     * Used to register for the exit and restart signals after bootstrap, and to unregister from
     * all of them in dispose.
     */
    private RegisterHelper registerHelper = new RegisterHelper(this);
    /**
     * True between bootstrapCompleteHandler and dispose; it guards the pause, resume, focus,
     * result and new-intent callbacks.
     */
    private boolean boostrapCompleted;
    private PreloaderScreen preloaderScreen;
    /**
     * -1 means no pending result: onActivityResult stores values here and activityResultHandler
     * resets both to -1 after each call.
     */
    private int requestCode = -1;
    private int resultCode = -1;
    private Intent resultData;
    /**
     * Set in onStart when no preloader is started, so bootstrapCompleteHandler calls
     * completeHandler on the new PreloaderScreen itself.
     */
    private boolean skipedPreloader;
    /**
     * Unlike boostrapCompleted, dispose never clears this, so when the same instance starts again
     * and the context is already bootstrapped, the preloader is skipped.
     */
    private boolean isFirstBootstrapCompleted;

    /**
     * Resolves the signals and the model from WorldContext.context; it must run before any signal
     * call in bootstrapCompleteHandler.
     */
    private void init() {

        activityStartSignal = WorldContext.context.getSignal(ActivityStartSignal.class);
        activityFinishSignal = WorldContext.context.getSignal(ActivityFinishSignal.class);
        windowFocuseChangedSignal = WorldContext.context.getSignal(WindowFocuseChangedSignal.class);
        orintationChangedSignal = WorldContext.context.getSignal(OrintationChangedSignal.class);
        backKeySignal = WorldContext.context.getSignal(BackKeySignal.class);
        activityModel = WorldContext.context.getModel(ActivityModel.class);
        prestartSignal = WorldContext.context.getSignal(PrestartSignal.class);
        activityResultSignal = WorldContext.context.getSignal(ActivityResultSignal.class);
        activitySaveSignal = WorldContext.context.getSignal(ActivitySaveSignal.class);
        activityResumeSignal = WorldContext.context.getSignal(ActivityResumeSignal.class);
        activityPauseSignal = WorldContext.context.getSignal(ActivityPauseSignal.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLog.getInstance().log(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // Kept until bootstrap completes, so the prestart and start signals still receive it when
        // they fire later than onCreate.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Null until init has run, so state saved before the first bootstrap completion is not
        // forwarded.
        if(activitySaveSignal != null) {
            activitySaveSignal.activitySaveHandler(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        MyLog.getInstance().log();

        super.onStart();
        WorldContext.setCurrentActivity(this);
        // A new PreloaderScreen is made on every start, because dispose drops the previous one.
        preloaderScreen = new PreloaderScreen(this);
        // A fresh instance always takes the else branch and calls start with 2000, since
        // isFirstBootstrapCompleted begins false; a restarted instance with the context already
        // bootstrapped skips it.
        if(WorldContext.context.isBoostrapCompleted() && isFirstBootstrapCompleted) {
            skipedPreloader = true;
        }
        else {
            preloaderScreen.start(2000, this);
        }
        // Registration happens in both branches, and dispose removes it again.
        WorldContext.context.registerToBoostrapComplete(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MyLog.getInstance().log(this);
        super.onNewIntent(intent);
        setIntent(intent);
        // Before bootstrap completes, bootstrapCompleteHandler reads the new intent instead.
        if(boostrapCompleted) {
            checkIntent();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MyLog.getInstance().log(newConfig, this);

        super.onConfigurationChanged(newConfig);

        // Null before init first runs, so orientation changes before that are dropped; the handler
        // gets true only for landscape.
        if(orintationChangedSignal != null)
        {
            orintationChangedSignal.orintationChangedHandler(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }

    }

    @Override
    public void bootstrapCompleteHandler() {
        // When onStart skipped the preloader, it is completed here directly.
        if(skipedPreloader) {
            preloaderScreen.completeHandler();
        }

        MyLog.getInstance().log(this);
        isFirstBootstrapCompleted = true;
        boostrapCompleted = true;
        // init comes first because every call below uses its fields; checkIntent runs before the
        // start signal, so the model's reference URL is already set when start handlers run.
        init();
        prestartSignal.prestartHandler(this, savedInstanceState);
        checkIntent();
        registerHelper.register(ExitApplicationSignal.class);
        registerHelper.register(RestartSignal.class);
        preloaderScreen.init();
        activityStartSignal.activityStartHandler(this, savedInstanceState);
        // Focus changes before bootstrap were ignored, so the current focus is pushed once here.
        windowFocuseChangedSignal.windowFocuseChangedHandler(hasWindowFocus());
        // Cleared so that later completions on this instance do not pass the creation bundle
        // again.
        this.savedInstanceState = null;
        // Delivers any result that onActivityResult stored while bootstrap was pending.
        activityResultHandler();
        stopLoading();
        // onResume may have run before bootstrap finished; this replays that resume unless onPause
        // has cleared the flag since.
        if(resumeRequested) {
            activityResumeSignal.activityResumeHandler(this);
        }
    }

    private void checkIntent() {
        MyLog.getInstance().log(this);
        final Intent intent = getIntent();
        if(intent != null)
        {
            final Uri data = intent.getData();
            if(data != null)
            {
                Log.d("MyLog", data.toString());
                // Only a non-null data URI is stored; an intent without data leaves the earlier
                // reference URL in place.
                activityModel.setReferanceUrl(data.toString());
            }
        }
    }

    protected abstract String getStatisticsAppId();

    private Bundle savedInstanceState;
    private OrintationChangedSignal orintationChangedSignal;
    private BackKeySignal backKeySignal;
    private boolean restarting;
    private boolean resumeRequested;

    @Override
    public void finish() {
        MyLog.getInstance().log(this);
        super.finish();
    }

    @Override
    public void onPause() {
        // Cleared first, so a bootstrap that completes while the activity is paused sends no
        // resume.
        resumeRequested = false;
        if(boostrapCompleted) {
            activityPauseSignal.activityPauseHandler(this);
        }
        // During a restart the wiring is torn down here instead of in onStop; the later onStop
        // then returns early from dispose, because boostrapCompleted is already false.
        if(restarting) {
            dispose();
        }
        MyLog.getInstance().log(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MyLog.getInstance().log(this);
        super.onResume();
        resumeRequested = true;
        if(boostrapCompleted) {
            activityResumeSignal.activityResumeHandler(this);
        }
    }

    @Override
    protected void onStop() {

        MyLog.getInstance().log(this);
        super.onStop();
        dispose();
    }

    private void dispose() {
        restarting = false;
        // Before the first completion, the signal fields used below are still null, so nothing is
        // undone.
        if(!boostrapCompleted) {
            MyLog.getInstance().log("boostrapCompleted not completed");
            return;
        }

        registerHelper.unregisterFromAll();
        activityFinishSignal.activityFinishHandler(this);
        WorldContext.context.unRegisterToBoostrapComplete(this);
        WorldContext.removeCurrentActivity(null);
        preloaderScreen = null;
        // Resetting this makes the next completion run the full bootstrapCompleteHandler again and
        // re-guards the lifecycle callbacks.
        boostrapCompleted = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLog.getInstance().log(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are kept; a null intent becomes an empty one, so the model
        // handler in activityResultHandler still fires.
        if(resultCode == RESULT_OK) {
            resultData = data != null ? data : new Intent();
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            if (boostrapCompleted) {
                activityResultHandler();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(boostrapCompleted) {
            windowFocuseChangedSignal.windowFocuseChangedHandler(hasFocus);
        }
    }

    private void activityResultHandler() {
        // Android's RESULT_OK is -1, the same as the reset value, so a stored result is detected
        // through requestCode: request 7 sends (7, -1, data).
        if(requestCode != -1 || resultCode != -1) {
            activityResultSignal.activityResultHandler(requestCode, this.resultCode, resultData);
        }
        // A one-shot handler on the model is called once a result has arrived, then cleared with
        // the stored data.
        if(activityModel.handler != null && resultData != null) {
            activityModel.handler.activityResultHandler(resultData);
            resultData = null;
            activityModel.handler = null;
        }
        // Reset after every call, including the call from bootstrapCompleteHandler when no result
        // was pending.
        requestCode = -1;
        resultCode = -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MyLog.getInstance().log(this);
        // Back is always consumed by returning true, even when the signal is not resolved yet, so
        // super.onKeyDown never sees it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK :
                if(backKeySignal != null)
                {
                    backKeySignal.backKeyHandler();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void restartHandler() {
        // Set before finish, so onPause disposes instead of waiting for onStop.
        restarting = true;
        // The intent targets the runtime class, so a subclass restarts as itself.
        final Intent myIntent = new Intent(WorldContext.getApplication(), getClass());
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
        finish();
    }

    @Override
    public void exitApplicationHandler() {
        MyLog.getInstance().log(this);
        finish();
    }

    @Override
    public void loadComplete() {
        // PreloaderScreen callback: if bootstrap is still running, the loading popup shows the
        // almost_done text until bootstrapCompleteHandler calls stopLoading.
        if(!boostrapCompleted) {
            startLoading(getString(R.string.almost_done));
        }
    }

    private void startLoading(String text) {
        findViewById(R.id.loadingPopup).setVisibility(View.VISIBLE);
        TextView textView = (TextView) findViewById(R.id.loadingPopup_message);
        textView.setText(text);
    }

    private void stopLoading() {
        // Hides the popup whether or not startLoading showed it.
        findViewById(R.id.loadingPopup).setVisibility(View.GONE);
    }
}
