/*
 * Runs on the launcher's handler and acts on msg.what: it shows and closes progress dialogs and
 * asks about the version up. It also starts the runtime, the market, the ticket loader or the
 * fallback URL, or simply exits. All of its state lives in Launcher fields: progressDialog holds
 * at most one dialog, and fallbackUrl selects the branch in cases 2 and 3. Most launch paths call
 * releaseResources, start the activity and then kill the launcher's own process, so any code after
 * the kill is reached only if the kill returns.
 */
package com.galsanix.vividruntime.launcher;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.galsanix.vividruntime.common.DialogStyler;
import com.ggee.vividruntime.gg_1327.R;

import java.util.Timer;

/**
 * Handles the launcher's dialog and launch messages.
 *
 */
final class LauncherHandler extends Handler {
	
	final Launcher launcher;

	/**
	 * Creates the handler.
	 * 
	 * @param l Launcher
	 */
	LauncherHandler(Launcher l) {
		launcher = l;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 0: // show the wait dialog
			try{
				// The old dialog is dismissed before it is replaced. If dismiss throws, the
				// reference is still cleared, so the stale dialog is never reused.
				if( launcher.progressDialog != null ){
					launcher.progressDialog.dismiss();
					launcher.progressDialog = null;
				}
			}catch(Exception e){
				launcher.progressDialog = null;
			}

			launcher.progressDialog = new WaitProgressDialog(this, launcher);
			launcher.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			launcher.progressDialog.setMessage(launcher.getString(R.string.MainWait_Title, launcher.getString(R.string.application_name)));
			launcher.progressDialog.setCancelable(false);
			launcher.progressDialog.show();
			break;

		case 1: // close the wait dialog
			try{
				if ( launcher.progressDialog != null ){
					launcher.progressDialog.dismiss();
					launcher.progressDialog = null;
				}
			}catch(Exception e){
				launcher.progressDialog = null;
			}

			// When the launcher is ready, DelayedStartTask runs after 1000 ms on a daemon Timer
			// thread, not on this handler's thread.
			if ( !launcher.isReady() ) {
				launcher.reportFailure();
			} else {
				launcher.startDelayed = false;
				new Timer(true).schedule(new DelayedStartTask(this), 1000);
			}
			break;

		case 2: // launch the runtime
			try {
				// The runtime is launched only when there is no fallback URL. Otherwise control
				// skips to the game-id branch below.
				if ( launcher.fallbackUrl == null ) {
					String appId = (String)msg.obj;
					String rootdir = Launcher.getRootDirectory();

					launcher.releaseResources();

					boolean loader = true;
					try {
						// The appId "finish" starts no activity and only kills the process. A null
						// appId throws inside this try, so loader stays true.
						if (appId.equals("finish")) {
							loader = false;
						}
					} catch (Exception e) {
					}

					if (loader) {
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.setComponent(new ComponentName(launcher.getPackageName(), IntentReceiverActivity.class.getName()));
						intent.putExtra("rootdirectory", rootdir);
						intent.putExtra("appid", appId);
						intent.putExtra("arguments", new String[]{});
						// playtype is always forwarded. The display extras are copied only for
						// "manager", and reschk is passed as boolean true whatever its original
						// value was.
						if (launcher.getIntent().hasExtra("playtype")) {
							intent.putExtra("playtype", launcher.getIntent().getStringExtra("playtype"));

							if (launcher.getIntent().getStringExtra("playtype").equals("manager")) {
								if (launcher.getIntent().hasExtra("orientation")) {
									intent.putExtra("orientation", launcher.getIntent().getStringExtra("orientation"));
								}
								if (launcher.getIntent().hasExtra("fixedsize")) {
									intent.putExtra("fixedsize", launcher.getIntent().getStringExtra("fixedsize"));
								}
								if (launcher.getIntent().hasExtra("aspect")) {
									intent.putExtra("aspect", launcher.getIntent().getStringExtra("aspect"));
								}
								if (launcher.getIntent().hasExtra("fullscreen")) {
									intent.putExtra("fullscreen", launcher.getIntent().getStringExtra("fullscreen"));
								}
								if (launcher.getIntent().hasExtra("debug")) {
									intent.putExtra("debug", launcher.getIntent().getStringExtra("debug"));
								}

								if (launcher.getIntent().hasExtra("reschk")) {
									intent.putExtra("reschk", true);
								}
							}
						}
						launcher.startActivity(intent);
					}
					Process.killProcess(Process.myPid());
					break;
				}
			} catch (Exception e) {
				// An exception in the runtime branch ends the case without trying the fallback
				// branch.
				break;
			}

			// With a fallback URL, open the game's ticket loader, or its market page if it is not installed
			try {
				if (msg.obj != null) {
					String gameId = (String)msg.obj;
					try {
						Intent intent = new Intent(Intent.ACTION_MAIN);
						// With gameId "1234" the target is package com.ggee.vividruntime.gg_1234.
						// If that package or its TicketLoader is absent, startActivity throws and
						// the catch opens the market page instead.
						intent.setComponent(new ComponentName("com.ggee.vividruntime.gg_" + gameId,
								"com.galsanix.vividruntime.ticketloader.TicketLoader"));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						launcher.startActivity(intent);
					} catch (Exception e) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.ggee.vividruntime.gg_" + gameId));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						launcher.startActivity(intent);
					}
				}
			} catch (Exception e) {
			}
			break;
			
