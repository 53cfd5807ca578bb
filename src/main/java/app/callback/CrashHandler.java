/*
 * Replaces the process-wide uncaught exception handler so that a crash shows a toast, records
 * device and build details with the stack trace to a file under external storage, and uploads that
 * file's path through the current user. After handling, control passes to the handler that was
 * installed before init, or, when there was none, all activities are finished. init must run
 * before any crash for the context and the previous handler to be set.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.resources2.ResourceIds;

import com.garvavio.rockypilot.CaptureApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";
    public static CrashHandler instance;
    public Context context;
    public static String storageDir;
    public Map<String, String> infoMap = new HashMap<String, String>();
    public DateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The constructor sets the shared static crash directory and creates it if it is missing, so
     * any later file write has a place to go.
     */
    public CrashHandler() {
		storageDir = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "RockyGS";
		File crashDir = new File(storageDir);
		if (!crashDir.exists())
			crashDir.mkdirs();
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }
    
    public void init(Context context) {
        this.context = context;
        // The previous default handler is kept before this one is installed, so the previous
        // handler can still run after the crash is recorded.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable. In that case, or when no
        // previous handler exists, the app finishes its activities itself.
        if(handleException(ex) && defaultHandler != null){
        	defaultHandler.uncaughtException(thread, ex);
        } else {
        	CaptureApplication.getInstance().finishAllActivities();
        }
    }

    public final boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // A Toast needs a Looper, and the crashing thread may not have one, so a fresh thread
        // prepares its own Looper and keeps it running to show the message.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(context, context.getString(ResourceIds.ResourceIdsA.vr_crash), Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
        collectDeviceInfo(context);
        // A null name means no file was written, so nothing is uploaded.
        String crashfile = saveCrashLog(ex);
        if (crashfile != null) {
        	CaptureApplication.getRockyFlyUser().uploadError(crashfile);
        }
        return true;
    }
    
    public final void collectDeviceInfo(Context ctx) {
		infoMap.put("time", dateFormat.format(new Date()));
    	infoMap.put("className", ctx.getClass().getName() + "");
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
            	String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
				infoMap.put("versionName", versionName);
				infoMap.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Build's fields are static, so get(null) reads them. A field that fails to read is logged
        // and skipped, and the rest are still collected.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
				infoMap.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

	public final String saveCrashLog(Throwable ex) {

		StringBuffer sb = new StringBuffer();
		// Each collected entry is written as key=value on its own line, ahead of the stack trace.
		for (Map.Entry<String, String> entry : infoMap.entrySet()) {
			sb.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Each cause in the chain is printed in full after the top-level trace.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		try {
			String time = dateFormat.format(new Date());
			String fileName = storageDir + File.separator
					+ CaptureApplication.getRockyFlyUser().username
					+ "-crash-" + time + ".txt";
			// The file is written only when external storage is mounted. Otherwise, or on any
			// write error, the method returns null.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				FileOutputStream fos = new FileOutputStream(fileName);
				try {
					fos.write(sb.toString().getBytes());
				} finally {
					fos.close();
				}
				return fileName;
			}
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing file...", e);
		}
		return null;
    }
}
