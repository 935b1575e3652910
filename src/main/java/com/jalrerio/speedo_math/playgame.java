/*
 * Runs one timed arithmetic round. onCreate reads the game settings and saved counters from the
 * "Speedomath" preferences, then either restarts a paused clock or starts a fresh 60 or 30 second
 * countdown, and calls setvalue to draw a question. setvalue picks two operands by level and an
 * operator by mode, computes ans, and spreads it with five distinct distractors over six buttons.
 * A tap on an answer button disables all six, changes the score by 5 (never below 0) and persists
 * the counters; handler then draws the next question 250 ms later, or after the sound ends when
 * sound is on. The timer's onFinish opens the score board, while the pause button saves the clock
 * and score and switches to the resume screen.
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Random;

/**
 * Serves as its own animation listener so startanimation can pass this to the question animation;
 * all three listener callbacks are empty.
 */
public class playgame extends Activity implements Animation.AnimationListener {
	Button b1, b2, b3, b4, b5, b6, pause, no, yes, save,play,right,wrong;
	TextView tv1, tv2, tv3, tv4, tv5, tv6, score, pname,t2;
	String s2, operator, time1,randomType;
	/**
	 * num and num1 are the two operands drawn by setvalue, and ans is the expected result that
	 * every button handler compares a tapped value against.
	 */
	public Integer num, num1, click11, ans;
	/**
	 * corect, incorect and score1 are changed by the button handlers and written to preferences
	 * after each answer. r2 to r6 hold the five wrong choices for the current question.
	 */
	public int corect = 0, incorect = 0, total = 0, r1, r2, r3, r4, r5, r6,score1;