		case 3: // launch the market
			try {
				// The attempts are ordered: the market page for msg.obj, then the activity named
				// by componentSpec, then fallbackUrl. The return after the first one stops the
				// later two.
				if (launcher.fallbackUrl != null) {
					try {
						if( msg.obj != null ){
							Intent intent = new Intent(Intent.ACTION_VIEW, 
								Uri.parse("market://details?id=com.ggee.vividruntime.gg_" + msg.obj));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
							launcher.startActivity(intent);
							return;
						}
					} catch (Exception e1) {
					}
					
					try {
						// componentSpec must read "package class". A missing class token throws
						// ArrayIndexOutOfBoundsException, which is caught, and control moves on to
						// the fallback URL.
						String[] cls = launcher.componentSpec.split(" ");
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.setClassName(cls[0], cls[1]);
						launcher.startActivity(intent);
						
						launcher.releaseResources();
						Process.killProcess(Process.myPid());
					} catch (Exception e1) {
					}
					
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launcher.fallbackUrl));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					launcher.startActivity(intent);
					
					if (launcher.player != null) {
						launcher.player.stop();
					}
					launcher.releaseResources();
					
					Process.killProcess(Process.myPid());
				} else {
					launcher.releaseResources();
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.setComponent(new ComponentName( launcher.getPackageName(), IntentReceiverActivity.class.getName()));
					if( msg.obj != null ){
						// Without a fallback URL, msg.obj is passed to the runtime as arguments
						// together with "gototop".
						intent.putExtra("arguments", new String[]{(String)msg.obj , "gototop"} );
					}
					launcher.startActivity(intent);
					Process.killProcess(Process.myPid());
				}
			} catch (Exception e) {
			}
			break;
			
		case 7: // launch the ticket loader
			try {
				launcher.releaseResources();

				Intent intent = new Intent(Intent.ACTION_MAIN);
				// The TicketLoader is started inside the launcher's own package, unlike case 2,
				// which targets the game's package.
				intent.setComponent(new ComponentName(
						launcher.getApplicationContext().getPackageName()
						, "com.galsanix.vividruntime.ticketloader.TicketLoader"
					));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				launcher.startActivity(intent);
				Process.killProcess(Process.myPid());
			} catch (Exception e) {
			}
			break;

			case 4: // show the version check dialog
				try{
					if( launcher.progressDialog != null ){
						launcher.progressDialog.dismiss();
						launcher.progressDialog = null;
					}
				}catch(Exception e){
					launcher.progressDialog = null;
				}
				try{
					launcher.progressDialog = new VersionCheckProgressDialog(this, launcher);
					launcher.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					launcher.progressDialog.setMessage(launcher.getString(R.string.Main_version_check, launcher.getString(R.string.application_name)));
					launcher.progressDialog.setCancelable(false);
					launcher.progressDialog.show();
				}catch(Exception e){
				}
				break;

		case 5: // ask for the version up
			// While the launcher is busy, message 5 is posted again every 1000 ms until the dialog
			// can be shown. The dialog is not cancelable, so only Yes or No closes it.
			if (launcher.busy) {
				launcher.handler.sendMessageDelayed(launcher.handler.obtainMessage(5, null) , 1000);
			} else {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(launcher);
				DialogStyler.apply(alertDialogBuilder);
				alertDialogBuilder.setMessage(launcher.getString(R.string.Main_versionup_msg,launcher.getString(R.string.application_name)));
				alertDialogBuilder.setPositiveButton(launcher.getString(R.string.Main_Yes), new PositiveClickListener(this));
				alertDialogBuilder.setNegativeButton(launcher.getString(R.string.Main_No), new NegativeClickListener(this));
				AlertDialog dialog = alertDialogBuilder.create();
				dialog.setCancelable(false);
				dialog.show();
			}
			break;

		case 6: // exit
			try{
				launcher.releaseResources();
				Process.killProcess(Process.myPid());
			}catch(Exception e){
			}
			break;

		default:
			break;
		}
	}
}
