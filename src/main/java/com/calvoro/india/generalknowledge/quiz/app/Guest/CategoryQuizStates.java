/*
 * Runs a timed 20-question multiple-choice quiz for one state, picked by the intent extra "s".
 * onCreate resolves the user's profile and progress count num, then starts updateQuestions() when
 * num is below 20 or replayQuestions() otherwise. Each loader advances total and sets the question
 * source for the saved language. It takes the question from a preferences cache, or downloads and
 * caches the whole set, then hands off to readyOptions() or readyReplayOptions(), which install
 * the handlers. Each answer posts the next load. After question 20, endQuiz() shows an
 * interstitial or calls send(), which opens the result screen.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Quiz screen for the Indian state categories: sets up the quiz views, sound, ads and the chosen category.
/**
 * Quiz screen that shows one category's questions, 20 per round. Questions are cached in
 * preferences per category key and language, and it also receives Razorpay payment results.
 *
 * Quiz screen that shows one question with four option buttons. It tracks a streak of correct
 * answers (correctStreak), consecutive wrong answers (wrongStreak) and totals (correct, wrg). It
 * offers two helps: a spoken answer (call) and hints (bulb).
 *
 * Timed multiple-choice quiz screen for one category. It shows four options, offers call and
 * hint-bulb aids, gives streak feedback, and saves each question's result to SharedPreferences.
 *
 * Quiz screen for a single state. The state key in catgry selects where the questions come from.
 * The class also receives payment results through the PaymentResultListener callbacks.
 *
 * Activity for state quizzes; it implements the payment result callbacks. Hindi() only fills in
 * url, questionSet and questionRef, so they must be set by it before anything reads them.
 *
 * Quiz screen for the state categories. Because it implements Razorpay's PaymentResultListener,
 * the class has to provide that interface's success and error callbacks.
 *
 * Activity that sets up a state quiz from a lowercase state key. As a Razorpay
 * PaymentResultListener it also receives payment success and error results.
 *
 * Quiz screen for the state categories. The catgry key picks both the question source in Arabic()
 * and the result method in send(). Every key is compared with equals(), so catgry must be set
 * before either method is called.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {
	/**
	 * Blink animation for the countdown text. blinkText() builds it as the last step of onCreate
	 * and rebuilds it on every tick at 10 seconds or less. onTick touches it, so it must exist
	 * before the first tick.
	 */
	Animation anim;
	/**
	 * Holds only the timer most recently built by initTimer(), and every cancel() in this class
	 * stops that one. It is null until a question's timer runnable has run, which is why the
	 * language-resume paths check it for null before use.
	 */
	CountDownTimer mCountDownTimer;
	/**
	 * One progress dialog shared by the download path and by the skip of already solved questions.
	 * readyOptions() dismisses it, and so does the download error listener in updateQuestions().
	 */
	ProgressDialog mProgressDialog;
	/**
	 * correctSound and wrongSound are replaced with players that have no data source when sound is
	 * muted, and recreated from the raw resources when sound is turned on. This lets the answer
	 * handlers call start() without checking the mode. mediaPlayer is only stopped or released, in
	 * onStop() and send().
	 */
	MediaPlayer mediaPlayer, correctSound, wrongSound;
	/**
	 * Of sound and mute, the visible button switches to the other mode and swaps which one is
	 * shown. language opens the language dialog, and tool_cancel opens the exit dialog.
	 */
	ImageButton sound, mute, tool_cancel, language;
	/**
	 * Faded to near-zero alpha while a dialog covers the question, during a language change or the
	 * exit prompt, and set back to full alpha when the quiz resumes.
	 */
	TextView questionView;
	/**
	 * Built in onCreate with the ad unit chosen by the stored "ads" value, and rebuilt with the
	 * ad-free unit after ads are removed. endQuiz() shows it only when it reports loaded, and its
	 * dismiss callback is the route from the ad to send().
	 */
	InterstitialAd mInterstitialAd;
    // correct answer of the current question
    /**
     * Both stay null until Hindi() matches a category. If a later call matches nothing, they keep
     * the values from the earlier match.
     *
     * Download link of the state's question file, set by Tamil(). It stays null until a key
     * matches. If a later call matches no key, it keeps the link from the earlier call.
     */
	String url, correctAnswer;
	/**
	 * call_full is the overlay animated when the call help is used. balons and balons2 are the
	 * images for the three-in-a-row celebration. warn opens the dialog for reporting a question.
	 */
	ImageView bulb, warn, call, call_full, balons, balons2;
	/**
	 * circular_progress shows the remaining whole seconds against a maximum of 30. loadingBar is
	 * visible from the start of a question load until that question is on screen or the load
	 * fails.
	 */
	ProgressBar circular_progress, loadingBar;
	TextView txt_progress;
	AdView bannerAd;
	/**
	 * Banner container. Every ads branch in this class hides it, and nothing here makes it
	 * visible.
	 */
	private LinearLayout mAdView;
    /**
     * Remaining milliseconds, used to resume the countdown when languageChanged is "yes".
     *
     * left is what initTimer receives when the quiz resumes after the exit dialog is declined.
     */
	long left;
	/**
	 * Hints left for the whole screen, starting at 5 and never reset between questions. A hint is
	 * taken when the bulb is tapped. It is given back if no ad is loaded or the ad is closed
	 * early, so only a completed ad uses one up.
	 */
	int bulb_i = 5;
	/**
	 * Faded together with questionView whenever a dialog covers the question.
	 */
	ScrollView scrollView;
	/**
	 * A single Volley queue for this screen. Both download paths add their request to it.
	 */
	private RequestQueue requestQueue;
	/**
	 * Holds the last question request built. It is reassigned on every download and only passed to
	 * the queue.
	 */
	JsonObjectRequest request;
    // Firebase Vars
    /**
     * Points at one question node only. It is built from total when eng() runs, so changing total
     * later does not move it. eng() must be called again to get a reference for the new index.
     *
     * Points at Questions/States/<questionSet>/<total>. With total 0 and category "kerala" this is
     * Questions/States/Kerala/0.
     *
     * Reference to Questions/States/<questionSet>/<total>. It stays null until some branch of
     * Telugu() matches.
     */
	DatabaseReference profileRef, questionRef;
    //varriables
	TextView quiz_name, bulb_count, call_count, txtQno, txtTitle;
    /**
     * Must be set, and not null, before eng() runs, or catgry.equals throws. Matching is exact and
     * case-sensitive against the lowercase keys tested in eng().
     *
     * Holds the same folder name used in both the storage path and the database path. This is not
     * always the same as the key in catgry, as the branches for chattisgarh, meghalya and
     * westbengal show.
     *
     * Must be non-null before Hindi() runs, because every branch calls catgry.equals. Matching is
     * exact and case-sensitive, so "Goa" or " goa" selects nothing.
     *
     * catgry is the lowercase state key that Tamil() compares with a case-sensitive equals, so
     * "Andhra" matches no branch. A null catgry throws a NullPointerException on the first
     * comparison. questionSet receives the state name, which is also the node name in the database
     * path.
     */
  /**
   * catgry holds the lowercase key that Telugu() matches on and must be set before Telugu() runs,
   * because a null catgry throws NullPointerException at the first equals call. questionSet
   * receives the node name of the matched state.
   */
	String catgry, name, question, option1Text, option2Text, option3Text, option4Text, callMessage, languageName, timerStarted, languageKey, answered, questionSet;
	/**
	 * The four answer buttons. A tap is judged by comparing the button's text with correctAnswer.
	 * The loaders capitalise each option's first letter and the ready methods capitalise the
	 * answer's, so stored texts must otherwise match exactly.
	 */
	Button op1, op2, op3, op4;
	/**
	 * Hint markers beside each option. showAnswer() shows and blinks two of them, and each new
	 * question hides them and clears their animation.
	 */
	ImageView op1_bulb, op2_bulb, op3_bulb, op4_bulb;
	/**
	 * Blink used by the hint markers: alpha 1 to 0 over 1000 ms, repeated 10 more times in
	 * reverse. That gives 11 runs, so a marker pulses for about 11 seconds and then stops.
	 */
	Animation animation;
    /**
     * Also incremented when a question already marked "Yes" is skipped, so skipped questions count
     * as correct.
     *
     * These are kept as long so the result intents carry them as long extras.
     */
	long num, correct = 0, wrg = 0, mpoints = 0;
    /**
     * A delayed advance to the next question runs only while this is "no".
     *
     * These are string flags holding "yes" or "no" and are compared with equals(). run is "no"
     * while the quiz cannot be left with back, and profileReady must be "yes" for send() to open a
     * result screen.
     */
	String mAuth, run = "no", quitting = "no", profileReady = "no", paused = "no", rewarded = "no", languageChanged = "no", loadMode;
    /**
     * Current question number. It is 0 before the first updateQuestions call, 1 to 20 while a
     * round runs, and anything above 20 ends the round.
     *
     * Question index appended to catgry to form preference keys.
     *
     * Correct answers in a row; a wrong answer resets it to 0.
     *
     * Question index. eng() turns it into the last child key of questionRef. For example, 0 gives
     * Questions/States/Goa/0 when catgry is "goa".
     *
     * Used as the last child key of questionRef. Its value is read once, when Hindi() runs, so
     * changing it later does not move questionRef; call Hindi() again to rebuild the reference.
     *
     * Index of the question node under the chosen state. Tamil() reads it only once, when it
     * builds questionRef, so it must hold the wanted value before that call. Changing it afterwards
     * does not move questionRef. For example, total = 3 with the key "andhra" gives
     * Questions/States/Andhra/3.
     */
  /**
   * Question index, starting at 0. It is copied into questionRef as a child key only when Telugu()
   * runs, so changing it later does not move questionRef until Telugu() is called again.
   */
	int correctStreak, total = 0;
	/**
	 * Both hold the default shared preferences. prefs serves the question cache, the language, and
	 * the per-question marks; sharedpreferences serves the sound setting and the ads value.
	 */
	SharedPreferences prefs, sharedpreferences;
	/**
	 * Becomes true on the first tick of any timer and false only in onFinish(). cancel() leaves it
	 * true, so it means a timer has ticked since the last time-up, not that one is counting right
	 * now.
	 */
	boolean isRunning = false;
	/**
	 * Cleared to null by send(). loadRewardedVideoAd() replaces it with a new ad object after
	 * every error and every close.
	 */
	private RewardedVideoAd rewardedVideoAd;
	/**
	 * Points at the Handler created by the latest post. Every question start and every answer
	 * creates a new Handler. removeCallbacksAndMessages(null) on this field removes only what was
	 * posted through that latest instance.
	 */
	Handler handler;
    /**
     * Wrong answers in a row; two or more dims one wrong option in readyOptions().
     */
	long wrongStreak;
	/**
	 * Speaks the call help message. Its language is set to Locale.UK once the engine reports
	 * successful initialisation.
	 */
	TextToSpeech textToSpeech;

	/**
	 * Wires the whole screen: views, text-to-speech, ads, the sound mode, and the language,
	 * report, exit and sound buttons. It then resolves the state key and the stored progress
	 * before the first question loads. The click handlers read fields that are assigned later in
	 * this method, which works because they only run after onCreate returns. blinkText() is called
	 * last, before any timer can tick.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_quiz);

		Toolbar toolbar = findViewById(R.id.toolbar_quiz);
		setSupportActionBar(toolbar);
		// The toolbar title is set after setSupportActionBar, so it is the action bar's title that
		// reads "On Going Quiz".
		toolbar.setTitle("On Going Quiz");

		// answered is set to "yes" by every option handler. It is written but never read in this
		// class.
		answered = "no";

		tool_cancel = findViewById(R.id.cancel);
		mute = findViewById(R.id.mute);
		sound = findViewById(R.id.sound);
		circular_progress = findViewById(R.id.progressBar);
		txt_progress = findViewById(R.id.myTextProgress);
		quiz_name = findViewById(R.id.name);
		scrollView = findViewById(R.id.s);
		call = findViewById(R.id.call);
		call_full = findViewById(R.id.call_full);
		bulb = findViewById(R.id.bulb);
		call_count = findViewById(R.id.call_count);
		bulb_count = findViewById(R.id.bulb_count);
		op1_bulb = findViewById(R.id.option1_bulb);
		op2_bulb = findViewById(R.id.option2_bulb);
		op3_bulb = findViewById(R.id.option3_bulb);
		op4_bulb = findViewById(R.id.option4_bulb);
		warn = findViewById(R.id.warn);
		balons = findViewById(R.id.image_1);
		balons2 = findViewById(R.id.image_2);
		language = findViewById(R.id.language);
		// prefs is assigned again later in onCreate. Both assignments return the same default
		// preferences.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// The ad SDK is initialised before any interstitial or rewarded ad object below is built
		// or loaded.
		AudienceNetworkAds.initialize(this);

		// The engine initialises asynchronously and reports through onInit. The UK locale is
		// applied only when the status is not ERROR, so a failed engine keeps its defaults.
		textToSpeech = new TextToSpeech(
				getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status != TextToSpeech.ERROR) {
							textToSpeech.setLanguage(Locale.UK);
						}
					}
				});

		// The rewarded ad starts loading here. Its callbacks arrive only after onCreate returns,
		// so disabling bulb on the next line cannot undo an early onAdLoaded, which is what
		// enables it.
		loadRewardedVideoAd();

		bulb.setEnabled(false);

		// Language switching is refused while run is "no". That is the state before the first
		// question appears and after an option has been tapped.
		language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (run.equals("no")) {
					Toast.makeText(getApplicationContext(), "Please wait questions loading", Toast.LENGTH_SHORT).show();

				} else {
					// The language button stays disabled until submit is pressed. The dialog is
					// not cancellable, so submit is the only way to close it.
					language.setEnabled(false);
					// Stopping the timer here keeps left at its last tick. Submit sets
					// languageChanged to "yes", so the reloaded question resumes from that
					// remainder instead of a fresh 30 seconds.
					if (mCountDownTimer != null) {
						mCountDownTimer.cancel();
					}
					// Near-zero alpha hides the question behind the dialog. The next question
					// start sets both views back to full alpha.
					scrollView.setAlpha(0.01f);
					questionView.setAlpha(0.01f);

					AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuizStates.this, R.style.CustomAlertDialog);
					ViewGroup ll = findViewById(android.R.id.content);
					View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customlan, ll, false);
					builder.setView(dialogView);
					final AlertDialog alertDialog = builder.create();
					alertDialog.setCancelable(false);

					if (!CategoryQuizStates.this.isFinishing()) {
						alertDialog.show();
					}
					// r1 to r5 stand for English, Hindi, Tamil, Telugu and Arabic. Each name
					// written here is matched word for word by the loaders' language checks.
					Button submit = dialogView.findViewById(R.id.buttonOk);
					RadioButton eng = dialogView.findViewById(R.id.r1);
					RadioButton hin = dialogView.findViewById(R.id.r2);
					RadioButton tam = dialogView.findViewById(R.id.r3);
					RadioButton tel = dialogView.findViewById(R.id.r4);
					RadioButton arb = dialogView.findViewById(R.id.r5);

					// The saved language is preselected, with English as the default when nothing
					// has been stored under languageKey.
					languageName = prefs.getString(languageKey, "English");
					if (languageName.equals("English")) {
						eng.setChecked(true);
					} else if (languageName.equals("Hindi")) {
						hin.setChecked(true);
					} else if (languageName.equals("Tamil")) {
						tam.setChecked(true);
					} else if (languageName.equals("Telugu")) {
						tel.setChecked(true);
					} else if (languageName.equals("Arabic")) {
						arb.setChecked(true);
					}

					submit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// Exactly one stored name is written for the checked button. If no
							// button is checked, nothing is written and the previous language
							// stays.
							if (eng.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.prefs.edit();
								editor.putString(languageKey, "English");
								editor.apply();
							} else if (hin.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.prefs.edit();
								editor.putString(languageKey, "Hindi");
								editor.apply();

							} else if (tam.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.prefs.edit();
								editor.putString(languageKey, "Tamil");
								editor.apply();
							} else if (tel.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.prefs.edit();
								editor.putString(languageKey, "Telugu");
								editor.apply();
							} else if (arb.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.prefs.edit();
								editor.putString(languageKey, "Arabic");
								editor.apply();
							}
							// Reads back the name just stored, for example "Tamil", to show it in
							// the toast.
							languageName = prefs.getString(languageKey, "");
							Toast.makeText(CategoryQuizStates.this, languageName + "", Toast.LENGTH_SHORT).show();

							// total is lowered by one so the loader's own increment lands on the
							// same number. For example, question 7 becomes 6 and is loaded again
							// as 7 in the new language. loadMode picks the loader, so a practice
							// session stays in replay mode.
							languageChanged = "yes";
							if (loadMode.equals("replay")) {
								total--;
								replayQuestions();
							} else {
								total--;
								updateQuestions();
							}
							language.setEnabled(true);
							alertDialog.dismiss();
						}
					});
				}
			}
		});

		// Created before any load starts, because every download path adds its request to this
		// queue.
		requestQueue = Volley.newRequestQueue(this);

		// This animation is shared by all four hint markers, so the two markers lit by one hint
		// blink in step.
		animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(10);
		animation.setRepeatMode(Animation.REVERSE);

		sharedpreferences = PreferenceManager.getDefaultSharedPreferences(CategoryQuizStates.this);
		// The saved "value" picks the sound mode. Any value other than "mute", including an empty
		// one on first launch, behaves like "sound".
		String value = PreferenceManager.getDefaultSharedPreferences(this).getString("value", "");
		if (value != null) {
			if (value.equals("sound")) {
				correctSound = MediaPlayer.create(CategoryQuizStates.this, R.raw.correct);
				wrongSound = MediaPlayer.create(CategoryQuizStates.this, R.raw.wrong);
				// With sound on, the mute button is the visible one, and tapping it switches to
				// mute.
				sound.setVisibility(View.GONE);
				mute.setVisibility(View.VISIBLE);
			} else if (value.equals("mute")) {
				mute.setVisibility(View.GONE);
				sound.setVisibility(View.VISIBLE);
				// In mute mode, the players get no data source instead of being left null, so
				// correctSound and wrongSound always refer to a player.
				correctSound = new MediaPlayer();
				wrongSound = new MediaPlayer();
			} else {
				correctSound = MediaPlayer.create(CategoryQuizStates.this, R.raw.correct);
				wrongSound = MediaPlayer.create(CategoryQuizStates.this, R.raw.wrong);
				sound.setVisibility(View.GONE);
				mute.setVisibility(View.VISIBLE);
			}
		}
		// The report flow pauses the quiz: it stops the timer, cancels the pending advance, and
		// resumes only through the dialog's send or decline buttons.
		warn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reporting is refused while run is "yes". paused stays "yes" from the moment the
				// report dialog opens until the user sends or declines.
				if (run.equals("yes")) {
					Toast.makeText(getApplicationContext(), "Please answer first", Toast.LENGTH_SHORT).show();
				} else {

					// Removing the handler's callbacks drops the pending move to the next question
					// that the answer tap posted. The dialog's buttons make that move themselves
					// when the user is done.
					if (mCountDownTimer != null) {
						mCountDownTimer.cancel();
					}
					if (handler != null) {
						handler.removeCallbacksAndMessages(null);
					}
					paused = "yes";
					AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuizStates.this, R.style.CustomAlertDialog);
					ViewGroup ll = findViewById(android.R.id.content);
					View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.wr, ll, false);
					builder.setView(dialogView);
					final AlertDialog alertDialogg = builder.create();

					if (!CategoryQuizStates.this.isFinishing()) {
						alertDialogg.show();
					}

					final Button yes = dialogView.findViewById(R.id.yes);
					final Button no = dialogView.findViewById(R.id.no);
					final TextView q = dialogView.findViewById(R.id.q);
					final EditText eq = dialogView.findViewById(R.id.a);

					// The dialog shows the question text currently on screen, and the report later
					// stores total as that question's number.
					q.setText(question);

					// Made non-cancellable after show(), so back or an outside tap cannot close it
					// and leave the quiz paused.
					alertDialogg.setCancelable(false);

					yes.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A report needs typed text. An empty field keeps the dialog open and
							// shows a toast.
							if (TextUtils.isEmpty(eq.getText().toString())) {
								Toast.makeText(CategoryQuizStates.this, "Please add answer to report the question", Toast.LENGTH_SHORT).show();
							} else {
								alertDialogg.dismiss();
								// The single read of the Wrong node only delays the write, and its
								// snapshot is not used. push() then stores the report under a
								// newly generated key. If the read is cancelled, nothing is
								// written and no next question is loaded.
								final DatabaseReference wr = FirebaseDatabase.getInstance().getReference().child("Wrong");
								wr.addListenerForSingleValueEvent(new ValueEventListener() {
									@Override
									public void onDataChange(DataSnapshot dataSnapshot) {
										// category holds the state key, uid the device id in
										// mAuth, desc the question number total, and answer the
										// user's typed text.
										Map votes = new HashMap<>();
										votes.put("category", catgry);
										votes.put("uid", mAuth);
										votes.put("desc", total);
										votes.put("question", question);
										votes.put("answer", eq.getText().toString());
										wr.push().setValue(votes).addOnSuccessListener(new OnSuccessListener<Void>() {
											@Override
											public void onSuccess(Void aVoid) {
												Toast.makeText(CategoryQuizStates.this, "Question Reported", Toast.LENGTH_SHORT).show();
												paused = "no";

												// The next loader is chosen by num, the stored
												// progress count read at start, not by loadMode.
												if (num < 20L) {
													updateQuestions();
												} else if (num >= 20L) {
													replayQuestions();
												}
											}
										});
									}

									@Override
									public void onCancelled(DatabaseError databaseError) {

									}
								});
							}
						}
					});

					no.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Declining writes nothing to the database and then advances exactly
							// as a sent report does.
							alertDialogg.dismiss();
							paused = "no";
							if (num < 20L) {
								updateQuestions();
							} else if (num >= 20L) {
								replayQuestions();
							}
						}
					});
				}
			}

		});

		// Exit is refused while run is "no", which covers both loading and the short pause after
		// an answer.
		tool_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (run.equals("no")) {

					Toast.makeText(CategoryQuizStates.this, "Please wait while question being load", Toast.LENGTH_LONG).show();

				} else {
					exitQuiz();
				}
			}
		});


		mute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Muting swaps in players that have no data source and saves "mute" under "value",
				// so the next launch starts muted.
				correctSound = new MediaPlayer();
				wrongSound = new MediaPlayer();
				mute.setVisibility(View.GONE);
				sound.setVisibility(View.VISIBLE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putString("value", "mute");
				editor.apply();

			}
		});
		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unmuting creates fresh players from the raw resources and saves "sound" under
				// "value".
				correctSound = MediaPlayer.create(CategoryQuizStates.this, R.raw.correct);
				wrongSound = MediaPlayer.create(CategoryQuizStates.this, R.raw.wrong);
				sound.setVisibility(View.GONE);
				mute.setVisibility(View.VISIBLE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putString("value", "sound");
				editor.apply();
			}
		});

		// The banner container is looked up here, before the ads branches below hide it.
		mAdView = findViewById(R.id.adBannerView);
		loadingBar = findViewById(R.id.load);

		// mAuth is the device's ANDROID_ID. It names this user's nodes under MyProfile and ADS, it
		// keys each question's View mark, and it is the uid in reports.
		mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored "ads" value selects the interstitial unit. "No", which is stored once ads are
		// removed, uses R.string.inter; "Yes" and any other value use R.string.inter1. The banner
		// is hidden in every case.
		String ads = PreferenceManager.getDefaultSharedPreferences(this).getString("ads", "");

		if (ads.equals("Yes")) {
			mAdView.setVisibility(View.GONE);
			mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter1));

		} else if (ads.equals("No")) {
			mAdView.setVisibility(View.GONE);
			mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter));


		} else {
			mAdView.setVisibility(View.GONE);
			mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter1));
		}

		// The ad shown by endQuiz() returns control here. Dismissing it is the only route from the
		// interstitial to send().
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {

				// "rmads" counts dismissed interstitials across launches. The offer dialog appears
				// when the count is 1 or a multiple of 5: counts 1, 5, 10 and 15 ask, while 2, 3,
				// 4 and 6 go straight to send().
				SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(CategoryQuizStates.this);
				long r = defaultSharedPreferences.getLong("rmads", 0);
				r++;
				SharedPreferences.Editor editor = defaultSharedPreferences.edit();
				editor.putLong("rmads", r);
				editor.apply();
				if (r == 1 || r % 5 == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuizStates.this, R.style.CustomAlertDialogg);
					builder.setMessage("Remove Ads Permanently!!")
							.setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									rmads();
									dialog.cancel();
								}
							})
							.setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog, int id) {
									dialog.cancel();
									send();
								}
							});
					AlertDialog alert = builder.create();
					// The dialog is shown only while the activity is not finishing.
					if (!CategoryQuizStates.this.isFinishing()) {
						alert.show();
					}
				} else {
					send();
				}
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		};

		// Loading starts now. endQuiz() later only checks isAdLoaded(), so an ad still loading at
		// the end of the round is passed over in favour of send().
		mInterstitialAd.loadAd(
				mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

		// Uses the custom dialog style and is shown only around downloads and skips of solved
		// questions.
		mProgressDialog = new ProgressDialog(this, R.style.CustomAlertDialogg);

		op1 = findViewById(R.id.option1);
		op2 = findViewById(R.id.option2);
		op3 = findViewById(R.id.option3);
		op4 = findViewById(R.id.option4);

		// The options stay invisible until the first question is ready. readyOptions() or the
		// replay display code makes them visible, and they stay visible after that.
		op1.setVisibility(View.INVISIBLE);
		op2.setVisibility(View.INVISIBLE);
		op3.setVisibility(View.INVISIBLE);
		op4.setVisibility(View.INVISIBLE);

		txtQno = findViewById(R.id.txtQno);
		txtTitle = findViewById(R.id.txtQueTitle);
		Intent intent = getIntent();
		// catgry must be one of the lowercase keys below. A key without a branch leaves profileRef
		// null and name unset, and the profile read that follows uses profileRef.
		catgry = intent.getStringExtra("s");

		if (catgry.equals("andhra")) {
			// Each branch points profileRef at MyProfile/<mAuth>/<catgry>. The node name is always
			// the key itself, unlike the question folders, which the language methods name
			// separately.
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("andhra");
			name = "Andhra Pradesh Quiz";
			quiz_name.setText("Andhra Pradesh Quiz");
		} else if (catgry.equals("arunachal")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("arunachal");
			name = "Arunachal Pradesh Quiz";
			quiz_name.setText("Arunachal Pradesh Quiz");
		} else if (catgry.equals("assam")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("assam");
			name = "Assam Quiz";
			quiz_name.setText("Assam Quiz");
		} else if (catgry.equals("bihar")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("bihar");
			name = "Bihar Quiz";
			quiz_name.setText("Bihar Quiz");
		} else if (catgry.equals("chattisgarh")) {
			// The profile node keeps the key's spelling chattisgarh, while the question folders
			// use Chatisgarh.
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("chattisgarh");
			name = "Chattisgarh Quiz";
			quiz_name.setText("Chattisgarh Quiz");
		} else if (catgry.equals("delhi")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("delhi");
			name = "Delhi Quiz";
			quiz_name.setText("Delhi Quiz");
		} else if (catgry.equals("goa")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("goa");
			name = "Goa Quiz";
			quiz_name.setText("Goa Quiz");
		} else if (catgry.equals("gujarat")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("gujarat");
			name = "Gujarat Quiz";
			quiz_name.setText("Gujarat Quiz");
		} else if (catgry.equals("haryana")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("haryana");
			name = "Haryana Quiz";
			quiz_name.setText("Haryana Quiz");
		} else if (catgry.equals("himachal")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("himachal");
			name = "Himachal Pradesh Quiz";
			quiz_name.setText("Himachal Pradesh Quiz");
		} else if (catgry.equals("jammu")) {
			// The title reads Jammu and Kashmir, but both the profile node and the key are jammu.
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("jammu");
			name = "Jammu and Kashmir Quiz";
			quiz_name.setText("Jammu and Kashmir Quiz");
		} else if (catgry.equals("jharkhand")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("jharkhand");
			name = "Jharkhand Quiz";
			quiz_name.setText("Jharkhand Quiz");
		} else if (catgry.equals("karnataka")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("karnataka");
			name = "Karnataka Quiz";
			quiz_name.setText("Karnataka Quiz");
		} else if (catgry.equals("kerala")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("kerala");
			name = "Kerala Quiz";
			quiz_name.setText("Kerala Quiz");
		} else if (catgry.equals("madhya")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("madhya");
			name = "Madhya Pradesh Quiz";
			quiz_name.setText("Madhya Pradesh Quiz");
		} else if (catgry.equals("maharashtra")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("maharashtra");
			name = "Maharashtra Quiz";
			quiz_name.setText("Maharashtra Quiz");
		} else if (catgry.equals("manipur")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("manipur");
			name = "Manipur Quiz";
			quiz_name.setText("Manipur Quiz");
		} else if (catgry.equals("meghalya")) {
			// The profile node is meghalya, the key's spelling, even though the title reads
			// Meghalaya.
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("meghalya");
			name = "Meghalaya Quiz";
			quiz_name.setText("Meghalaya Quiz");
		} else if (catgry.equals("mizoram")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("mizoram");
			name = "Mizoram Quiz";
			quiz_name.setText("Mizoram Quiz");
		} else if (catgry.equals("nagaland")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("nagaland");
			name = "Nagaland Quiz";
			quiz_name.setText("Nagaland Quiz");
		} else if (catgry.equals("odisha")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("odisha");
			name = "Odisha Quiz";
			quiz_name.setText("Odisha Quiz");
		} else if (catgry.equals("punjab")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("punjab");
			name = "Punjab Quiz";
			quiz_name.setText("Punjab Quiz");
		} else if (catgry.equals("rajasthan")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("rajasthan");
			name = "Rajasthan Quiz";
			quiz_name.setText("Rajasthan Quiz");
		} else if (catgry.equals("sikkim")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("sikkim");
			name = "Sikkim Quiz";
			quiz_name.setText("Sikkim Quiz");
		} else if (catgry.equals("tamil")) {
			// Here tamil is the key for Tamil Nadu. It is unrelated to the Tamil language choice,
			// which calls Tamil().
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("tamil");
			name = "Tamil Nadu Quiz";
			quiz_name.setText("Tamil Nadu Quiz");
		} else if (catgry.equals("telangana")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("telangana");
			name = "Telangana Quiz";
			quiz_name.setText("Telangana Quiz");
		} else if (catgry.equals("tripura")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("tripura");
			name = "Tripura Quiz";
			quiz_name.setText("Tripura Quiz");
		} else if (catgry.equals("uttarakhand")) {
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("uttarakhand");
			name = "Uttarakhand Quiz";
			quiz_name.setText("Uttarakhand Quiz");
		} else if (catgry.equals("utarpradesh")) {
			// The key and profile node spell utarpradesh with a single t, while uttarakhand above
			// has two.
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("utarpradesh");
			name = "Uttar Pradesh Quiz";
			quiz_name.setText("Uttar Pradesh Quiz");
		} else if (catgry.equals("westbengal")) {
			// The profile node is westbengal, although the question files and nodes are named
			// Bengal.
			profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("westbengal");
			name = "West Bengal Quiz";
			quiz_name.setText("West Bengal Quiz");
		}

		// questionView is looked up before any loader runs, because both loaders write to it.
		questionView = findViewById(R.id.question);
		// catgry + "high", for example "goahigh", holds a locally stored progress count. Zero,
		// which is also the default when nothing is stored, sends the start through the database
		// profile. Any other value becomes num directly and marks the profile ready.
		long seq = PreferenceManager.getDefaultSharedPreferences(this).getLong(catgry + "high", 0);
		if (seq == 0) {
			profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					// An existing profile supplies num from its desc child. Below 20 runs the
					// normal quiz; 20 or more runs a practice replay.
					if (dataSnapshot.exists()) {
						profileReady = "yes";
						// desc is read as a Long and unboxed into num, so the profile node must
						// hold a numeric desc.
						num = dataSnapshot.child("desc").getValue(Long.class);
						if (num < 20L) {
							updateQuestions();
						} else if (num >= 20L) {
							Toast.makeText(CategoryQuizStates.this, "Practise Session", Toast.LENGTH_SHORT).show();
							replayQuestions();
						}
					} else {

						// New questions start loading before the profile write completes. profileReady
						// becomes "yes" only once the write succeeds, while on the other paths it
						// is set right away.
						updateQuestions();

						// A new profile starts with desc 0, the server time, the device id and the
						// quiz title. num keeps its default 0, so this session runs the normal
						// quiz.
						Map Profile = new HashMap<>();
						Profile.put("time", ServerValue.TIMESTAMP);
						Profile.put("uid", mAuth);
						Profile.put("desc", 0);
						Profile.put("quiz", name);
						Profile.put("y", "y");

						profileRef.setValue(Profile).addOnSuccessListener(new OnSuccessListener<Void>() {
							@Override
							public void onSuccess(Void aVoid) {
								profileReady = "yes";
							}
						});
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError) {

				}

			});
		} else {
			// A stored local count skips the database read. For example, a stored 20 sets num to
			// 20 and starts replayQuestions() straight away.
			profileReady = "yes";
			num = seq;
			if (num < 20L) {
				updateQuestions();
			} else if (num >= 20L) {
				Toast.makeText(CategoryQuizStates.this, "Practise Session", Toast.LENGTH_SHORT).show();
				replayQuestions();
			}
		}

		// This must run before any timer ticks, because onTick uses anim. Ticks only begin from
		// runnables posted with a 10 ms delay, which run after onCreate has returned.
		blinkText();
	}

    /**
     * Builds, but does not start, a countdown of mills milliseconds that ticks once per second;
     * every caller calls start() itself. Passing left resumes from the last tick, so 12,400 ms
     * shows 12 on its first tick. The progress maximum of 30 matches the standard 30,000 ms
     * question.
     */
    private void initTimer(long mills) {
        circular_progress.setMax(30);
        // Each call creates a new timer object and replaces the field, so an older timer that was
        // never cancelled is no longer reachable through mCountDownTimer.
        mCountDownTimer = new CountDownTimer(mills, 1000) {
            @Override
            public void onTick(long l) {
                isRunning = true;
                // left keeps full milliseconds, before the division below, so a resumed timer
                // continues from the exact remainder.
                left = l;
                // Integer division truncates. 10,999 ms shows 10 and already falls in the red
                // range below; 29,600 ms shows 29.
                l = l / 1000;
                // The progress bar is given whole seconds out of 30, so it empties in one-second
                // steps.
                circular_progress.setProgress((int) l);
                txt_progress.setTextColor(Color.BLACK);
                txt_progress.setText(l + "");
                // At 10 seconds or less the digits turn red. Each such tick also rebuilds anim
                // through blinkText().
                if (l <= 10) {
                    txt_progress.setTextColor(Color.RED);
                    // An infinite repeat count keeps the blink running until a tick above 10
                    // seconds resets it to 0.
                    anim.setRepeatCount(Animation.INFINITE);
                    blinkText();
                } else {
                    anim.setRepeatCount(0);
                }
            }

            @Override
            public void onFinish() {
                // The UI work is handed back through runOnUiThread after a 10 ms sleep on a worker
                // thread. Because it sits in finally, it runs even if the sleep is interrupted.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Time-up stores no result. correct, wrg, the streaks and the
                                    // catgry + total mark are all untouched, so an unanswered
                                    // question counts as unset the next time it is loaded.
                                    isRunning = false;

                                    Toast.makeText(CategoryQuizStates.this, "Time's Up", Toast.LENGTH_SHORT).show();
                                    // As with the report dialog, the next loader is picked by num,
                                    // not by loadMode.
                                    if (num < 20) {
                                        updateQuestions();
                                    } else if (num >= 20) {
                                        Toast.makeText(CategoryQuizStates.this, "Practise Session", Toast.LENGTH_SHORT).show();
                                        replayQuestions();
                                    }
                                }
                            });
                        }
                    }
                };
                thread.start();
            }
        };
    }

    /**
     * Loads the next practice question. It takes question total + 1 from the preferences cache or
     * a fresh download, shows it, and calls readyReplayOptions(). Unlike updateQuestions(), it
     * never reads the per-question "Yes"/"no" marks, so every question is asked again, and it
     * shows no progress dialog.
     */
    public void replayQuestions() {
        loadMode = "replay";

        // total is incremented before any check, so a call made with total at 20 becomes 21 and
        // ends the round below.
        total++;
        loadingBar.setVisibility(View.VISIBLE);
        // Borders, text colour and alpha are reset because the previous answer left buttons green
        // or red with white text, and may have faded one to 0.2.
        op1.setBackgroundResource(R.drawable.button_border);
        op2.setBackgroundResource(R.drawable.button_border);
        op3.setBackgroundResource(R.drawable.button_border);
        op4.setBackgroundResource(R.drawable.button_border);
        op1.setTextColor(Color.BLACK);
        op2.setTextColor(Color.BLACK);
        op3.setTextColor(Color.BLACK);
        op4.setTextColor(Color.BLACK);
        op1.setAlpha(1);
        op2.setAlpha(1);
        op3.setAlpha(1);
        op4.setAlpha(1);
        scrollView.setAlpha(1);
        questionView.setAlpha(1);
        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);
        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();
        call_full.clearAnimation();
        // Stops any call help message still being spoken for the previous question.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }

        // A session has at most 20 questions. The 21st call goes to endQuiz() and shows nothing.
        if (total > 20) {
            endQuiz();
            return;
        } else {
            // The language comes from the preference stored under the key languageKey, defaulting
            // to "English". A value not listed here calls no setup method, but it is still used in
            // the cache keys.
            languageName = prefs.getString(languageKey, "English");
            // The language method sets url, questionSet and questionRef for the new total. The
            // cache keys below are built from questionSet, so it has to run first.
            if (languageName.equals("English"))
                eng();
            else if (languageName.equals("Hindi"))
                Hindi();
            else if (languageName.equals("Tamil"))
                Tamil();
            else if (languageName.equals("Telugu"))
                Telugu();
            else if (languageName.equals("Arabic"))
                Arabic();


            // Cache keys are built as questionSet + question number + language + field. For
            // example, questionSet "K", question 3 and language "Hindi" give "K3HindiQ" and
            // "K3Hindiop1". The key without a suffix holds the "yes" completion flag.
            String sq = prefs.getString((questionSet + total + languageName + "Q"), "");
            String so1 = prefs.getString((questionSet + total + languageName + "op1"), "");
            String so2 = prefs.getString((questionSet + total + languageName + "op2"), "");
            String so3 = prefs.getString((questionSet + total + languageName + "op3"), "");
            String so4 = prefs.getString((questionSet + total + languageName + "op4"), "");
            String sa = prefs.getString((questionSet + total + languageName + "a"), "");
            String status = prefs.getString((questionSet + total + languageName), "");
            // The cache is used only when all six fields are non-empty and the flag reads "yes". A
            // missing op3 alone forces a download of the whole set.
            if (!(sq.equals("") || so1.equals("") || so2.equals("") || so3.equals("") || so4.equals("") || sa.equals("")) && status.equals("yes")) {
                // The counter reads as question out of 20, so question 5 shows "5/20" and the
                // title shows "Q:5)".
                txtQno.setText(total + "/20");
                txtTitle.setText("Q:" + total + ")");
                question = sq;
                option1Text = so1;
                option2Text = so2;
                option3Text = so3;
                option4Text = so4;
                correctAnswer = sa;
                // Each option's first letter is uppercased to match the same change that
                // readyReplayOptions() makes to correctAnswer. An empty option text would make
                // substring throw.
                option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                loadingBar.setVisibility(View.GONE);
                op1.setVisibility(View.VISIBLE);
                op2.setVisibility(View.VISIBLE);
                op3.setVisibility(View.VISIBLE);
                op4.setVisibility(View.VISIBLE);
                op1.setClickable(true);
                op2.setClickable(true);
                op3.setClickable(true);
                op4.setClickable(true);
                // run becomes "yes" only once the question is on screen. That enables language
                // change, exit and back, and refuses reporting.
                run = "yes";
                handler = new Handler();
                // The 10 ms delay holds the timer start until readyReplayOptions(), called later
                // in this same method, has installed the option listeners.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        timerStarted = "yes";
                        // Resume a paused timer if one is pending, otherwise start a fresh one
                        if (languageChanged.equals("yes")) {
                            languageChanged = "no";
                            if (mCountDownTimer != null) {
                                initTimer(left);
                                mCountDownTimer.start();
                            }
                            scrollView.setAlpha(1);
                            questionView.setAlpha(1);
                        } else {
                            initTimer(30000);
                            mCountDownTimer.start();
                        }
                    }
                }, 10);
                questionView.setText(question);
                questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op1.setText(option1Text);
                op2.setText(option2Text);
                op3.setText(option3Text);
                op4.setText(option4Text);
                op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                readyReplayOptions();
            } else {
                // A cache miss fetches the state's whole JSON file and re-caches all 20 questions,
                // even if only one field was missing.
                request = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                int x;
                                try {
                                    // The response must hold an array under the questionSet name.
                                    // Entries are indexed by question number, so index 0 is never
                                    // read by this code.
                                    JSONArray jsonArray = response.getJSONArray(questionSet);
                                    txtQno.setText(total + "/20");
                                    txtTitle.setText("Q:" + total + ")");
                                    // total 1 reads entry 1, and total 20 reads entry 20.
                                    JSONObject jsonObject = jsonArray.getJSONObject(total);
                                    question = jsonObject.getString("question");
                                    option1Text = jsonObject.getString("option1");
                                    option2Text = jsonObject.getString("option2");
                                    option3Text = jsonObject.getString("option3");
                                    option4Text = jsonObject.getString("option4");
                                    correctAnswer = jsonObject.getString("answer");

                                    // Cache all 20 questions for this state and language
                                    for (x = 1; x <= 20; x++) {
                                        // The loop needs entries 1 to 20. An array with fewer than
                                        // 21 entries throws JSONException here; the catch below
                                        // prints it, and none of the display code after the loop
                                        // runs.
                                        jsonObject = jsonArray.getJSONObject(x);
                                        String ques = jsonObject.getString("question");
                                        String o1 = jsonObject.getString("option1");
                                        String o2 = jsonObject.getString("option2");
                                        String o3 = jsonObject.getString("option3");
                                        String o4 = jsonObject.getString("option4");
                                        String ans = jsonObject.getString("answer");

                                        // Each key gets its own editor and apply(). The "yes" flag
                                        // for a question is written after its six fields.
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString((questionSet + x + languageName + "a"), ans);
                                        editor.apply();
                                        editor = prefs.edit();
                                        editor.putString((questionSet + x + languageName + "Q"), ques);
                                        editor.apply();
                                        editor = prefs.edit();
                                        editor.putString((questionSet + x + languageName + "op1"), o1);
                                        editor.apply();
                                        editor = prefs.edit();
                                        editor.putString((questionSet + x + languageName + "op2"), o2);
                                        editor.apply();
                                        editor = prefs.edit();
                                        editor.putString((questionSet + x + languageName + "op3"), o3);
                                        editor.apply();
                                        editor = prefs.edit();
                                        editor.putString((questionSet + x + languageName + "op4"), o4);
                                        editor.apply();
                                        editor = prefs.edit();
                                        editor.putString((questionSet + x + languageName), "yes");
                                        editor.apply();
                                    }

                                    option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                                    option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                                    option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                                    option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                                    loadingBar.setVisibility(View.GONE);
                                    op1.setVisibility(View.VISIBLE);
                                    op2.setVisibility(View.VISIBLE);
                                    op3.setVisibility(View.VISIBLE);
                                    op4.setVisibility(View.VISIBLE);
                                    op1.setClickable(true);
                                    op2.setClickable(true);
                                    op3.setClickable(true);
                                    op4.setClickable(true);
                                    run = "yes";
                                    handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            timerStarted = "yes";
                                            // This path always starts a full 30-second countdown
                                            // and has no branch for languageChanged.
                                            initTimer(30 * 1000);
                                            mCountDownTimer.start();
                                        }
                                    }, 10);
                                    questionView.setText(question);
                                    questionView.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op1.setText(option1Text);
                                    op2.setText(option2Text);
                                    op3.setText(option3Text);
                                    op4.setText(option4Text);
                                    op1.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op2.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op3.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op4.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    readyReplayOptions();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error closes the screen only when run is "no", which is true
                        // before the first question appears and after an answer. While a question
                        // is still answerable, only the toast is shown.
                        error.printStackTrace();
                        loadingBar.setVisibility(View.GONE);
                        Toast.makeText(CategoryQuizStates.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        if (run.equals("no")) {
                            finish();
                        }
                    }
                });
                requestQueue.add(request);
            }
        }
    }

    /**
     * Loads the next question of the normal run. It increments total, ends the round after 20,
     * sets the sources for the chosen language, and then reads the question from the preferences
     * cache or downloads and caches the whole set. Questions already marked solved are counted
     * correct and skipped by calling itself again; every other question goes to readyOptions().
     */
    private void updateQuestions()
    {
        loadMode = "update";
        // Every call moves forward one question. Callers that need to reload the same question,
        // such as the language dialog, lower total first.
        total = total + 1;
        loadingBar.setVisibility(View.VISIBLE);
        op1.setBackgroundResource(R.drawable.button_border);
        op2.setBackgroundResource(R.drawable.button_border);
        op3.setBackgroundResource(R.drawable.button_border);
        op4.setBackgroundResource(R.drawable.button_border);
        op1.setTextColor(Color.BLACK);
        op2.setTextColor(Color.BLACK);
        op3.setTextColor(Color.BLACK);
        op4.setTextColor(Color.BLACK);
        op1.setAlpha(1);
        op2.setAlpha(1);
        op3.setAlpha(1);
        op4.setAlpha(1);
        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);
        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();
        call_full.clearAnimation();

        if(textToSpeech != null)
        {
            textToSpeech.stop();
        }
        // 20 questions per round; the 21st call goes to endQuiz() instead of loading a question.
        if(total > 20)
        {
            endQuiz();

        }
        else
        {
            // The saved language, which defaults to English, picks the method that sets url,
            // questionSet and questionRef for this total.
            languageName = prefs.getString(languageKey,"English");

            if(languageName.equals("English"))
            {
                eng();
            }


            else if (languageName.equals("Hindi"))
            {
                Hindi();
            }

            else if (languageName.equals("Tamil"))
            {
                Tamil();
            }

            else if (languageName.equals("Telugu"))
            {
                Telugu();
            }

            else if (languageName.equals("Arabic"))
            {
                Arabic();
            }

            // Cache keys are questionSet + question number + language + suffix. For total 3 and
            // "Hindi", the question is stored under questionSet+"3HindiQ" and the completeness
            // marker under questionSet+"3Hindi".
            String Question = prefs.getString(questionSet+total+languageName+"Q","");
            String option1 = prefs.getString(questionSet+total+languageName+"op1","");
            String option2 = prefs.getString(questionSet+total+languageName+"op2","");
            String option3 = prefs.getString(questionSet+total+languageName+"op3","");
            String option4 = prefs.getString(questionSet+total+languageName+"op4","");
            String Answer = prefs.getString(questionSet+total+languageName+"a","");
            String qSet = prefs.getString(questionSet+total+languageName,"");

            // Questions are cached in preferences; download the whole set if any part is missing
            if(Question.equals("") || option1.equals("") || option2.equals("") || option3.equals("") || option4.equals("") || Answer.equals("") || !qSet.equals("yes"))
            {
                // The dialog covers the download. It is dismissed after caching, or in the error
                // listener if the request fails.
                mProgressDialog.setMessage("Downloading Questions");
                if(!isFinishing()) {
                    mProgressDialog.show();
                }

                // With a null body, this is a plain GET of url. The response and error listeners
                // both run on the main thread, so they can update views directly.
                request = new JsonObjectRequest(Request.Method.GET,url,null,
                        new com.android.volley.Response.Listener<JSONObject>() {


                            @Override
                            public void onResponse(final JSONObject response) {
                                try {

                                    // The response must hold an array under the same questionSet
                                    // key used for the cache keys.
                                    JSONArray jsonArray = response.getJSONArray(questionSet);



                                    txtQno.setText(total + "/20");
                                    txtTitle.setText("Q:" + total + ")");


                                    JSONObject jO1 = null;

                                    // Index total selects the question on screen, so total 1 reads
                                    // entry 1. Entries 1 to 20 are then cached.
                                    jO1 = jsonArray.getJSONObject(total);

                                    question = jO1.getString("question");
                                    option1Text = jO1.getString("option1");
                                    option2Text = jO1.getString("option2");
                                    option3Text = jO1.getString("option3");
                                    option4Text = jO1.getString("option4");
                                    correctAnswer = jO1.getString("answer");

                                    // All 20 entries are cached under this language so later
                                    // questions load without the network. A shorter array throws
                                    // JSONException inside this loop, and the catch ends
                                    // onResponse before the dismiss and display steps.
                                    for (int i = 1; i <= 20; i++) {
                                        JSONObject jo = jsonArray.getJSONObject(i);

                                        String Question = jo.getString("question");
                                        String option1 = jo.getString("option1");
                                        String option2 = jo.getString("option2");
                                        String option3 = jo.getString("option3");
                                        String option4 = jo.getString("option4");
                                        String Answer = jo.getString("answer");

                                        SharedPreferences.Editor editor1 = prefs.edit();
                                        editor1.putString(questionSet+i+languageName+"a",Answer);

                                        SharedPreferences.Editor editor2 = prefs.edit();
                                        editor2.putString(questionSet+i+languageName+"Q",Question);

                                        SharedPreferences.Editor editor3 = prefs.edit();
                                        editor3.putString(questionSet+i+languageName+"op1",option1);

                                        SharedPreferences.Editor editor4 = prefs.edit();
                                        editor4.putString(questionSet+i+languageName+"op2",option2);

                                        SharedPreferences.Editor editor5 = prefs.edit();
                                        editor5.putString(questionSet+i+languageName+"op3",option3);

                                        SharedPreferences.Editor editor6 = prefs.edit();
                                        editor6.putString(questionSet+i+languageName+"op4",option4);

                                        SharedPreferences.Editor editor7 = prefs.edit();
                                        editor7.putString(questionSet+i+languageName,"yes");

                                        // Each apply() is wrapped separately, so a failure in one
                                        // does not stop the others.
                                        try{

                                            editor1.apply();
                                        }catch (Exception ignored){}
                                        try{

                                            editor2.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor3.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor4.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor5.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor6.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor7.apply();
                                        }catch (Exception ignored){}
                                    }

                                    // The dismiss is guarded against a dialog already closed or an
                                    // activity finishing. readyOptions() dismisses it again later.
                                    if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                                        mProgressDialog.dismiss();
                                    }

                                    // The options are capitalised here because readyOptions()
                                    // capitalises correctAnswer the same way. Without both, an
                                    // answer stored in lower case would never match its button.
                                    option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                                    option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                                    option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                                    option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());

                                    // The question is written to the views before the solved check
                                    // below. A question that gets skipped is therefore replaced on
                                    // screen by the next one.
                                    questionView.setText(question);
                                    questionView.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));

                                    op1.setText(option1Text);
                                    op2.setText(option2Text);
                                    op3.setText(option3Text);
                                    op4.setText(option4Text);

                                    op1.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op2.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op3.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op4.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));

                                    // Per-question state under catgry + question number. "Yes"
                                    // skips the question, "no" goes to readyOptions(), and any
                                    // other value, including unset, is resolved through the
                                    // database.
                                    final String view = prefs.getString(catgry + total, "");

                                    // For example, with catgry "goa" and total 4, a "Yes" under
                                    // "goa4" means question 4 was solved before. It is counted
                                    // correct and the next question loads at once.
                                    if (view.equals("Yes"))
                                    {
                                        // Writing back the value just read changes nothing stored.
                                        // The skip then proceeds like the other skip paths.
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString(catgry + total, "Yes");
                                        editor.apply();

                                        mProgressDialog.setMessage("Loading Unsolved Questions");
                                        if(!isFinishing()) {
                                            mProgressDialog.show();
                                        }

                                        // A skip adds to correct but leaves the streaks and wrg
                                        // alone. After skipping questions 1 to 3, question 4
                                        // appears with correct already at 3.
                                        correct = correct + 1;
                                        // The recursive call runs synchronously. The next question
                                        // is now cached, so a run of solved questions is worked
                                        // through without further downloads until total passes 20.
                                        updateQuestions();
                                    }
                                    else if(view.equals("no"))
                                    {
                                        // A "no" mark means the question was answered wrongly
                                        // before, so it is asked again.
                                        readyOptions();
                                    }
                                    else
                                    {
                                        // An existing View entry under mAuth marks this question
                                        // "Yes" locally, so later loads decide without the
                                        // database. With no entry, readyOptions() is called and
                                        // nothing is stored.
                                        questionRef.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                // questionRef was built for this total by the
                                                // language method, so the lookup reads View/<mAuth>
                                                // under this question's node.
                                                if (dataSnapshot.exists()) {
                                                    SharedPreferences.Editor editor = prefs.edit();
                                                    editor.putString(catgry + total, "Yes");
                                                    editor.apply();

                                                    mProgressDialog.setMessage("Loading Unsolved Quuestions");
                                                    if(!isFinishing()) {
                                                        mProgressDialog.show();
                                                    }

                                                    correct = correct + 1;
                                                    updateQuestions();
                                                } else {
                                                    readyOptions();
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                                // A failed read treats the question as unsolved and
                                                // shows it.
                                                readyOptions();
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // The download dialog is closed here, because no readyOptions() call will
                        // follow a failed request.
                        mProgressDialog.dismiss();
                        loadingBar.setVisibility(View.GONE);
                        Toast.makeText(CategoryQuizStates.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        if (run.equals("no")) {
                            finish();
                        }
                    }
                });

                requestQueue.add(request);


            }
            else
            {
                // Cache hit: the fields are filled from preferences and shown without a network
                // request.
                txtQno.setText(total + "/20");
                txtTitle.setText("Q:" + total + ")");

                this.question = Question;
                this.option1Text = option1;
                this.option2Text = option2;
                this.option3Text = option3;
                this.option4Text = option4;
                this.correctAnswer = Answer;

                // The same first-letter capitalisation as on the download path, so cached and
                // downloaded questions compare alike.
                option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());

                questionView.setText(question);
                questionView.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));

                op1.setText(option1Text);
                op2.setText(option2Text);
                op3.setText(option3Text);
                op4.setText(option4Text);

                op1.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                op2.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                op3.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                op4.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));

                // Unlike the download path, an unset value goes straight to readyOptions() without
                // asking the database.
                String view = prefs.getString(catgry + total, "");

                if (view.equals("Yes"))
                {

                    mProgressDialog.setMessage("Loading Unsolved Questions");
                    if(!isFinishing()) {
                        mProgressDialog.show();
                    }

                    // As on the download path, a skip raises correct. The dialog shown just above
                    // is dismissed by the next readyOptions() call.
                    correct = correct + 1;
                    updateQuestions();
                }

                else
                {
                    // Both "no" and an unset mark reach here, so an unanswered question is simply
                    // asked.
                    readyOptions();
                }
            }
        }
    }

    /**
     * Sets up the current question. Before calling, `correctAnswer` must hold the correct answer
     * and be non-null and non-empty; substring(0,1) throws on an empty string. The four buttons
     * must already show their option texts.
     */
    public void readyReplayOptions() {

        // Uppercases only the first character so `correctAnswer` matches option texts written that
        // way, e.g. "delhi" becomes "Delhi".
        String firstlt = correctAnswer.substring(0,1);
        firstlt = firstlt.toUpperCase();
        correctAnswer = firstlt+correctAnswer.substring(1,correctAnswer.length());

        // callMessage is what the call help speaks. It ends with the capitalised answer, for
        // example "The answer is   Delhi".
        callMessage = "Hey I am " +
                "from GK Quiz App " +
                "The answer is" +
                "   "+correctAnswer;

        // The call help is one use per screen: the button is disabled and nothing in this class
        // enables it again. The count label is set to 0, and the countdown is cancelled and not
        // restarted by this handler.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.setEnabled(false);
                call_count.setText("0");
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                // call_full is made invisible right after its animation is started, within the
                // same click.
                call_full.startAnimation(animation);
                textToSpeech.speak(callMessage,TextToSpeech.QUEUE_FLUSH,null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });


        // The bulb listener is replaced on every question. The hint count it works on is the
        // shared bulb_i.
        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A hint needs a count above zero. The count drops before the ad is shown, and the
                // ad callbacks give it back when no reward is earned.
                if(bulb_i<=0){
                    Toast.makeText(CategoryQuizStates.this, "No more hint", Toast.LENGTH_SHORT).show();
                }
                else {
                    bulb_i--;
                    bulb_count.setText(""+bulb_i);
                    // The countdown stops while the ad plays. A skipped ad restarts it from left;
                    // a completed ad shows the hint instead.
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();
                }

            }
        });

        final Random random = new Random();
        // rr is 1, 2 or 3, one value for each button that is not correct. It is drawn once per
        // question, so the faded option stays fixed for that question.
        final int rr = random.nextInt(3) + 1;


        // after two wrong answers in a row, fade out one of the wrong options
        if (wrongStreak >= 2) {

            // Each branch maps rr onto the three buttons that are not the correct one. With op1
            // correct: rr=2 fades op2, rr=3 fades op3, rr=1 fades op4. If no button text equals
            // `correctAnswer`, nothing is faded.
            if (op1.getText().toString().equals(correctAnswer)) {
                if (rr == 2) {
                    op2.setAlpha(0.2f);
                } else if (rr == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }
            } else if (op2.getText().toString().equals(correctAnswer)) {
                if (rr == 2) {
                    op1.setAlpha(0.2f);
                } else if (rr == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }
            } else if (op3.getText().toString().equals(correctAnswer)) {
                if (rr == 2) {
                    op2.setAlpha(0.2f);
                } else if (rr == 3) {
                    op1.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }
            } else if (op4.getText().toString().equals(correctAnswer)) {
                if (rr == 2) {
                    op2.setAlpha(0.2f);
                } else if (rr == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op1.setAlpha(0.2f);
                }
            }

        }

        // All four listeners are replaced on every practice question, so each tap uses this
        // question's correctAnswer.
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // run goes to "no" first. That refuses exit, back and language change and enables
                // the report button until the next question loads.
                run = "no";
                answered = "yes";
                // `correctAnswer` was already capitalised in readyReplayOptions(), so repeating
                // this leaves it unchanged.
                String fr = correctAnswer.substring(0,1).toUpperCase();
                correctAnswer = fr+correctAnswer.substring(1,correctAnswer.length());

                // All four buttons stop responding, so only the first tap on a question counts.
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if(op1.getText().toString().equals(correctAnswer)){
                    correctStreak++;
                    wrongStreak = 0;
                    // Fires only when the streak reaches exactly 3. Example: right, right, right
                    // shows the celebration; a fourth right answer (correctStreak=4) shows plain
                    // "Correct". A wrong answer sets correctStreak back to 0, so a new celebration
                    // needs three more in a row.
                    if(correctStreak==3){
                        // The custom toast is inflated with no parent. Each balloon is made
                        // visible, given the translate animation, and set to GONE or INVISIBLE
                        // again within the same handler.
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op1.setTextColor(Color.WHITE);
                    // Practice answers only change counters in memory. Unlike readyOptions(),
                    // nothing is written to preferences or the database.
                    correct++;
                    correctSound.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(animation);
                    op1.setBackgroundResource(R.drawable.button_border_green);
                    handler = new Handler();
                    // The next question follows after 2.5 s. paused is read when the runnable runs,
                    // not when it is posted. If it is no longer "no" by then, replayQuestions() is
                    // not called from here.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                    // The timer is cancelled after the advance is posted. Both happen in the same
                    // tap, well before the 2500 ms delay runs out.
                    mCountDownTimer.cancel();
                }
                else {
                    // A wrong answer ends the streak. wrongStreak counts wrong answers in a row; at
                    // 2 or more, readyReplayOptions() fades one wrong option. wrg is the running
                    // total.
                    correctStreak=0;
                    wrongStreak++;
                    wrg++;
                    wrongSound.start();
                    op1.setTextColor(Color.WHITE);
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    // A wrong tap vibrates for 100 ms, in addition to the wrong sound and the red
                    // border.
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    // Highlights whichever other button holds the correct answer. At most one is
                    // marked. If none matches `correctAnswer`, only the red choice is shown.
                    if (op2.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    // 3 s instead of 2.5 s, giving time to see the highlighted correct answer. The
                    // same paused check applies.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }

            }
        });
        // Same flow as op1's handler with op2 as the chosen button. Only the order in which the
        // other buttons are checked for the green highlight differs.
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                answered = "yes";
                String fr = correctAnswer.substring(0,1).toUpperCase();
                correctAnswer = fr+correctAnswer.substring(1,correctAnswer.length());


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if(op2.getText().toString().equals(correctAnswer)){

                    correctStreak++;
                    wrongStreak = 0;
                    if(correctStreak==3){
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op2.setTextColor(Color.WHITE);
                    correct++;
                    correctSound.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(animation);
                    op2.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                }
                else {
                    correctStreak=0;
                    wrongStreak++;
                    wrg++;
                    wrongSound.start();
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op2.setBackgroundColor(Color.RED);
                    if (op1.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }

            }
        });
        // Same flow as op1's handler with op3 as the chosen button. The green highlight is looked
        // for on op2, then op1, then op4.
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                answered = "yes";
                String fr = correctAnswer.substring(0,1).toUpperCase();
                correctAnswer = fr+correctAnswer.substring(1,correctAnswer.length());


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if(op3.getText().toString().equals(correctAnswer)){
                    correctStreak++;
                    wrongStreak = 0;
                    if(correctStreak==3){
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op3.setTextColor(Color.WHITE);
                    correct++;
                    correctSound.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(animation);
                    op3.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                }
                else {
                    correctStreak=0;
                    wrongStreak++;
                    wrg++;
                    op3.setTextColor(Color.WHITE);
                    wrongSound.start();
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);

                }

            }
        });
        // Same flow as op1's handler with op4 as the chosen button. The green highlight is looked
        // for on op2, then op3, then op1.
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                answered = "yes";
                String ffr = correctAnswer.substring(0,1).toUpperCase();
                correctAnswer = ffr+correctAnswer.substring(1,correctAnswer.length());


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if(op4.getText().toString().equals(correctAnswer)){
                    correctStreak++;
                    wrongStreak = 0;
                    if(correctStreak==3){
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op4.setTextColor(Color.WHITE);
                    correct++;
                    correctSound.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(animation);
                    op4.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                }
                else {
                    correctStreak=0;
                    wrongStreak++;
                    wrg++;
                    op4.setTextColor(Color.WHITE);
                    wrongSound.start();
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }

            }
        });
    }

    /**
     * Shows the four options for the current question, starts or resumes the countdown, and sets
     * the call, hint and option listeners. Requires correctAnswer to hold the current answer.
     */
    public void readyOptions() {
        // Dismissing here also closes the "Loading Unsolved Questions" dialog left behind by a run
        // of skips.
        mProgressDialog.dismiss();
        loadingBar.setVisibility(View.GONE);
        op1.setVisibility(View.VISIBLE);
        op2.setVisibility(View.VISIBLE);
        op3.setVisibility(View.VISIBLE);
        op4.setVisibility(View.VISIBLE);
        op1.setClickable(true);
        op2.setClickable(true);
        op3.setClickable(true);
        op4.setClickable(true);
        // From here until a tap, run "yes" allows language change, exit and back, and refuses
        // reporting.
        run="yes";

        handler=new Handler();
        // The runnable runs on the thread that called readyOptions(), after it returns, so the
        // listeners below are set before the countdown starts. When languageChanged is "yes", the
        // stored remaining time is resumed and the faded views are restored. Otherwise a fresh
        // 30000 ms countdown starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timerStarted="yes";
                if(languageChanged.equals("yes")){
                    // languageChanged goes back to "no" first, so the following question gets a
                    // full 30 seconds instead of a resumed remainder.
                    languageChanged="no";
                    if(mCountDownTimer!=null) {
                        initTimer(left);
                        mCountDownTimer.start();
                    }
                    scrollView.setAlpha(1f);
                    questionView.setAlpha(1f);
                }else{
                    // isRunning stays true after cancel(), so this branch is taken for most
                    // questions after the first. cancel() stops the previous timer before
                    // initTimer() replaces it.
                    if(isRunning){
                        mCountDownTimer.cancel();
                        initTimer(30000);
                        mCountDownTimer.start();
                    }
                    else {
                        initTimer(30000);
                        mCountDownTimer.start();
                    }
                }
            }
        },10);


        // correctAnswer must be non-null and non-empty, since substring(0,1) on an empty string
        // throws StringIndexOutOfBoundsException. Example: "delhi" becomes "Delhi". This runs
        // before the option comparisons because equals is case-sensitive, so option texts must
        // carry the same capital first letter.
        String s1=correctAnswer.substring(0,1).toUpperCase();
        String s2=correctAnswer.substring(1,correctAnswer.length());
        correctAnswer=s1+s2;
        // The same message as in practice mode, built as one string and spoken by the call help.
        callMessage="Hey I am from GK Quiz App The answer is   "+correctAnswer;

        // Identical to the practice call handler. It is one use per screen, it cancels the
        // countdown without restarting it, and it speaks with QUEUE_FLUSH, so anything still being
        // spoken is dropped.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.setEnabled(false);
                call_count.setText("0");
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vibrate);
                call_full.startAnimation(anim);
                textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });

        // The same hint handler as in practice mode, working on the shared bulb_i.
        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(bulb_i<=0){
                    Toast.makeText(CategoryQuizStates.this, "No more hint", Toast.LENGTH_SHORT).show();
                }
                else{
                    bulb_i--;
                    bulb_count.setText(""+bulb_i);
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();
                }
            }
        });

        Random rand = new Random();

        // value is 1 to 3 and picks which of the three wrong options is dimmed, the same scheme as
        // readyReplayOptions().
        int value = rand.nextInt(3)+1;

        // after two wrong answers in a row, fade out one wrong option
        if(wrongStreak>=2) {
            // Only alpha changes, so the dimmed option stays clickable and counts as wrong if
            // chosen. If no option text equals correctAnswer, nothing is dimmed. Example: op3 holds
            // the answer and value is 3, so op1 fades.
            if (op1.getText().toString().equals(correctAnswer)) {
                if (value == 2)
                    op2.setAlpha(0.2f);
                else if (value == 3)
                    op3.setAlpha(0.2f);
                else
                    op4.setAlpha(0.2f);
            } else if (op2.getText().toString().equals(correctAnswer)) {
                if (value == 2)
                    op1.setAlpha(0.2f);
                else if (value == 3)
                    op3.setAlpha(0.2f);
                else
                    op4.setAlpha(0.2f);
            } else if (op3.getText().toString().equals(correctAnswer)) {
                if (value == 2)
                    op2.setAlpha(0.2f);
                else if (value == 3)
                    op1.setAlpha(0.2f);
                else
                    op4.setAlpha(0.2f);
            } else if (op4.getText().toString().equals(correctAnswer)) {
                if (value == 2)
                    op2.setAlpha(0.2f);
                else if (value == 3)
                    op3.setAlpha(0.2f);
                else
                    op1.setAlpha(0.2f);
            }
        }


        // These listeners record results, unlike the practice ones. A correct tap stores "Yes"
        // locally and in the database; a wrong tap stores "no" locally only.
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // run is set to "no" first, so the report button works during the delay before the
                // next question.
                run = "no";
                answered="yes";
                // Capitalizing again is idempotent ("Delhi" stays "Delhi"), so repeating it in
                // every click handler leaves correctAnswer as readyOptions() set it.
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length() );
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op1.getText().toString().equals(correctAnswer)) {
                    correctStreak = correctStreak + 1;
                    // wrongStreak counts wrong answers in a row. Any correct answer clears it, so
                    // the next question gets no dimmed option.
                    wrongStreak=0;
                    // This fires only when the streak reaches exactly 3. A fourth or fifth correct
                    // answer in a row gets the plain "Correct" toast. The celebration returns only
                    // after a wrong answer resets correctStreak to 0 and three more correct answers
                    // follow.
                    if(correctStreak==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op1.setTextColor(Color.WHITE);
                    // The "Yes" mark under catgry + total makes later loads of this question skip
                    // it and count it correct. For example, "kerala7" is written for question 7 of
                    // Kerala.
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    // The same mark goes to this question's View/<mAuth> in the database.
                    // questionRef does not depend on the language, and neither does the local key,
                    // so a question solved in one language is skipped in all of them.
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    // correct counts this answer. Together with the skips, it is the solved total
                    // passed to the result screen.
                    correct=correct+1;
                    correctSound.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(anim);
                    op1.setBackgroundResource(R.drawable.button_border_green);
                    handler=new Handler();
                    // Replacing handler does not cancel callbacks posted earlier. The advance is
                    // skipped only if paused is no longer "no" when the 2500 ms delay expires.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                            updateQuestions();
                        }
                    },2500);
                    mCountDownTimer.cancel();
                }

                else
                {
                    // A wrong answer ends the correct streak (correctStreak back to 0) and grows
                    // wrongStreak. After two misses in a row, the next readyOptions() call dims one
                    // wrong option.
                    SharedPreferences.Editor editor=prefs.edit();
                    // A wrong answer is marked "no" locally only, and nothing is written to the
                    // database.
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    correctStreak=0;
                    wrg=wrg+1;
                    wrongStreak=wrongStreak+1;
                    wrongSound.start();
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    op1.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    if(op2.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op2.startAnimation(anim);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    }
                    else if(op3.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op3.startAnimation(anim);
                        op3.setTextColor(Color.WHITE);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                    }
                    else if(op4.getText().toString().equals(correctAnswer)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op4.startAnimation(anim);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();

                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                            updateQuestions();
                        }
                    },3000);
                }
            }
        });
        // Same as op1's handler with op2 as the chosen button. The green highlight is looked for
        // on op1, then op3, then op4.
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                answered="yes";
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length() );
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op2.getText().toString().equals(correctAnswer)) {
                    correctStreak = correctStreak + 1;
                    wrongStreak=0;
                    if(correctStreak==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op2.setTextColor(Color.WHITE);

                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct=correct+1;
                    correctSound.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(anim);
                    op2.setBackgroundResource(R.drawable.button_border_green);


                    mCountDownTimer.cancel();

                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                            updateQuestions();
                        }
                    },2500);
                } else {
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    correctStreak=0;
                    wrongStreak=wrongStreak+1;
                    wrg=wrg+1;
                    wrongSound.start();
                    op2.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    if(op1.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op1.startAnimation(anim);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    else if(op3.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op3.startAnimation(anim);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if(op4.getText().toString().equals(correctAnswer)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op4.startAnimation(anim);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();
                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                            updateQuestions();
                        }
                    },3000);

                }
            }
        });
        // Same as op1's handler with op3 as the chosen button. The green highlight is looked for
        // on op2, then op1, then op4.
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                answered="yes";
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length() );
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op3.getText().toString().equals(correctAnswer)) {
                    correctStreak = correctStreak + 1;
                    wrongStreak=0;
                    if(correctStreak==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op3.setTextColor(Color.WHITE);
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct=correct+1;
                    correctSound.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(anim);
                    op3.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();
                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                            updateQuestions();
                        }
                    },2500);  }
                else {

                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    correctStreak=0;
                    wrg=wrg+1;
                    wrongStreak=wrongStreak+1;
                    wrongSound.start();
                    op3.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if(op2.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op2.startAnimation(anim);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    }
                    else if(op1.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op1.startAnimation(anim);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    else if(op4.getText().toString().equals(correctAnswer)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op4.startAnimation(anim);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();

                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                            updateQuestions();
                        }
                    },3000);

                }
            }
        });
        // Same as op1's handler with op4 as the chosen button. The green highlight is looked for
        // on op2, then op3, then op1.
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                answered="yes";
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length() );
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op4.getText().toString().equals(correctAnswer)) {
                    correctStreak = correctStreak + 1;
                    wrongStreak=0;
                    if(correctStreak==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op4.setTextColor(Color.WHITE);
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct=correct+1;
                    correctSound.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(anim);
                    op4.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();

                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                                updateQuestions();
                        }
                    },2500);}
                else {
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    correctStreak=0;
                    wrg=wrg+1;
                    wrongStreak=wrongStreak+1;
                    wrongSound.start();
                    op4.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if(op2.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op2.startAnimation(anim);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    }
                    else if(op3.getText().toString().equals(correctAnswer)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op3.startAnimation(anim);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if(op1.getText().toString().equals(correctAnswer)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op1.startAnimation(anim);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();
                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(paused.equals("no"))
                            updateQuestions();
                        }
                    },3000);

                }
            }
        });
    }

    // Picks the question file URL, the state name and the database node for the selected state.
    public void eng(){

        // The first matching branch wins, and each branch sets all three of url, questionSet and
        // questionRef. If no key matches, nothing is assigned, and the fields keep whatever they
        // held before, which is null on a fresh instance.
        if(catgry.equals("andhra")){
            // In a Firebase Storage download URL, the object path is percent-encoded, so %2F
            // stands for a slash. Here the object is Questions/States/Andhra.json. The file name
            // must stay equal to questionSet and to the database child name.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id"+
                ".appspot.com/o/Questions%2FStates%2FAndhra.json?alt=media&token="+
                    "YOUR_STORAGE_TOKEN";
            questionSet="Andhra";
            // The reference is built from the root as Questions -> States -> state -> total. With
            // total 0 this gives Questions/States/Andhra/0. Any rename of a state folder has to be
            // made here, in url and in questionSet together.
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Andhra").child(String.valueOf(total));
        }
        else if(catgry.equals("arunachal")){
            // Every English file sits in the Questions folder. The other language methods use
            // QuestionsHindi, QuestionsTamil, QuestionsTelugu and QuestionsArabic.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id"+
                    ".appspot.com/o/Questions%2FStates%2FArunachal.json?alt=media&token="+
                    "YOUR_STORAGE_TOKEN";
            questionSet="Arunachal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Arunachal").child(String.valueOf(total));
        }
        else if(catgry.equals("assam")){
            // Here the whole link is a single literal. It has the same form as the concatenated
            // ones above.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FAssam.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet="Assam";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Assam").child(String.valueOf(total));
        }
        else if(catgry.equals("bihar")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FBihar.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Bihar";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bihar").child(String.valueOf(total));
        }
        else if(catgry.equals("chattisgarh")){
            // The key has a double t, but the storage file, questionSet and database node all use
            // Chatisgarh with a single t. Renaming either side alone breaks the match or the
            // lookup.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FChatisgarh.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Chatisgarh";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Chatisgarh").child(String.valueOf(total));
        }
        else if(catgry.equals("delhi")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FDelhi.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Delhi";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Delhi").child(String.valueOf(total));
        }
        else if(catgry.equals("goa")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FGoa.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Goa";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Goa").child(String.valueOf(total));
        }
        else if(catgry.equals("gujarat")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FGujarat.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Gujarat";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Gujarat").child(String.valueOf(total));
        }
        else if(catgry.equals("haryana")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FHaryana.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Haryana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Haryana").child(String.valueOf(total));
        }
        else if(catgry.equals("himachal")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FHimachal.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Himachal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Himachal").child(String.valueOf(total));
        }
        else if(catgry.equals("jammu")){
            // The key jammu maps to files and nodes named Jammu, while the title in onCreate reads
            // Jammu and Kashmir.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FJammu.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Jammu";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jammu").child(String.valueOf(total));
        }
        else if(catgry.equals("jharkhand")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FJharkhand.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Jharkhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jharkhand").child(String.valueOf(total));
        }
        else if(catgry.equals("karnataka")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FKarnataka.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Karnataka";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Karnataka").child(String.valueOf(total));
        }
        else if(catgry.equals("kerala")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FKerala.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Kerala";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Kerala").child(String.valueOf(total));
        }
        else if(catgry.equals("madhya")){
            // madhya maps to the name Madhya, so the cache keys start with Madhya, for example
            // "Madhya5EnglishQ".
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMadhya.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Madhya";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Madhya").child(String.valueOf(total));
        }
        else if(catgry.equals("maharashtra")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMaharashtra.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Maharashtra";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Maharashtra").child(String.valueOf(total));
        }
        else if(catgry.equals("manipur")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FManipur.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Manipur";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Manipur").child(String.valueOf(total));
        }
        else if(catgry.equals("meghalya")){
            // The key is spelled meghalya, while the file, questionSet and node use Meghalaya. The
            // key must stay as spelled to match the value placed in catgry.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMeghalaya.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Meghalaya";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Meghalaya").child(String.valueOf(total));
        }
        else if(catgry.equals("mizoram")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMizoram.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Mizoram";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Mizoram").child(String.valueOf(total));
        }
        else if(catgry.equals("nagaland")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FNagaland.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Nagaland";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Nagaland").child(String.valueOf(total));
        }
        else if(catgry.equals("odisha")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FOdisha.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Odisha";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Odisha").child(String.valueOf(total));
        }
        else if(catgry.equals("punjab")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FPunjab.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Punjab";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Punjab").child(String.valueOf(total));
        }
        else if(catgry.equals("rajasthan")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FRajasthan.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Rajasthan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Rajasthan").child(String.valueOf(total));
        }
        else if(catgry.equals("sikkim")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FSikkim.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Sikkim";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Sikkim").child(String.valueOf(total));
        }
        else if(catgry.equals("tamil")){
            // The tamil key means the state. With Tamil chosen as the language, its cache keys
            // look like "Tamil3TamilQ".
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FTamil.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Tamil";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tamil").child(String.valueOf(total));
        }
        else if(catgry.equals("telangana")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FTelangana.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Telangana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Telangana").child(String.valueOf(total));
        }
        else if(catgry.equals("tripura")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FTripura.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Tripura";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tripura").child(String.valueOf(total));
        }
        else if(catgry.equals("uttarakhand")){
            // uttarakhand has two t's in the key and the folder name, but its result screen
            // category is spelled "utarakhand".
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FUttarakhand.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Uttarakhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Uttarakhand").child(String.valueOf(total));
        }
        else if(catgry.equals("utarpradesh")){
            // utarpradesh is spelled with one t in the key, the folder and the result category.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Utarpradesh";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Utarpradesh").child(String.valueOf(total));
        }
        else if(catgry.equals("westbengal")){
            // The westbengal key maps to the name Bengal for the file, questionSet and database
            // node. No node is named Westbengal.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FBengal.json?alt=media&token=YOUR_STORAGE_TOKEN"; questionSet="Bengal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bengal").child(String.valueOf(total));
        }
    }

    // Picks the Hindi state quiz for the chosen category and sets its download link,
    // state name and database reference.
    public void Hindi() {
        // Branch order does not matter, since every key is distinct. A category with no branch
        // leaves url, questionSet and questionRef unchanged.
        if(catgry.equals("andhra")) {
            // Each slash in the Storage object path is written as %2F. A new state's link needs
            // the same encoding, with the file name matching questionSet.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FAndhra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // questionSet is the same name used for the Storage file and the database child. A new
            // branch needs all three to agree.
            questionSet = "Andhra";
            // The database path stays under Questions/States for every language; only the storage
            // folder changes. View marks are therefore shared between Hindi and the other
            // languages.
            questionRef=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Andhra").child(String.valueOf(total));
        }
        else if(catgry.equals("arunachal")) {
            url= "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FArunachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Arunachal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Arunachal").child(String.valueOf(total));
        }
        else if(catgry.equals("assam")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FAssam.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Assam";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Assam").child(String.valueOf(total));
        }
        else if(catgry.equals("bihar")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FBihar.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Bihar";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bihar").child(String.valueOf(total));
        }
        else if(catgry.equals("chattisgarh")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FChatisgarh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // Same spelling split as in eng(): the key is chattisgarh, and the file, questionSet
            // and node are Chatisgarh.
            questionSet = "Chatisgarh";
            questionRef=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Chatisgarh").child(String.valueOf(total));
        }
        else if(catgry.equals("delhi")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FDelhi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Delhi";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Delhi").child(String.valueOf(total));
        }
        else if(catgry.equals("goa")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FGoa.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Goa";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Goa").child(String.valueOf(total));
        }
        else if(catgry.equals("gujarat")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FGujarat.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Gujarat";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Gujarat").child(String.valueOf(total));
        }
        else if(catgry.equals("haryana")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FHaryana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Haryana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Haryana").child(String.valueOf(total));
        }
        else if(catgry.equals("himachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FHimachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Himachal";
            questionRef=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Himachal").child(String.valueOf(total));
        }
        else if(catgry.equals("jammu")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FJammu.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Jammu";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jammu").child(String.valueOf(total));
        }
        else if(catgry.equals("jharkhand")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FJharkhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Jharkhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jharkhand").child(String.valueOf(total));
        }
        else if(catgry.equals("karnataka")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FKarnataka.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Karnataka";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Karnataka").child(String.valueOf(total));
        }
        else if(catgry.equals("kerala")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FKerala.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Kerala";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Kerala").child(String.valueOf(total));
        }
        else if(catgry.equals("madhya")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMadhya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Madhya";
            questionRef=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Madhya").child(String.valueOf(total));
        }
        else if(catgry.equals("maharashtra")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMaharashtra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Maharashtra";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Maharashtra").child(String.valueOf(total));
        }
        else if(catgry.equals("manipur")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FManipur.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Manipur";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Manipur").child(String.valueOf(total));
        }
        else if(catgry.equals("meghalya")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMeghalaya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // The key meghalya maps to Meghalaya here as well.
            questionSet = "Meghalaya";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Meghalaya").child(String.valueOf(total));
        }
        else if(catgry.equals("mizoram")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMizoram.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Mizoram";
            questionRef=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Mizoram").child(String.valueOf(total));
        }
        else if(catgry.equals("nagaland")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FNagaland.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Nagaland";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Nagaland").child(String.valueOf(total));
        }
        else if(catgry.equals("odisha")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FOdisha.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Odisha";
            questionRef=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Odisha").child(String.valueOf(total));
        }
        else if(catgry.equals("punjab")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FPunjab.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Punjab";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Punjab").child(String.valueOf(total));
        }
        else if(catgry.equals("rajasthan")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FRajasthan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Rajasthan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Rajasthan").child(String.valueOf(total));
        }
        else if(catgry.equals("sikkim")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FSikkim.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Sikkim";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Sikkim").child(String.valueOf(total));
        }
        else if(catgry.equals("tamil")) {
            // tamil is the state key, so Hindi questions about that state are cached under "Tamil"
            // plus the number plus "Hindi".
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FTamil.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Tamil";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tamil").child(String.valueOf(total));
        }
        else if(catgry.equals("telangana")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FTelangana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Telangana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Telangana").child(String.valueOf(total));
        }
        else if(catgry.equals("tripura")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FTripura.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Tripura";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tripura").child(String.valueOf(total));
        }
        else if(catgry.equals("uttarakhand")) {
            // The uttarakhand key keeps its double t in the folder name Uttarakhand.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FUttarakhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Uttarakhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Uttarakhand").child(String.valueOf(total));
        }
        else if(catgry.equals("utarpradesh")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Utarpradesh";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Utarpradesh").child(String.valueOf(total));
        }
        else if(catgry.equals("westbengal")) {
            // The key "westbengal" maps to files and nodes named only "Bengal". The name in
            // questionSet differs from the key here.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FBengal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Bengal";
            questionRef=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bengal").child(String.valueOf(total));

        }
    }

    // Picks the Tamil question file and the database node for the chosen state
    public void Tamil() {

        // Andhra Questions
        if (catgry.equals("andhra")) {

            // %2F is an encoded "/", so the object path inside the bucket is
            // QuestionsTamil/States/Andhra.json. alt=media makes the storage endpoint return the
            // file contents rather than its metadata. In each branch the file name, questionSet and
            // the node name below are kept the same.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FAndhra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Andhra";

            // Building the reference reads nothing; data is fetched only when a listener or a get
            // is attached to questionRef. The last child is total as text, taken at this moment.
            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Andhra")
                    .child(String.valueOf(total));

        }

        // Arunachal Questions
        else if (catgry.equals("arunachal")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FArunachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            // The Tamil files differ from the English ones only in the QuestionsTamil folder. The
            // database node is the same Questions/States path.
            questionSet = "Arunachal";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Arunachal")
                    .child(String.valueOf(total));

        }


        // Assam Questions
        else if (catgry.equals("assam")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FAssam.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Assam";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Assam")
                    .child(String.valueOf(total));

        }


        // Bihar Questions
        else if (catgry.equals("bihar")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FBihar.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Bihar";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Bihar")
                    .child(String.valueOf(total));

        }


        // Chatisgarh Questions
        else if (catgry.equals("chattisgarh")) {

            // The key checked is "chattisgarh" with a double t, while the file, questionSet and
            // node use "Chatisgarh". Callers must pass the key's spelling.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FChatisgarh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Chatisgarh";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Chatisgarh")
                    .child(String.valueOf(total));

        }


        // Delhi Questions
        else if (catgry.equals("delhi")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FDelhi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Delhi";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Delhi")
                    .child(String.valueOf(total));

        }


        // Goa Questions
        else if (catgry.equals("goa")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FGoa.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Goa";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Goa")
                    .child(String.valueOf(total));

        }


        // Gujarat Questions
        else if (catgry.equals("gujarat")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FGujarat.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Gujarat";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Gujarat")
                    .child(String.valueOf(total));

        }


        // Haryana Questions
        else if (catgry.equals("haryana")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FHaryana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Haryana";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Haryana")
                    .child(String.valueOf(total));

        }



        // Himachal Questions
        else if (catgry.equals("himachal")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FHimachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Himachal";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Himachal")
                    .child(String.valueOf(total));

        }


        // Jammu Questions
        else if (catgry.equals("jammu")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FJammu.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Jammu";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Jammu")
                    .child(String.valueOf(total));

        }


        // Jharkhand Questions
        else if (catgry.equals("jharkhand")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FJharkhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Jharkhand";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Jharkhand")
                    .child(String.valueOf(total));

        }


        // Karnataka Questions
        else if (catgry.equals("karnataka")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FKarnataka.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Karnataka";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Karnataka")
                    .child(String.valueOf(total));

        }


        // Kerala Questions
        else if (catgry.equals("kerala")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FKerala.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Kerala";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Kerala")
                    .child(String.valueOf(total));

        }


        // Madhya Questions
        else if (catgry.equals("madhya")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMadhya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Madhya";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Madhya")
                    .child(String.valueOf(total));

        }


        // Maharashtra Questions
        else if (catgry.equals("maharashtra")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMaharashtra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Maharashtra";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Maharashtra")
                    .child(String.valueOf(total));

        }


        // Manipur Questions
        else if (catgry.equals("manipur")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FManipur.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Manipur";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Manipur")
                    .child(String.valueOf(total));

        }



        // Meghalaya Questions
        else if (catgry.equals("meghalya")) {

            // The key is "meghalya", which is spelled differently from the file, questionSet and
            // node name "Meghalaya". Callers must pass the key's spelling.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMeghalaya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Meghalaya";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Meghalaya")
                    .child(String.valueOf(total));

        }

        // Mizoram Questions
        else if (catgry.equals("mizoram")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMizoram.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Mizoram";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Mizoram")
                    .child(String.valueOf(total));

        }


        // Nagaland Questions
        else if (catgry.equals("nagaland")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FNagaland.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Nagaland";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Nagaland")
                    .child(String.valueOf(total));

        }


        // Odisha Questions
        else if (catgry.equals("odisha")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FOdisha.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Odisha";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Odisha")
                    .child(String.valueOf(total));

        }


        // Punjab Questions
        else if (catgry.equals("punjab")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FPunjab.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Punjab";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Punjab")
                    .child(String.valueOf(total));

        }


        // Rajasthan Questions
        else if (catgry.equals("rajasthan")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FRajasthan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Rajasthan";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Rajasthan")
                    .child(String.valueOf(total));

        }



        // Sikkim Questions
        else if (catgry.equals("sikkim")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FSikkim.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Sikkim";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Sikkim")
                    .child(String.valueOf(total));

        }


        // Tamil Questions
        else if (catgry.equals("tamil")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FTamil.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            // The state Tamil and the language Tamil both appear in the cache keys. Question 3 is
            // stored under "Tamil3TamilQ", and its flag under "Tamil3Tamil".
            questionSet = "Tamil";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Tamil")
                    .child(String.valueOf(total));

        }


        // Telangana Questions
        else if (catgry.equals("telangana")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FTelangana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Telangana";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Telangana")
                    .child(String.valueOf(total));

        }

        // Tripura Questions
        else if (catgry.equals("tripura")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FTripura.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Tripura";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Tripura")
                    .child(String.valueOf(total));

        }


        // Uttarakhand Questions
        else if (catgry.equals("uttarakhand")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FUttarakhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Uttarakhand";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Uttarakhand")
                    .child(String.valueOf(total));

        }


        // Utarpradesh Questions
        else if (catgry.equals("utarpradesh")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Utarpradesh";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Utarpradesh")
                    .child(String.valueOf(total));

        }


        // WestBengal Questions
        else if (catgry.equals("westbengal")) {

            // The key "westbengal" maps to the name "Bengal" for the file, questionSet and node. In
            // the other branches the name follows the key.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FBengal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Bengal";

            questionRef = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Bengal")
                    .child(String.valueOf(total));

        }



    }

    // Picks the Telugu question file and database node for the chosen state.
    public  void Telugu(){
        // Keys are matched exactly and case-sensitively, so "Andhra" would not match. A key with
        // no branch leaves url, questionSet and questionRef as they were, which is null on the
        // first call. Each branch sets all three together, and its file name, questionSet and node
        // under States must name the same state.
        if (catgry.equals("andhra")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FAndhra.json?alt=media&token=YOUR_ANDHRA_TOKEN";
            questionSet = "Andhra";
            // As in the other language methods, the reference ignores the language, so a View mark
            // written from a Telugu session also skips that question in every other language.
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Andhra").child(String.valueOf(total));
        }else if  (catgry.equals("arunachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FArunachal.json?alt=media&token=YOUR_ARUNACHAL_TOKEN";
            questionSet = "Arunachal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Arunachal").child(String.valueOf(total));
        }
        else if  (catgry.equals("assam")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FAssam.json?alt=media&token=YOUR_ASSAM_TOKEN";
            questionSet = "Assam";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Assam").child(String.valueOf(total));
        }
        else if  (catgry.equals("bihar")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FBihar.json?alt=media&token=YOUR_BIHAR_TOKEN";
            questionSet = "Bihar";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bihar").child(String.valueOf(total));
        }
        else if  (catgry.equals("chattisgarh")) {
            // The key is spelled "chattisgarh" while the file, questionSet and node use
            // "Chatisgarh", so callers must pass the key spelling.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FChatisgarh.json?alt=media&token=YOUR_CHATISGARH_TOKEN";
            questionSet = "Chatisgarh";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Chatisgarh").child(String.valueOf(total));
        }
        else if  (catgry.equals("delhi")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FDelhi.json?alt=media&token=YOUR_DELHI_TOKEN";
            questionSet = "Delhi";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Delhi").child(String.valueOf(total));
        }else if  (catgry.equals("goa")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FGoa.json?alt=media&token=YOUR_GOA_TOKEN";
            questionSet = "Goa";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Goa").child(String.valueOf(total));
        }
        else if  (catgry.equals("gujarat")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FGujarat.json?alt=media&token=YOUR_GUJARAT_TOKEN";
            questionSet = "Gujarat";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Gujarat").child(String.valueOf(total));
        }
        else if  (catgry.equals("haryana")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FHaryana.json?alt=media&token=YOUR_HARYANA_TOKEN";
            questionSet = "Haryana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Haryana").child(String.valueOf(total));
        }
        else if  (catgry.equals("himachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FHimachal.json?alt=media&token=YOUR_HIMACHAL_TOKEN";
            questionSet = "Himachal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Himachal").child(String.valueOf(total));
        }
        else if  (catgry.equals("jammu")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FJammu.json?alt=media&token=YOUR_JAMMU_TOKEN";
            questionSet = "Jammu";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jammu").child(String.valueOf(total));
        }else if  (catgry.equals("jharkhand")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FJharkhand.json?alt=media&token=YOUR_JHARKHAND_TOKEN";
            questionSet = "Jharkhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jharkhand").child(String.valueOf(total));
        }
        else if  (catgry.equals("karnataka")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FKarnataka.json?alt=media&token=YOUR_KARNATAKA_TOKEN";
            questionSet = "Karnataka";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Karnataka").child(String.valueOf(total));
        }
        else if  (catgry.equals("kerala")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FKerala.json?alt=media&token=YOUR_KERALA_TOKEN";
            questionSet = "Kerala";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Kerala").child(String.valueOf(total));
        }
        else if  (catgry.equals("madhya")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMadhya.json?alt=media&token=YOUR_MADHYA_TOKEN";
            questionSet = "Madhya";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Madhya").child(String.valueOf(total));
        }
        else if  (catgry.equals("maharashtra")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMaharashtra.json?alt=media&token=YOUR_MAHARASHTRA_TOKEN";
            questionSet = "Maharashtra";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Maharashtra").child(String.valueOf(total));
        }
        else if  (catgry.equals("manipur")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FManipur.json?alt=media&token=YOUR_MANIPUR_TOKEN";
            questionSet = "Manipur";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Manipur").child(String.valueOf(total));
        }
        else if  (catgry.equals("meghalya")) {
            // The key is "meghalya" but the file, questionSet and node are "Meghalaya".
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMeghalaya.json?alt=media&token=YOUR_MEGHALAYA_TOKEN";
            questionSet = "Meghalaya";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Meghalaya").child(String.valueOf(total));
        }
        else if  (catgry.equals("mizoram")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMizoram.json?alt=media&token=YOUR_MIZORAM_TOKEN";
            questionSet = "Mizoram";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Mizoram").child(String.valueOf(total));
        }
        else if  (catgry.equals("nagaland")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FNagaland.json?alt=media&token=YOUR_NAGALAND_TOKEN";
            questionSet = "Nagaland";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Nagaland").child(String.valueOf(total));
        }
        else if  (catgry.equals("odisha")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FOdisha.json?alt=media&token=YOUR_ODISHA_TOKEN";
            questionSet = "Odisha";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Odisha").child(String.valueOf(total));
        }
        else if  (catgry.equals("punjab")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FPunjab.json?alt=media&token=YOUR_PUNJAB_TOKEN";
            questionSet = "Punjab";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Punjab").child(String.valueOf(total));
        }
        else if  (catgry.equals("rajasthan")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FRajasthan.json?alt=media&token=YOUR_RAJASTHAN_TOKEN";
            questionSet = "Rajasthan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Rajasthan").child(String.valueOf(total));
        }
        else if  (catgry.equals("sikkim")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FSikkim.json?alt=media&token=YOUR_SIKKIM_TOKEN";
            questionSet = "Sikkim";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Sikkim").child(String.valueOf(total));
        }
        else if  (catgry.equals("tamil")) {
            // tamil is the state key, so its Telugu questions are cached under names like
            // "Tamil3TeluguQ".
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FTamil.json?alt=media&token=YOUR_TAMIL_TOKEN";
            questionSet = "Tamil";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tamil").child(String.valueOf(total));
        }
        else if  (catgry.equals("telangana")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FTelangana.json?alt=media&token=YOUR_TELANGANA_TOKEN";
            questionSet = "Telangana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Telangana").child(String.valueOf(total));
        }
        else if  (catgry.equals("tripura")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FTripura.json?alt=media&token=YOUR_TRIPURA_TOKEN";
            questionSet = "Tripura";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tripura").child(String.valueOf(total));
        }
        else if  (catgry.equals("uttarakhand")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FUttarakhand.json?alt=media&token=YOUR_UTTARAKHAND_TOKEN";
            questionSet = "Uttarakhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Uttarakhand").child(String.valueOf(total));
        }
        else if  (catgry.equals("utarpradesh")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_UTARPRADESH_TOKEN";
            questionSet = "Utarpradesh";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Utarpradesh").child(String.valueOf(total));
        }
        else if  (catgry.equals("westbengal")) {
            // The "westbengal" key maps to the file, questionSet and node named "Bengal".
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FBengal.json?alt=media&token=YOUR_BENGAL_TOKEN";
            questionSet = "Bengal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bengal").child(String.valueOf(total));
        }


    }

    /**
     * Sets url, questionSet and questionRef for the current catgry. questionRef ends at
     * Questions/States/<questionSet>/<total>, so with catgry "kerala" and total 3 the path is
     * Questions/States/Kerala/3. total is read at call time, so this must be called again after
     * total changes to reach the next question. A catgry matching no branch leaves url, questionSet
     * and questionRef as they were.
     */
    public void Arabic() {


        if (catgry.equals("andhra")) {
            // The Arabic links use the QuestionsArabic folder. questionRef points at the same
            // Questions/States nodes as in the other languages.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FAndhra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Andhra";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Andhra").child(String.valueOf(total));

        } else if (catgry.equals("arunachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FArunachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Arunachal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Arunachal").child(String.valueOf(total));
        } else if (catgry.equals("assam")) {
            // The assam link names a different bucket from the neighbouring Arabic branches.
            // questionSet and questionRef follow the usual pattern.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FAssam.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            questionSet = "Assam";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Assam").child(String.valueOf(total));
        } else if (catgry.equals("bihar")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FBihar.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Bihar";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Bihar").child(String.valueOf(total));
        }else if (catgry.equals("chattisgarh")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FChatisgarh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Chatisgarh";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Chatisgarh").child(String.valueOf(total));
        }else if (catgry.equals("delhi"))    {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FDelhi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Delhi";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Delhi").child(String.valueOf(total));
        }else if (catgry.equals("goa")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FGoa.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Goa";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Goa").child(String.valueOf(total));
        }else if (catgry.equals("gujarat")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FGujarat.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Gujarat";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Gujarat").child(String.valueOf(total));
        }else if (catgry.equals("haryana")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FHaryana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Haryana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Haryana").child(String.valueOf(total));
        }else if (catgry.equals("himachal")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FHimachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Himachal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Himachal").child(String.valueOf(total));
        }else if (catgry.equals("jammu")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FJammu.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Jammu";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Jammu").child(String.valueOf(total));
        }else if (catgry.equals("jharkhand")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FJharkhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Jharkhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Jharkhand").child(String.valueOf(total));
        }else if (catgry.equals("karnataka")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FKarnataka.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Karnataka";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Karnataka").child(String.valueOf(total));
        }else if (catgry.equals("kerala")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FKerala.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Kerala";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Kerala").child(String.valueOf(total));

        }else if (catgry.equals("madhya")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMadhya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Madhya";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Madhya").child(String.valueOf(total));
        }else if (catgry.equals("maharashtra")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMaharashtra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Maharashtra";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Maharashtra").child(String.valueOf(total));
        }else if (catgry.equals("manipur")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FManipur.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Manipur";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Manipur").child(String.valueOf(total));
        }else if (catgry.equals("meghalya")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMeghalaya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Meghalaya";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Meghalaya").child(String.valueOf(total));
        }else if (catgry.equals("mizoram")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMizoram.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Mizoram";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Mizoram").child(String.valueOf(total));
        }else if (catgry.equals("nagaland")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FNagaland.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Nagaland";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Nagaland").child(String.valueOf(total));
        }else if (catgry.equals("odisha")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FOdisha.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Odisha";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Odisha").child(String.valueOf(total));
        }else if (catgry.equals("punjab")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FPunjab.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Punjab";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Punjab").child(String.valueOf(total));
        }else if (catgry.equals("rajasthan")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FRajasthan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Rajasthan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Rajasthan").child(String.valueOf(total));
        }else if (catgry.equals("sikkim")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FSikkim.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Sikkim";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Sikkim").child(String.valueOf(total));
        }else if (catgry.equals("tamil")){
            // tamil is the state key. With Arabic selected, its cache keys look like
            // "Tamil3ArabicQ".
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FTamil.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Tamil";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Tamil").child(String.valueOf(total));
        }else if (catgry.equals("telangana")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FTelangana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Telangana";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Telangana").child(String.valueOf(total));
        }else if (catgry.equals("tripura")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FTripura.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Tripura";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Tripura").child(String.valueOf(total));
        }else if (catgry.equals("uttarakhand")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FUttarakhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Uttarakhand";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Uttarakhand").child(String.valueOf(total));
        }else if (catgry.equals("utarpradesh")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Utarpradesh";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Utarpradesh").child(String.valueOf(total));
        }else if (catgry.equals("westbengal")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FBengal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // westbengal maps to Bengal in Arabic too, so the cache keys start with Bengal, for
            // example "Bengal4ArabicQ".
            questionSet = "Bengal";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Bengal").child(String.valueOf(total));
        }
    }

    /**
     * Builds the countdown blink: alpha 0 to 1 over 50 ms after a 20 ms offset, reversing forever.
     * It only creates the animation and stores it in anim; no view is started here.
     */
    private void blinkText() {

        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);

    }

    /**
     * Pauses the question behind a non-cancellable dialog and is reached only while run is "yes",
     * from the cancel button or back. Ok disables the options, drops pending posts, and ends the
     * round through endQuiz(). No restores run and quitting and restarts the countdown from left.
     */
    private void exitQuiz() {
        run = "no";
        // quitting "yes" stops onStart() from loading a question if the app is sent to the
        // background while the dialog is open.
        quitting = "yes";
        scrollView.setAlpha(0.01f);
        questionView.setAlpha(0.01f);
        // The timer is cancelled only if it has ticked. left keeps its last value for the No
        // button.
        if (isRunning) {
            mCountDownTimer.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogg);
        builder.setTitle("Exit")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> {
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    dialog.dismiss();

                    // timerStarted is "yes" once any question's timer runnable has run, and by
                    // then handler has been assigned.
                    mCountDownTimer.cancel();

                    // drop pending handler callbacks before leaving
                    if (timerStarted.equals("yes")) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    // Quitting early still goes through endQuiz(), so an interstitial may show,
                    // and the result screen receives the counts reached so far.
                    endQuiz();                }).setMessage("Do want to Quit Quiz??")
                .setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                    run = "yes";
                    quitting = "no";
                    initTimer(left);
                    mCountDownTimer.start();
                    scrollView.setAlpha(1f);
                    questionView.setAlpha(1f);
                }).create().show();


    }

    /**
     * Back opens the same exit dialog as the cancel button and is refused while run is "no". The
     * activity is never finished directly from here.
     */
    @Override
    public void onBackPressed() {
        if (run.equals("no")) {
            Toast.makeText(this, "Please wait while question being load", Toast.LENGTH_LONG).show();
        } else {
            exitQuiz();
        }
    }

    /**
     * Ends the round. If the interstitial has loaded, the results open only after it is dismissed,
     * through its listener; otherwise send() runs now.
     */
    public void endQuiz(){
        if (mInterstitialAd.isAdLoaded()){
            mInterstitialAd.show();
        }else {
            send();
        }
    }

    /**
     * Releases the timer and ad resources, then opens the result screen for catgry. When
     * profileReady is not "yes", as with a new profile whose write has not yet succeeded, nothing
     * opens and the activity stays.
     */
    public void send() {
            // Cancelling stops a running countdown so its onFinish() does not load another
            // question after the results open.
            if (isRunning) {
                mCountDownTimer.cancel();
            }

        //release the rewarded ad
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }



        // A result screen is opened only when profileReady is "yes". Otherwise send() frees
        // resources and the activity stays open.
        if (catgry.equals("andhra")){
            if (profileReady.equals("yes")){
                sendResultAndhra();
            }
        }else if (catgry.equals("arunachal")){
            if (profileReady.equals("yes")){
                sendResultArunachal();
            }
        }else if (catgry.equals("assam")){
            if (profileReady.equals("yes")){
                sendResultAssam();
            }

        }else if (catgry.equals("bihar")){

            if (profileReady.equals("yes")){
                sendResultBihar();
            }

        }else if (catgry.equals("chattisgarh")){

            if (profileReady.equals("yes")){
                // chattisgarh leads to sendResultChattisgarh(), whose category extra is spelled
                // "chatisgarh".
                sendResultChattisgarh();
            }

        }else if (catgry.equals("delhi")){

            if (profileReady.equals("yes")){
                sendResultDelhi();
            }


        }else if (catgry.equals("goa")){

            if (profileReady.equals("yes")){
                sendResultGoa();
            }

        }else if (catgry.equals("gujarat")){

            if (profileReady.equals("yes")){
                sendResultGujarat();
            }

        }else if (catgry.equals("haryana")){

            if (profileReady.equals("yes")){
                sendResultHaryana();
            }

        }else if (catgry.equals("himachal")){

            if (profileReady.equals("yes")){
                sendResultHimachal();
            }

        }else if (catgry.equals("jammu")){

            if (profileReady.equals("yes")){
                sendResultJammu();
            }

        }else if (catgry.equals("jharkhand")){

            if (profileReady.equals("yes")){
                sendResultJharkhand();
            }

        }else if (catgry.equals("karnataka")){

            if (profileReady.equals("yes")){
                sendResultKarnataka();
            }

        }else if (catgry.equals("kerala")){

            if (profileReady.equals("yes")){
                sendResultKerala();
            }

        }else if (catgry.equals("madhya")){


            if (profileReady.equals("yes")){
                sendResultMadhya();
            }

        }else if (catgry.equals("maharashtra")){

            if (profileReady.equals("yes")){
                // maharashtra leads to sendResultMaharastra(), which passes the short category
                // "maha".
                sendResultMaharastra();
            }

            }else if (catgry.equals("manipur")){

            if (profileReady.equals("yes")){
                sendResultManipur();
            }

        }else if (catgry.equals("meghalya")){

            if (profileReady.equals("yes")){
                // meghalya leads to sendResultMeghalaya(), which passes "meghalaya" with the extra
                // a.
                sendResultMeghalaya();
            }

        }else if (catgry.equals("mizoram")){

            if (profileReady.equals("yes")){
                sendResultMizoram();
            }

        }else if (catgry.equals("nagaland")){

            if (profileReady.equals("yes")){
                sendResultNagaland();
            }

        }else if (catgry.equals("odisha")){

            if (profileReady.equals("yes")){
                sendResultOdisha();
            }

        }else if (catgry.equals("punjab")){

            if (profileReady.equals("yes")){
                sendResultPunjab();
            }

        }else if (catgry.equals("rajasthan")){

            if (profileReady.equals("yes")){
                sendResultRajasthan();
            }

        }else if (catgry.equals("sikkim")){

            if (profileReady.equals("yes")){
                sendResultSikkim();
            }

        }else if (catgry.equals("tamil")){

            if (profileReady.equals("yes")){
                sendResultTamil();
            }

        }else if (catgry.equals("telangana")){

            if (profileReady.equals("yes")){
                sendResultTelangana();
            }

        }else if (catgry.equals("tripura")){

            if (profileReady.equals("yes")){
                sendResultTripura();
            }

        }else if (catgry.equals("uttarakhand")){

            if (profileReady.equals("yes")){
                // uttarakhand leads to sendResultUttarakhand(), which passes "utarakhand" with one
                // t.
                sendResultUttarakhand();
            }

        }else if (catgry.equals("utarpradesh")){

            if (profileReady.equals("yes")){
                sendResultUtarpradesh();
            }

        }else if (catgry.equals("westbengal")){

            if (profileReady.equals("yes")){
                sendResultWestBengal();
            }


        }
    }

    /**
     * Opens resultStates with this session's counts as long extras, result from correct, wrg,
     * points from mpoints and num, plus a fixed category string. It then finishes this activity,
     * so back does not return to the quiz.
     */
    private void sendResultAndhra() {
        Intent intent = new Intent(this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        // Nothing in this class changes mpoints from its initial 0, so points carries 0.
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "andhra");
        // num is the progress count read at start. This session does not change it.
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultArunachal() {
        Intent intent = new Intent(this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "arunachal");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultAssam() {
        Intent intent = new Intent(this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "assam");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * Same extras as the other result methods, with category "bihar".
     */
    private void sendResultBihar() {
        //Result Activity
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "bihar");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "chatisgarh", one t, unlike the key chattisgarh that selected this
     * method.
     */
    private void sendResultChattisgarh() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "chatisgarh");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * Same extras as the other result methods, with category "delhi".
     */
    private void sendResultDelhi() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "delhi");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultGoa() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "goa");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultGujarat() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "gujarat");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultHaryana() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "haryana");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "himachal", the same as the key.
     */
    private void sendResultHimachal() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "himachal");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "jammu", matching the key rather than the longer title.
     */
    private void sendResultJammu() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "jammu");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultJharkhand() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "jharkhand");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultKarnataka() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "karnataka");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "kerala", the same as the key.
     */
    private void sendResultKerala() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "kerala");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "madhya", the same as the key.
     */
    private void sendResultMadhya() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "madhya");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is shortened to "maha", unlike the key maharashtra.
     */
    private void sendResultMaharastra() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "maha");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultManipur() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "manipur");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "meghalaya", while the key that selected this method is meghalya.
     */
    private void sendResultMeghalaya() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "meghalaya");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultMizoram() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "mizoram");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultNagaland() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "nagaland");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultOdisha() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "odisha");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultPunjab() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "punjab");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultRajasthan() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "rajasthan");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultSikkim() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "sikkim");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "tamil", the state key, not a language name.
     */
    private void sendResultTamil() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "tamil");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultTelangana() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "telangana");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultTripura() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "tripura");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "utarakhand", one t, while the key is uttarakhand.
     */
    private void sendResultUttarakhand() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "utarakhand");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "utarpradesh", the same as the key.
     */
    private void sendResultUtarpradesh() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "utarpradesh");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * The category extra is "westbengal", although the questions came from files and nodes named
     * Bengal.
     */
    private void sendResultWestBengal() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "westbengal");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a new rewarded ad with its listener and starts loading it. The listener calls this
     * method again after every error and every close, so a fresh ad starts loading each time.
     */
    private void loadRewardedVideoAd() {
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.VideoAd));
        // Create the reward ad listener
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Each error triggers an immediate reload, with no delay and no retry limit.
                loadRewardedVideoAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The hint button is enabled once an ad loads, and this class does not disable it
                // again.
                bulb.setEnabled(true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion only sets the flag; the hint itself is shown when the ad is closed.
                rewarded = "yes";
            }

            @Override
            public void onRewardedVideoClosed() {
                // A close after completion shows the hint and keeps the hint used up. A close
                // before completion refunds the hint and restarts the countdown from left.
                if (rewarded.equals("yes")) {
                    rewarded = "no";

                    showAnswer();
                    loadRewardedVideoAd();
                } else {
                    Toast.makeText(CategoryQuizStates.this, "Ad Skipped", Toast.LENGTH_SHORT).show();
                    bulb_i = bulb_i + 1;
                    bulb_count.setText("" + bulb_i);
                    initTimer(left);
                    mCountDownTimer.start();
                    loadRewardedVideoAd();
                }
            }
        };
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    /**
     * Called by the bulb handlers after they have taken a hint and cancelled the timer. If an ad
     * is ready it is shown; otherwise a load is requested and the hint is refunded, so for example
     * 3 left drops to 2 and returns to 3.
     */
    public void showRewardedVideoAd() {
        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            rewardedVideoAd.loadAd();
            bulb_i = bulb_i + 1;
            bulb_count.setText("" + bulb_i);
            Toast.makeText(this, "Loading Ad", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reveals the hint after a completed rewarded ad. It lights the correct option and one other
     * option chosen at random, leaving a choice of two. The countdown is cancelled and stays
     * stopped until an option is tapped.
     */
    public void showAnswer() {
        String FirstChar4 = correctAnswer.substring(0, 1).toUpperCase();
        // substring(0, 0) is the empty string, so this is the usual first-letter capitalisation.
        // It is done twice in this method with the same result.
        correctAnswer = correctAnswer.substring(0, 0) + FirstChar4 + correctAnswer.substring(0 + 1, correctAnswer.length());

        bulb_count.setText("" + bulb_i);
        mCountDownTimer.cancel();

        String FirstChar = correctAnswer.substring(0, 1).toUpperCase();
        correctAnswer = correctAnswer.substring(0, 0) + FirstChar + correctAnswer.substring(0 + 1, correctAnswer.length());
        Random random = new Random();
        // This local num hides the progress field num, which stays unchanged. The local holds 1, 2
        // or 3.
        int num = random.nextInt(3) + 1;

        // For example, if op3 is correct and num is 2, op3 and op1 light up. If no option text
        // equals correctAnswer, no marker appears and the hint is still used up.
        if (op1.getText().toString().equals(correctAnswer)) {
            op1_bulb.setVisibility(View.VISIBLE);
            op1_bulb.startAnimation(animation);
            if (num == 1) {
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if (num == 2) {
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            } else {
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op2.getText().toString().equals(correctAnswer)) {
            op2_bulb.setVisibility(View.VISIBLE);
            op2_bulb.startAnimation(animation);
            if (num == 1) {
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if (num == 2) {
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            } else {
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op3.getText().toString().equals(correctAnswer)) {
            op3_bulb.setVisibility(View.VISIBLE);
            op3_bulb.startAnimation(animation);
            if (num == 1) {
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if (num == 2) {
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else {
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op4.getText().toString().equals(correctAnswer)) {
            op4_bulb.setVisibility(View.VISIBLE);
            op4_bulb.startAnimation(animation);
            if (num == 1) {
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if (num == 2) {
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else {
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);

            }
        }

    }

    /**
     * On stop, a question that is loading or already answered is marked for reload, and a running
     * countdown is cancelled.
     */
    @Override
    protected void onStop() {
        // run is "no" while loading or after an answer. Setting paused makes the pending advance
        // do nothing and lets onStart() load the next question instead. With run "yes", the
        // question stays and onRestart() resumes its timer.
        if (run.equals("no")) {
            paused = "yes";
        }
        // left keeps the last tick's value for onRestart().
        if (isRunning) {
            mCountDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        super.onStop();
    }

    /**
     * On every start, including the first, where paused is still "no" and nothing happens. After a
     * stop during loading or after an answer, the next question is loaded here, unless the exit
     * dialog has set quitting to "yes".
     */
    @Override
    protected void onStart() {
        if (paused.equals("yes") && quitting.equals("no")) {
            paused = "no";
            if (num < 20) {
                updateQuestions();
            } else if (num >= 20) {
                replayQuestions();
            }
        }
        super.onStart();
    }

    /**
     * onRestart() runs before onStart(). If a question was answerable at the stop, its timer
     * restarts from left, so 12,400 ms resumes at 12 seconds.
     */
    @Override
    protected void onRestart() {
        if (!run.equals("no")) {
            initTimer(left);
            mCountDownTimer.start();
        }
        super.onRestart();
    }

    /**
     * Starts the remove-ads flow from the interstitial offer, and the ADS/<mAuth> node decides the
     * path. "Yes" opens a Razorpay checkout. "No" marks ads removed locally and goes to the
     * results. A missing node first stores "Yes" locally and then opens checkout. The payment
     * result arrives in onPaymentSuccess() or onPaymentError().
     */
    public void rmads() {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // When the node exists, its ads child is compared exactly with "Yes" and "No".
                    // Any other value does nothing.
                    String ads = dataSnapshot.child("ads").getValue().toString();
                    if (ads.equals("Yes")) {
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The amount is read as a whole number and multiplied by 100 for
                                // the INR checkout, so 49 becomes 49.0 and then 4900.
                                int s = dataSnapshot.getValue(Integer.class);
                                String myvalue = String.valueOf(s);
                                float c = Float.parseFloat(myvalue);
                                final int couse_Aamount = Math.round(c * 100);

                                final Checkout co = new Checkout();
                                co.setKeyID("RAZORPAY_KEY_ID");

                                co.setImage(R.drawable.icon2);
                                try {
                                    JSONObject options = new JSONObject();
                                    // notes carry the device id and the tag "ads", tying the
                                    // payment to this device's ADS node.
                                    options.put("name", "India Quiz");
                                    options.put("description", "Remove Ads");
                                    options.put("theme.color", "");
                                    options.put("currency", "INR");
                                    options.put("amount", couse_Aamount);
                                    JSONObject notes = new JSONObject();
                                    notes.put("token", mAuth);
                                    notes.put("category", "ads");
                                    options.put("notes", notes);
                                    options.put("prefill.email", "you@example.com");

                                    if (!CategoryQuizStates.this.isFinishing()) {
                                        co.open(CategoryQuizStates.this, options);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    } else if (ads.equals("No")) {
                        // The server already records ads as removed, and the local value decides
                        // the message. "Yes" or no value is changed to "No" and the results open;
                        // "No" only shows a toast.
                        String strr = sharedpreferences.getString("ads", "");
                        if (strr.equals("Yes")) {
                            Toast.makeText(CategoryQuizStates.this, "ADS Removed", Toast.LENGTH_SHORT).show();

                            // edit the shared preference before init of the ads
                            SharedPreferences.Editor editor0 = sharedpreferences.edit();
                            editor0.putString("ads", "No");
                            editor0.apply();
                            mAdView.setVisibility(View.GONE);
                            // A new interstitial with the ad-free unit replaces the old one
                            // without being loaded, and send() follows at once.
                            mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            send();
                        } else if (strr.equals("No")) {
                            Toast.makeText(CategoryQuizStates.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CategoryQuizStates.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor1 = sharedpreferences.edit();
                            editor1.putString("ads", "No");
                            editor1.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            send();
                        }
                    }
                } else {
                    // No ADS node yet, so the local value is set to "Yes", the value onCreate
                    // treats as ads on, before checkout opens.
                    SharedPreferences.Editor editor4 = sharedpreferences.edit();
                    editor4.putString("ads", "Yes");
                    editor4.apply();
                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            int s = dataSnapshot.getValue(Integer.class);
                            String myvalue = String.valueOf(s);
                            float c = Float.parseFloat(myvalue);
                            final int couse_Aamount = Math.round(c * 100);

                            final Checkout co = new Checkout();
                            co.setKeyID("RAZORPAY_KEY_ID");

                            co.setImage(R.drawable.icon2);
                            try {
                                JSONObject options = new JSONObject();
                                options.put("name", "India Quiz");
                                options.put("description", "Remove Ads");
                                options.put("theme.color", "");
                                options.put("currency", "INR");
                                options.put("amount", couse_Aamount);
                                JSONObject notes = new JSONObject();
                                notes.put("token", mAuth);
                                notes.put("category", "ads");
                                options.put("notes", notes);
                                options.put("prefill.email", "you@example.com");

                                if (!CategoryQuizStates.this.isFinishing()) {
                                    co.open(CategoryQuizStates.this, options);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Called by Checkout after a successful payment. It writes "No" to ADS/<mAuth>/ads; once that
     * write succeeds, it stores "No" locally and opens the results through send(). The toast at
     * the end appears immediately, before the database work completes.
     */
    @Override
    public void onPaymentSuccess(String s) {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference curr_amount = ref.child(mAuth);
        // The single read of the whole ADS node only orders the write, and its data are not used.
        // If the read is cancelled, nothing is written and send() is not called.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                curr_amount.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor2 = sharedpreferences.edit();
                        editor2.putString("ads", "No");
                        editor2.apply();
                        mAdView.setVisibility(View.GONE);

                        mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                        send();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Any payment failure or cancellation shows the same toast and continues to the results, so
     * the round still ends.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        send();
    }
}
