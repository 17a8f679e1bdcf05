package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// Quiz screen for the Indian state categories: sets up the quiz views, sound, ads and the chosen category.
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {
	Animation anim;
	CountDownTimer mCountDownTimer;
	ProgressDialog mProgressDialog;
	MediaPlayer mediaPlayer, c, w;
	ImageButton sound, mute, tool_cancel, language;
	TextView q;
	InterstitialAd mInterstitialAd;
	String url, a;
	ImageView bulb, warn, call, call_full, balons, balons2;
	ProgressBar circular_progress, p;
	TextView txt_progress;
	AdView bannerAd;
	private LinearLayout mAdView;
	long left;
	int bulb_i = 5;
	ScrollView s;
	private RequestQueue requestQueue;
	JsonObjectRequest request;
	DatabaseReference my, d;
	TextView quiz_name, bulb_count, call_count, txtQno, txtTitle;
	String catgry, name, question, s1, s2, s3, s4, answer, l, check, lan, checkk, uq;
	Button op1, op2, op3, op4;
	ImageView op1_bulb, op2_bulb, op3_bulb, op4_bulb;
	Animation animation;
	long num, correct = 0, wrg = 0, mpoints = 0;
	/**
	 * These flags hold the strings "yes" or "no" and are compared with equals, so any other value
	 * counts as neither.
	 */
	String mAuth, run = "no", backk = "no", third = "no", brun = "no", ad = "no", lc = "no", py;
	int cont, total = 0;
	SharedPreferences ppp, sharedpreferences;
	boolean isRunning = false;
	private RewardedVideoAd AdMobrewardedVideoAd;
	Handler handler;
	long seqw;
	TextToSpeech t1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_quiz);

		Toolbar toolbar = findViewById(R.id.toolbar_quiz);
		setSupportActionBar(toolbar);
		toolbar.setTitle("On Going Quiz");

		checkk = "no";

		tool_cancel = findViewById(R.id.cancel);
		mute = findViewById(R.id.mute);
		sound = findViewById(R.id.sound);
		circular_progress = findViewById(R.id.progressBar);
		txt_progress = findViewById(R.id.myTextProgress);
		quiz_name = findViewById(R.id.name);
		s = findViewById(R.id.s);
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
		ppp = PreferenceManager.getDefaultSharedPreferences(this);

		// The Audience Network SDK is initialised before any of its ads are created or loaded
		// below.
		AudienceNetworkAds.initialize(this);

		t1 = new TextToSpeech(
				getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						// The UK English voice is set only when the speech engine did not report
						// an error on init.
						if (status != TextToSpeech.ERROR) {
							t1.setLanguage(Locale.UK);
						}
					}
				});

		loadRewardedVideoAd();

		bulb.setEnabled(false);

		language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The language button is turned off when tapped so repeated taps cannot stack
				// dialogs. The submit handler turns it back on.
				language.setEnabled(false);
				if (run.equals("no")) {
					Toast.makeText(getApplicationContext(), "Please wait questions loading", Toast.LENGTH_SHORT).show();

				} else {
					// The countdown is stopped so time does not run out while the language dialog
					// is open.
					if (mCountDownTimer != null) {
						mCountDownTimer.cancel();
					}
					// An alpha of 0.01 hides the question and its scroll area but keeps their
					// layout in place, so nothing jumps when the new question is drawn.
					s.setAlpha((float) 0.01);
					q.setAlpha((float) 0.01);

					AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuizStates.this, R.style.CustomAlertDialog);
					ViewGroup ll = findViewById(android.R.id.content);
					View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customlan, ll, false);
					builder.setView(dialogView);
					final AlertDialog alertDialog = builder.create();
					// The dialog cannot be dismissed without pressing submit, because submit is
					// what reloads the question and re-enables the language button.
					alertDialog.setCancelable(false);

					// The dialog is not shown on a finishing activity, since adding a window to a
					// finishing activity can throw.
					if (!CategoryQuizStates.this.isFinishing()) {
						alertDialog.show();
					}
					Button submit = dialogView.findViewById(R.id.buttonOk);
					RadioButton eng = dialogView.findViewById(R.id.r1);
					RadioButton hin = dialogView.findViewById(R.id.r2);
					RadioButton tam = dialogView.findViewById(R.id.r3);
					RadioButton tel = dialogView.findViewById(R.id.r4);
					RadioButton arb = dialogView.findViewById(R.id.r5);

					// The saved language is preselected, with English as the default when nothing
					// has been stored under lan.
					l = ppp.getString(lan, "English");
					if (l.equals("English")) {
						eng.setChecked(true);
					} else if (l.equals("Hindi")) {
						hin.setChecked(true);
					} else if (l.equals("Tamil")) {
						tam.setChecked(true);
					} else if (l.equals("Telugu")) {
						tel.setChecked(true);
					} else if (l.equals("Arabic")) {
						arb.setChecked(true);
					}

					submit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (eng.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.ppp.edit();
								editor.putString(lan, "English");
								editor.apply();
							} else if (hin.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.ppp.edit();
								editor.putString(lan, "Hindi");
								editor.apply();

							} else if (tam.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.ppp.edit();
								editor.putString(lan, "Tamil");
								editor.apply();
							} else if (tel.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.ppp.edit();
								editor.putString(lan, "Telugu");
								editor.apply();
							} else if (arb.isChecked()) {
								SharedPreferences.Editor editor = CategoryQuizStates.this.ppp.edit();
								editor.putString(lan, "Arabic");
								editor.apply();
							}
							l = ppp.getString(lan, "");
							Toast.makeText(CategoryQuizStates.this, l + "", Toast.LENGTH_SHORT).show();

							lc = "yes";
							// total is lowered by one before either reload, in both replay and
							// normal mode. That way the question count does not move forward just
							// because the language changed.
							if (py.equals("replay")) {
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

		requestQueue = Volley.newRequestQueue(this);

		// The blink fades from fully visible to fully transparent over 1000 ms. It repeats 10
		// times with reversing direction, giving 11 one-second passes in all.
		animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(10);
		animation.setRepeatMode(Animation.REVERSE);

		sharedpreferences = PreferenceManager.getDefaultSharedPreferences(CategoryQuizStates.this);
		String value = PreferenceManager.getDefaultSharedPreferences(this).getString("value", "");
		// The sound preference defaults to sound on when unset: any value other than "mute" loads
		// both clips.
		if (value != null) {
			if (value.equals("sound")) {
				c = MediaPlayer.create(CategoryQuizStates.this, R.raw.correct);
				w = MediaPlayer.create(CategoryQuizStates.this, R.raw.wrong);
				sound.setVisibility(View.GONE);
				mute.setVisibility(View.VISIBLE);
			} else if (value.equals("mute")) {
				mute.setVisibility(View.GONE);
				sound.setVisibility(View.VISIBLE);
				// In mute mode, the players get no data source instead of being left null, so c
				// and w always refer to a player.
				c = new MediaPlayer();
				w = new MediaPlayer();
			} else {
				c = MediaPlayer.create(CategoryQuizStates.this, R.raw.correct);
				w = MediaPlayer.create(CategoryQuizStates.this, R.raw.wrong);
				sound.setVisibility(View.GONE);
				mute.setVisibility(View.VISIBLE);
			}
		}
		warn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reporting is refused while run is "yes". brun stays "yes" from the moment the
				// report dialog opens until the user sends or declines.
				if (run.equals("yes")) {
					Toast.makeText(getApplicationContext(), "Please answer first", Toast.LENGTH_SHORT).show();
				} else {

					if (mCountDownTimer != null) {
						mCountDownTimer.cancel();
					}
					brun = "yes";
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

					q.setText(question);

					alertDialogg.setCancelable(false);

					yes.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A report is only sent with a typed answer. An empty field keeps the
							// dialog open.
							if (TextUtils.isEmpty(eq.getText().toString())) {
								Toast.makeText(CategoryQuizStates.this, "Please add answer to report the question", Toast.LENGTH_SHORT).show();
							} else {
								alertDialogg.dismiss();
								final DatabaseReference wr = FirebaseDatabase.getInstance().getReference().child("Wrong");
								wr.addListenerForSingleValueEvent(new ValueEventListener() {
									@Override
									public void onDataChange(DataSnapshot dataSnapshot) {
										// A report stores the category, the device id, the current
										// total, the question text and the answer the user typed,
										// under a fresh push key in "Wrong".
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
												brun = "no";

												// After a report, the quiz resumes in the same mode
												// num picked at start: below 20 loads new questions,
												// 20 or more replays.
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
							alertDialogg.dismiss();
							brun = "no";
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

		tool_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving is blocked while run is "no", which is how this screen marks questions
				// that are still loading.
				if (run.equals("no")) {

					Toast.makeText(CategoryQuizStates.this, "Please wait while question being load", Toast.LENGTH_LONG).show();

				} else {
					exitQuiz();
				}
			}
		});


		// Mute and sound swap the players and store the choice under "value", which is the same
		// key onCreate reads on the next launch.
		mute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				c = new MediaPlayer();
				w = new MediaPlayer();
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
				c = MediaPlayer.create(CategoryQuizStates.this, R.raw.correct);
				w = MediaPlayer.create(CategoryQuizStates.this, R.raw.wrong);
				sound.setVisibility(View.GONE);
				mute.setVisibility(View.VISIBLE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putString("value", "sound");
				editor.apply();
			}
		});

		mAdView = findViewById(R.id.adBannerView);
		p = findViewById(R.id.load);

		// The device's ANDROID_ID serves as the user key for the profile node and as the uid on
		// reports.
		mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		ppp = PreferenceManager.getDefaultSharedPreferences(this);
		String ads = PreferenceManager.getDefaultSharedPreferences(this).getString("ads", "");

		// The "No" setting picks the inter placement. "Yes" and any other or missing value pick
		// inter1. The banner container is hidden in every case.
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

		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {

				SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(CategoryQuizStates.this);
				// The dismissal counter is kept in preferences, so the prompt cadence carries over
				// between sessions and between quizzes.
				long r = defaultSharedPreferences.getLong("rmads", 0);
				r++;
				SharedPreferences.Editor editor = defaultSharedPreferences.edit();
				editor.putLong("rmads", r);
				editor.apply();
				// The remove-ads prompt appears on the first dismissal and then on every fifth one
				// (r = 1, 5, 10, 15, ...). Every other dismissal goes straight to send().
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

		mInterstitialAd.loadAd(
				mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

		mProgressDialog = new ProgressDialog(this, R.style.CustomAlertDialogg);

		op1 = findViewById(R.id.option1);
		op2 = findViewById(R.id.option2);
		op3 = findViewById(R.id.option3);
		op4 = findViewById(R.id.option4);

		// The options are made invisible rather than gone, so their space stays reserved until
		// they are shown.
		op1.setVisibility(View.INVISIBLE);
		op2.setVisibility(View.INVISIBLE);
		op3.setVisibility(View.INVISIBLE);
		op4.setVisibility(View.INVISIBLE);

		txtQno = findViewById(R.id.txtQno);
		txtTitle = findViewById(R.id.txtQueTitle);
		Intent intent = getIntent();
		catgry = intent.getStringExtra("s");

		// The category key is used unchanged as the child node under MyProfile/<ANDROID_ID>.
		// Spellings such as "meghalya" and "utarpradesh" must keep matching the stored node names.
		if (catgry.equals("andhra")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("andhra");
			name = "Andhra Pradesh Quiz";
			quiz_name.setText("Andhra Pradesh Quiz");
		} else if (catgry.equals("arunachal")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("arunachal");
			name = "Arunachal Pradesh Quiz";
			quiz_name.setText("Arunachal Pradesh Quiz");
		} else if (catgry.equals("assam")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("assam");
			name = "Assam Quiz";
			quiz_name.setText("Assam Quiz");
		} else if (catgry.equals("bihar")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("bihar");
			name = "Bihar Quiz";
			quiz_name.setText("Bihar Quiz");
		} else if (catgry.equals("chattisgarh")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("chattisgarh");
			name = "Chattisgarh Quiz";
			quiz_name.setText("Chattisgarh Quiz");
		} else if (catgry.equals("delhi")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("delhi");
			name = "Delhi Quiz";
			quiz_name.setText("Delhi Quiz");
		} else if (catgry.equals("goa")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("goa");
			name = "Goa Quiz";
			quiz_name.setText("Goa Quiz");
		} else if (catgry.equals("gujarat")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("gujarat");
			name = "Gujarat Quiz";
			quiz_name.setText("Gujarat Quiz");
		} else if (catgry.equals("haryana")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("haryana");
			name = "Haryana Quiz";
			quiz_name.setText("Haryana Quiz");
		} else if (catgry.equals("himachal")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("himachal");
			name = "Himachal Pradesh Quiz";
			quiz_name.setText("Himachal Pradesh Quiz");
		} else if (catgry.equals("jammu")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("jammu");
			name = "Jammu and Kashmir Quiz";
			quiz_name.setText("Jammu and Kashmir Quiz");
		} else if (catgry.equals("jharkhand")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("jharkhand");
			name = "Jharkhand Quiz";
			quiz_name.setText("Jharkhand Quiz");
		} else if (catgry.equals("karnataka")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("karnataka");
			name = "Karnataka Quiz";
			quiz_name.setText("Karnataka Quiz");
		} else if (catgry.equals("kerala")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("kerala");
			name = "Kerala Quiz";
			quiz_name.setText("Kerala Quiz");
		} else if (catgry.equals("madhya")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("madhya");
			name = "Madhya Pradesh Quiz";
			quiz_name.setText("Madhya Pradesh Quiz");
		} else if (catgry.equals("maharashtra")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("maharashtra");
			name = "Maharashtra Quiz";
			quiz_name.setText("Maharashtra Quiz");
		} else if (catgry.equals("manipur")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("manipur");
			name = "Manipur Quiz";
			quiz_name.setText("Manipur Quiz");
		} else if (catgry.equals("meghalya")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("meghalya");
			name = "Meghalaya Quiz";
			quiz_name.setText("Meghalaya Quiz");
		} else if (catgry.equals("mizoram")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("mizoram");
			name = "Mizoram Quiz";
			quiz_name.setText("Mizoram Quiz");
		} else if (catgry.equals("nagaland")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("nagaland");
			name = "Nagaland Quiz";
			quiz_name.setText("Nagaland Quiz");
		} else if (catgry.equals("odisha")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("odisha");
			name = "Odisha Quiz";
			quiz_name.setText("Odisha Quiz");
		} else if (catgry.equals("punjab")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("punjab");
			name = "Punjab Quiz";
			quiz_name.setText("Punjab Quiz");
		} else if (catgry.equals("rajasthan")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("rajasthan");
			name = "Rajasthan Quiz";
			quiz_name.setText("Rajasthan Quiz");
		} else if (catgry.equals("sikkim")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("sikkim");
			name = "Sikkim Quiz";
			quiz_name.setText("Sikkim Quiz");
		} else if (catgry.equals("tamil")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("tamil");
			name = "Tamil Nadu Quiz";
			quiz_name.setText("Tamil Nadu Quiz");
		} else if (catgry.equals("telangana")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("telangana");
			name = "Telangana Quiz";
			quiz_name.setText("Telangana Quiz");
		} else if (catgry.equals("tripura")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("tripura");
			name = "Tripura Quiz";
			quiz_name.setText("Tripura Quiz");
		} else if (catgry.equals("uttarakhand")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("uttarakhand");
			name = "Uttarakhand Quiz";
			quiz_name.setText("Uttarakhand Quiz");
		} else if (catgry.equals("utarpradesh")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("utarpradesh");
			name = "Uttar Pradesh Quiz";
			quiz_name.setText("Uttar Pradesh Quiz");
		} else if (catgry.equals("westbengal")) {
			my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("westbengal");
			name = "West Bengal Quiz";
			quiz_name.setText("West Bengal Quiz");
		}

		q = findViewById(R.id.question);
		// The local "<category>high" value, when non-zero, stands in for the stored progress and
		// skips the database read. Progress of 20 or more sends the user to replay practice
		// instead of new questions; for example, 19 gives new questions and 20 gives replay.
		long seq = PreferenceManager.getDefaultSharedPreferences(this).getLong(catgry + "high", 0);
		if (seq == 0) {
			// desc on the profile node holds the progress count that decides the mode. It is read
			// as a Long and copied into num.
			my.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					if (dataSnapshot.exists()) {
						third = "yes";
						num = dataSnapshot.child("desc").getValue(Long.class);
						if (num < 20L) {
							updateQuestions();
						} else if (num >= 20L) {
							Toast.makeText(CategoryQuizStates.this, "Practise Session", Toast.LENGTH_SHORT).show();
							replayQuestions();
						}
					} else {

						// New questions start loading before the profile write completes. third
						// becomes "yes" only once the write succeeds, while on the other paths it
						// is set right away.
						updateQuestions();

						// A first visit creates the profile with desc 0, so the next read takes
						// the new-questions branch. time is filled in by the server clock.
						Map Profile = new HashMap<>();
						Profile.put("time", ServerValue.TIMESTAMP);
						Profile.put("uid", mAuth);
						Profile.put("desc", 0);
						Profile.put("quiz", name);
						Profile.put("y", "y");

						my.setValue(Profile).addOnSuccessListener(new OnSuccessListener<Void>() {
							@Override
							public void onSuccess(Void aVoid) {
								third = "yes";
							}
						});
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError) {

				}

			});
		} else {
			third = "yes";
			num = seq;
			if (num < 20L) {
				updateQuestions();
			} else if (num >= 20L) {
				Toast.makeText(CategoryQuizStates.this, "Practise Session", Toast.LENGTH_SHORT).show();
				replayQuestions();
			}
		}

		blinkText();
	}

}