	public int[] numbers;
	private boolean resumeHasRun = false;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	AlertDialog.Builder alertbox, showDialog, showDialog1, showDialog2;
	/**
	 * Remaining time in milliseconds. It is refreshed on every timer tick, so pausing or onPause
	 * can save the exact time left.
	 */
	long clock;
	/**
	 * Set by onPause so that onResume restarts the countdown only after a real pause and not on
	 * the first start.
	 */
	public boolean p=false;
	/**
	 * Remaining time saved when the game is paused. The resume branch of onCreate and onResume
	 * hand it back to clock.
	 */
	long pausclock;
	MediaPlayer mp,mpw;
	RelativeLayout qu;
	/**
	 * Back shows a confirmation dialog instead of leaving at once. Yes closes this screen and
	 * opens MathgameActivity, and No just dismisses the dialog. Returning true consumes the key
	 * press.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	      AlertDialog.Builder alert=new AlertDialog.Builder(this);
				alert.setIcon(R.drawable.gameicon);
				alert.setTitle("Speedo Math");
				alert.setMessage("Do you want to exit current game?");
				alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
							finish();
							Intent i = new Intent(playgame.this,
									MathgameActivity.class);
							startActivity(i);
							// Clears only the in-memory score; nothing is written to preferences
							// here.
							score1=0;
						
					}
				});
				alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
					});
				alert.show();
				return true;
	    }
	    // the menu key is swallowed
	    return keyCode == KeyEvent.KEYCODE_MENU ? true : super.onKeyDown(keyCode, event);
	  }
	private CountDownTimer cdTimer;

	/**
	 * Wires up the views and the game state, then starts the timer and registers one click handler
	 * per answer button. All six handlers follow the same flow as b1.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game);
		prefs = getSharedPreferences("Speedomath",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		corect = prefs.getInt("corect", 0);
		incorect = prefs.getInt("incorect", 0);
		total = prefs.getInt("total", 0);
		score1=prefs.getInt("score1",0);
		pausclock= prefs.getLong("pausclock", 0l);
		qu= findViewById(R.id.empty3);
		b1 = findViewById(R.id.b1);
		b2 = findViewById(R.id.b2);
		b3 = findViewById(R.id.b3);
		b4 = findViewById(R.id.b4);
		b5 = findViewById(R.id.b5);
		b6 = findViewById(R.id.b6);
		pause = findViewById(R.id.pause);
		score = findViewById(R.id.sc);
		tv1 = findViewById(R.id.tv1);
		tv2 = findViewById(R.id.tv2);
		tv3 = findViewById(R.id.tv3);
		tv4 = findViewById(R.id.tv4);
		tv5 = findViewById(R.id.tv5);
		tv6 = findViewById(R.id.tv6);
		right=findViewById(R.id.right);
		wrong=findViewById(R.id.wrong);
		t2= findViewById(R.id.t2);

		// "resume" in str2 means the player came back from the pause screen. The saved counters,
		// score and remaining time are kept, and the buttons are re-enabled because pausing
		// disabled them.
		if (prefs.getString("str2", "").equals("resume")) {
			clock=pausclock;
			startCountDownTimer();
			buttonenable();
			score.setText("Score : " + score1);
			
		}

		else {
			// A new game zeroes the counters both in memory and in storage. The score is stored
			// under "Score" here, while the pause path uses "score1".
			corect = 0;
			incorect = 0;
			score1=0;
			editor.putInt("Score", 0).putInt("corect", 0).putInt("incorect", 0).commit();
			// duration picks the clock length: "60" gives 60000 ms and "30" gives 30000 ms. Any
			// other value leaves clock at its field default of 0.
			if (prefs.getString("duration", "").equals("60")) {
				clock=60000l;
			}
			else if(prefs.getString("duration", "").equals("30"))
			{
			   clock=30000l;	
			}
		startCountDownTimer();
		
		}

		// Commits the pause state, the score and the remaining time before cancelling the timer
		// and leaving. This order lets the resume screen, and later onCreate's resume branch, read
		// the values back.
		pause.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				editor.putString("str2", "paused");
				editor.putInt("score1",score1);
				pausclock=clock;
			  	  editor.putLong("pausclock", pausclock );
                  
				editor.commit();
				{    cdTimer.cancel();
					
					buttondesable();
					try {
						finish();
						Intent i = new Intent(playgame.this, resume.class);
						startActivity(i);

					} catch (Exception e) {
						e.getMessage();
					}
				}
			}
		});

		try {

			// The first question is drawn here; later ones come from handler after each answer.
			setvalue();

		} catch (Exception e) {
			e.getMessage();

		}
		try {

			// Each answer is scored from the button's own text. For example, if b1 shows 12 and
			// ans is 12, the handler adds 5 points and increments corect.
			b1.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					// Disabling all six buttons first means only one tap counts per question. They
					// are enabled again by handler when the next question is drawn.
					buttondesable();
					String s2 = b1.getText().toString();
					tv5.setText(b1.getText().toString());
					// The tapped label is parsed as an int and widened to double, and ans is
					// unboxed for the comparison.
					double bb1 = Integer.parseInt(s2);
					if (bb1 == ans) {
						wrong.setVisibility(Button.INVISIBLE);
						right.setVisibility(Button.VISIBLE);
						// When sound1 is 1, the next question waits until the clip finishes.
						// Otherwise handler is called at once.
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer
								.create(playgame.this, R.raw.newcorrect);
						mp.start();
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 // The player is released in its own completion callback before
								 // the next question is scheduled, so each answer creates and
								 // frees one player.
								 mp.release();
								 handler(right);
							}
							});
							}
						}
						else{
							handler(right);
						}
						// A correct answer adds 5 points and a wrong one subtracts 5.
						score1 = score1 + 5;
						corect++;
						
						}

					else {
						right.setVisibility(Button.INVISIBLE);
						wrong.setVisibility(Button.VISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer.create(playgame.this,
								R.raw.newincorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(wrong);
							}
							});
							}
						}
						else{
							handler(wrong);
						}
						score1 = score1 - 5;
						incorect++;
					}
					// The score never goes below 0. For example, a wrong answer at 0 gives -5,
					// which is reset to 0.
					if(score1<0||score1<=0)
					{
						score1=0;
					}
					score.setText("Score : " + score1);
					// Counters are committed after every answer so other screens see the latest
					// totals.
					editor.putInt("Score", score1);
					editor.putInt("incorect", incorect);
					editor.putInt("corect", corect);
				
					editor.commit();
				}
			});
		} catch (Exception e) {
			e.getMessage();
		}
		try {
			// Same scoring, sound and persistence flow as b1, using b2's label.
			b2.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {

					buttondesable();

					String s2 = b2.getText().toString();
					tv5.setText(b2.getText().toString());
					double bb1 = Integer.parseInt(s2);
					if (bb1 == ans) {
						right.setVisibility(Button.VISIBLE);
						wrong.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer
								.create(playgame.this, R.raw.newcorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(right);
							}
							});
							}
						}
						else{
							handler(right);
						}
						score1 = score1 + 5;
						corect++;
						}

					else {
						right.setVisibility(Button.INVISIBLE);
						wrong.setVisibility(Button.VISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer.create(playgame.this,
								R.raw.newincorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(wrong);
							}
							});
							}
						}
						else{
							handler(wrong);
						}
						score1 = score1 - 5;
						incorect++;
					}
					if(score1<0||score1<=0)
					{
						score1=0;
					}
					score.setText("Score : " + score1);
					editor.putInt("Score", score1);
					editor.putInt("incorect", incorect);
					editor.putInt("corect", corect);
					
					editor.commit();
				}
			});
		} catch (Exception e) {
			e.getMessage();
		}
		try {
			// Same flow as b1, using b3's label.
			b3.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {

					buttondesable();
					String s2 = b3.getText().toString();
					tv5.setText(b3.getText().toString());
					double bb1 = Integer.parseInt(s2);
					if (bb1 == ans) {
						right.setVisibility(Button.VISIBLE);
						wrong.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer
								.create(playgame.this, R.raw.newcorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(right);
							}
							});
							}
						}
						else{
							handler(right);
						}
						score1 = score1 + 5;
						corect++;

						
					}
					else {
						wrong.setVisibility(Button.VISIBLE);
						right.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer.create(playgame.this,
								R.raw.newincorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(wrong);
							}
							});
							}
						}
						else{
							handler(wrong);
						}
						score1 = score1 - 5;
						incorect++;
					}
					if(score1<0||score1<=0)
					{
						score1=0;
					}
					score.setText("Score : " + score1);
					editor.putInt("Score", score1);
					editor.putInt("incorect", incorect);
					editor.putInt("corect", corect);
				
					editor.commit();
				}

			});
		} catch (Exception e) {
			e.getMessage();
		}
		try {
			// Same flow as b1, using b4's label.
			b4.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					buttondesable();

					String s2 = b4.getText().toString();
					tv5.setText(b4.getText().toString());
					double bb1 = Integer.parseInt(s2);
					if (bb1 == ans) {
						right.setVisibility(Button.VISIBLE);
						wrong.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer
								.create(playgame.this, R.raw.newcorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(right);
							}
							});
							}
						}
						else{
							handler(right);
						}
						score1 = score1 + 5;
						corect++;

					}
					else {
						wrong.setVisibility(Button.VISIBLE);
						right.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer.create(playgame.this,
								R.raw.newincorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(wrong);
							}
							});
							}
						}
						else{
							handler(wrong);
						}
						score1 = score1 - 5;
						incorect++;
					}
					if(score1<0||score1<=0)
					{
						score1=0;
					}
					score.setText("Score :" + score1);
					editor.putInt("Score", score1);
					editor.putInt("incorect", incorect);
					editor.putInt("corect", corect);
					
					editor.commit();

				}
			});
		} catch (Exception e) {
			e.getMessage();
		}
		try {
			// Same flow as b1, using b5's label; here tv5 is set before the buttons are disabled.
			b5.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
							tv5.setText(b5.getText().toString());
					buttondesable();
					String s2 = b5.getText().toString();
					double bb1 = Integer.parseInt(s2);
					if (bb1 == ans) {
						right.setVisibility(Button.VISIBLE);
						wrong.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer
								.create(playgame.this, R.raw.newcorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(right);
							}
							});
							}
						}
						
						else
						{
							handler(right);
						}
						score1 = score1 + 5;
						corect++;
					}
					else {
						wrong.setVisibility(Button.VISIBLE);
						right.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer.create(playgame.this,
								R.raw.newincorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(wrong);
							}
							});
							}
						}
						else{
							handler(wrong);
						}
						score1 = score1 - 5;
						incorect++;
					}
					if(score1<0||score1<=0)
					{
						score1=0;
					}		
					score.setText("Score : " + score1);
					editor.putInt("Score", score1);
					editor.putInt("incorect", incorect);
					editor.putInt("corect", corect);
				
					editor.commit();

				}
			});
		} catch (Exception e) {
			e.getMessage();
		}
		try {
			// Same flow as b1, using b6's label.
			b6.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					buttondesable();
					String s2 = b6.getText().toString();
					tv5.setText(b6.getText().toString());
					double bb1 = Integer.parseInt(s2);
					if (bb1 == ans) {
						right.setVisibility(Button.VISIBLE);
						wrong.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer
								.create(playgame.this, R.raw.newcorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(right);
							}
							});
							}
						}
						else{
							handler(right);
						}
						score1 = score1 + 5;
						corect++;
						}
					
					else {
						wrong.setVisibility(Button.VISIBLE);
						right.setVisibility(Button.INVISIBLE);
						if(prefs.getInt("sound1", 0)==1){
						mp = MediaPlayer.create(playgame.this,
								R.raw.newincorrect);
						if(mp != null){
							mp.start();
						}
						if(mp != null){                
		                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		                    {
							
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(wrong);
							}
							});
							}
						}
						else{
							handler(wrong);
						}
						score1 = score1 - 5;
						incorect++;
					}
					if(score1<0||score1<=0)
					{
						score1=0;
					}
					score.setText("Score : " + score1);
					editor.putInt("Score", score1);
					editor.putInt("incorect", incorect);
					editor.putInt("corect", corect);
				
					editor.commit();
				}
			});
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * Builds one question: it draws operands, chooses the operator, computes ans, generates five
	 * distinct distractors that differ from ans, and places ans on a random button. Any exception
	 * is swallowed, which leaves the screen partly updated.
	 */
	void setvalue() {

		try {
			tv4.setText("=");
			tv5.setText(" ? ");

			// Operand ranges by level: Easy gives 0 to 9 for both operands. Medium gives num 5 to
			// 34 and num1 5 to 14. Difficult gives num 5 to 84 and num1 5 to 24.
			if (prefs.getString("level", "").equals("Easy")) {
				Random rand = new Random();
				num = rand.nextInt(10);
				num1 = rand.nextInt(10);
			} else if (prefs.getString("level", "").equals("Medium")) {
				Random rand = new Random();
				num = rand.nextInt(30) + 5;
				num1 = rand.nextInt(10) + 5;

			} else if (prefs.getString("level", "").equals("Difficult")) {
				Random rand = new Random();
				num = rand.nextInt(80) + 5;
				num1 = rand.nextInt(20) + 5;
			}

			// A zero operand is raised to 1, so an Easy division never divides by zero.
			if (num == 0) {
				num = num + 1;
			}

			if (num1 == 0) {
				num1 = num1 + 1;
			}
			// The larger operand is always shown first, which matches the larger-first order used
			// for subtraction and division.
			if (num > num1) {
				tv1.setText(new Integer(num).toString());
				tv3.setText(new Integer(num1).toString());
			} else {
				tv1.setText(new Integer(num1).toString());
				tv3.setText(new Integer(num).toString());
			}

			// In Playall mode a fresh operator is drawn for every question from four equally
			// likely cases.
			if (prefs.getString("click", "").equals("Playall")) {
				Random rand = new Random();
				int play = rand.nextInt(4);

				switch (play) {
				case 0:
					randomType = "Add1";
					break;

				case 1:
					randomType = "Sub1";
					break;
					
				case 2:
					randomType = "Mul1";
					break;
				case 3:
					randomType = "Div1";
					break;
				}
				
				if (randomType.equals("Add1")) {
					tv6.setText("ADDITION");
					tv2.setText("+");
				} else if (randomType.equals("Sub1")) {
					tv6.setText("SUBTRACTION");
					tv2.setText("-");
				} else if (randomType.equals("Mul1")) {
					tv6.setText("MULTIPLICATION");
					tv2.setText("X");
				} else if (randomType.equals("Div1")) {
					tv6.setText("DIVISION");
					tv2.setText("/");
				}
			}

			else if (prefs.getString("click", "").equals("Add")) {
				tv6.setText("ADDITION");
				tv2.setText("+");
			}

			else if (prefs.getString("click", "").equals("Sub")) {
				tv6.setText("SUBTRACTION");
				tv2.setText("-");
			}
			else if (prefs.getString("click", "").equals("Mul")) {
				tv6.setText("MULTIPLICATION");
				tv2.setText("X");
			}
			else if (prefs.getString("click", "").equals("Div")) {
				tv6.setText("DIVISION");
				tv2.setText("/");
			}
			// The operator is read back from tv2, so ans is computed the same way in Playall and
			// in single-operator modes.
			operator = tv2.getText().toString();
			try {
		if (operator.equals("+")) {
					ans = num1 + num;
				}

				else if (operator.equals("-")) {
					// Subtraction takes the larger minus the smaller, so the answer is never
					// negative. For example, 4 and 9 give 5.
					if (num > num1) {
						ans = num - num1;
					} else
						ans = num1 - num;
				}

				else if (operator.equals("X")) {
					ans = num1 * num;
				} else if (operator.equals("/")) {
					// Division is integer division of the larger by the smaller, and the remainder
					// is dropped. For example, 17 and 5 give 3, and equal operands give 1.
					if (num > num1) {
						ans = num / num1;
					} else if (num1 > num) {
						ans = num1 / num;
					} else if (num1 == num) {
						ans = num1 / num;
					}
				}
			} catch (Exception e) {
				e.getMessage();
			}

			Random rand1 = new Random();
			// ra picks which of the six buttons gets the correct answer, from 0 (b1) to 5 (b6).
			int ra = rand1.nextInt(6);

			// Distractor ranges grow with the size of ans. For ans 7 they fall in 0 to 9 (r5 in 0
			// to 4). For ans 42, r4 is 10 to 29, r2 10 to 39, r5 70 to 84, r3 10 to 59 and r6 30
			// to 69. For ans 150, values fall between 100 and 1089.
			if (ans < 10) {
				r4 = rand1.nextInt(10);
				r2 = rand1.nextInt(10);
				r5 = rand1.nextInt(5);
				r3 = rand1.nextInt(10);
				r6 = rand1.nextInt(10);
			} else if (ans >= 10 && ans < 100){
				r4=rand1.nextInt(20)+10;
				r2=rand1.nextInt(30)+10;
				r5=rand1.nextInt(15)+70;
				r3=rand1.nextInt(50)+10;
				r6=rand1.nextInt(40)+30;
			}
			else if(ans>=100 && ans<1000){
				r4=rand1.nextInt(100)+100;
				r2=rand1.nextInt(80)+200;
				r5=rand1.nextInt(590)+500;
				r3=rand1.nextInt(100)+300;
				r6=rand1.nextInt(90)+800;
			}

			else if(ans>=1000 ){
				r4=rand1.nextInt(1000)+100;
				r2=rand1.nextInt(1000)+500;
				r5=rand1.nextInt(1000)+50;
				r3=rand1.nextInt(1000)+20;
				r6=rand1.nextInt(1000)+200;
			
			}
			
		
		// The five distractors are collected in an array so they can be sorted and made distinct
		// together.
		numbers = new int[5];
			numbers[0] = r2;
			numbers[1] = r3;
			numbers[2] = r4;
			numbers[3] = r5;
			numbers[4] = r6;
			// make the wrong choices distinct from each other and from the answer
			Arrays.sort(numbers);
			// After sorting, an equal neighbour is raised past the current maximum, then the array
			// is re-sorted and the scan restarts from the front, because k becomes 0 after k++.
			// For example {3,3,5,7,9} becomes {3,5,7,9,13}.
			for (int k = 0; k < numbers.length - 1; k++) {
				if (numbers[k] == numbers[k + 1]) {
					numbers[k + 1] = numbers[k + 1]
							+ numbers[numbers.length - 1] + 1;
					Arrays.sort(numbers);
					k = -1;
				}
			}
			Arrays.sort(numbers);
			// A distractor that equals ans is raised past the largest value, which moves it off
			// the answer and off the other distractors.
			for (int k = 0; k < numbers.length; k++) {

				if (ans == numbers[k])
					numbers[k] = numbers[k] + numbers[numbers.length - 1] + 1;
			}
			// The adjusted values are copied back into r2 to r6 in ascending order.
			r2 = numbers[0];
			r3 = numbers[1];
			r4 = numbers[2];
			r5 = numbers[3];
			r6 = numbers[4];
			
			// The button at slot ra shows ans and takes over that slot's distractor, which is
			// shown on b1 instead. For example, ra of 2 puts ans on b3 and r3 on b1.
			switch (ra) {

			case 0:
				b1.setText(new Integer(ans).toString());
				b2.setText(new Integer(r2).toString());
				b3.setText(new Integer(r3).toString());
				b4.setText(new Integer(r4).toString());
				b5.setText(new Integer(r5).toString());
				b6.setText(new Integer(r6).toString());
				break;

			case 1:
				b2.setText(new Integer(ans).toString());
				b1.setText(new Integer(r2).toString());
				b3.setText(new Integer(r3).toString());
				b4.setText(new Integer(r4).toString());
				b5.setText(new Integer(r5).toString());
				b6.setText(new Integer(r6).toString());
				break;

			case 2:
				b3.setText(new Integer(ans).toString());
				b2.setText(new Integer(r2).toString());
				b1.setText(new Integer(r3).toString());
				b4.setText(new Integer(r4).toString());
				b5.setText(new Integer(r5).toString());
				b6.setText(new Integer(r6).toString());
				break;

			case 3:
				b4.setText(new Integer(ans).toString());
				b2.setText(new Integer(r2).toString());
				b3.setText(new Integer(r3).toString());
				b1.setText(new Integer(r4).toString());
				b5.setText(new Integer(r5).toString());
				b6.setText(new Integer(r6).toString());
				break;

			case 4:
				b5.setText(new Integer(ans).toString());
				b2.setText(new Integer(r2).toString());
				b3.setText(new Integer(r3).toString());
				b4.setText(new Integer(r4).toString());
				b1.setText(new Integer(r5).toString());
				b6.setText(new Integer(r6).toString());
				break;

			case 5:
				b6.setText(new Integer(ans).toString());
				b2.setText(new Integer(r2).toString());
				b3.setText(new Integer(r3).toString());
				b4.setText(new Integer(r4).toString());
				b5.setText(new Integer(r5).toString());
				b1.setText(new Integer(r6).toString());
				break;
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * Re-enables all six answer buttons. handler calls it before the next question, and the resume
	 * branch of onCreate calls it after a pause.
	 */
	public void buttonenable() {
		b1.setEnabled(true);
		b2.setEnabled(true);
		b3.setEnabled(true);
		b4.setEnabled(true);
		b5.setEnabled(true);
		b6.setEnabled(true);
	}

	/**
	 * Disables all six answer buttons so a question cannot be answered twice while feedback plays
	 * or while pausing.
	 */
	public void buttondesable() {
		b1.setEnabled(false);
		b2.setEnabled(false);
		b3.setEnabled(false);
		b4.setEnabled(false);
		b5.setEnabled(false);
		b6.setEnabled(false);
	}

	/**
	 * Plays R.anim.anima on the question container qu each time a new question appears.
	 */
	public void startanimation() {
		
		Animation anima1 = AnimationUtils.loadAnimation(this, R.anim.anima);
		anima1.setAnimationListener(this);
		qu.startAnimation(anima1);
	}

	public void onAnimationEnd(Animation animation) {
		
	}

	public void onAnimationRepeat(Animation animation) {
		
	}

	public void onAnimationStart(Animation animation) {
		
	}

	/**
	 * Starts a countdown from the current clock with 1 second ticks. Each tick stores the time
	 * left in clock and shows whole seconds, so 29400 ms shows as 29. When time runs out, onFinish
	 * shows a toast, closes this screen and opens the score board.
	 */
	private void startCountDownTimer() {
		cdTimer = new CountDownTimer(clock, 1000) {

			public void onTick(long millisUntilFinished) {
				clock=millisUntilFinished;
				t2.setText("Time : " + clock / 1000);
			}

			public void onFinish() {
				Toast.makeText(getApplicationContext(), "Game Over", Toast.LENGTH_LONG).show();
				finish();
				Intent i1 = new Intent(playgame.this, scoreboard.class);
				startActivity(i1);
			}
		}.start();
	}
	
/**
 * Waits 250 ms so the right or wrong marker b stays visible. It then hides the marker, re-enables
 * the buttons, draws the next question and animates it in.
 */
public void handler(final Button b){

		Handler h=new Handler();
		h.postDelayed(new Runnable() {
			public void run() {
				b.setVisibility(Button.INVISIBLE);
				buttonenable();
				setvalue();
				startanimation();

				} 
				}, 250);

	}

/**
 * Saves the remaining time and stops the countdown so time does not run while the screen is
 * hidden. It also pauses the shared music player common.mp2 if one exists.
 */
@Override
protected void onPause() {
	super.onPause();
	pausclock=clock;
	cdTimer.cancel();
	p=true;
    if(common.mp2!=null)
   {
    common.mp2.pause();
   }
}

@Override
protected void onResume() {
		// The timer restarts only after onPause; on first launch onCreate has already started it,
		// so a second timer is not created.
		if(p){
		clock=pausclock;
		startCountDownTimer();
		}
		// When "st" is false, music plays. An existing common.mp2 is restarted; otherwise a common
		// instance is constructed first and common.mp2 is then started.
		if(!(prefs.getBoolean("st",false))){
			   {
				   if(common.mp2!=null){
					 common.mp2.start();
					 
				   }
				   else{
				   new common(this);
				   common.mp2.start();
				   }
				   }
		    }
		super.onResume();
	

}

}
