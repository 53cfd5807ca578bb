/*
 * Catches uncaught exceptions for the whole process and turns each one into a crash report. On a
 * crash it shows a toast on its own looper thread and records package version and every static
 * Build field into a map. It then writes that map plus the full stack trace to a timestamped text
 * file under the external storage directory and passes the file path to the user object for
 * upload. It then either hands the exception to the handler that was installed before it, or
 * finishes all activities. init must be called with a Context before a crash, because handleCrash
 * uses context.
 */
package com.garvavio.rockyfly;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements UncaughtExceptionHandler
{
    public static final String TAG = "CrashHandler";

    /**
     * Lazily created singleton; getInstance is synchronized so that concurrent first calls build
     * only one.
     */
    public static CrashHandler instance;

    public Context context;

    /**
     * The handler that was installed before init, which is used to pass the crash on after the
     * report is built.
     */
    public UncaughtExceptionHandler defaultHandler;

    public Map<String, String> deviceInfo = new HashMap<String, String>();

    /**
     * The same pattern stamps both the "time" entry in the report and the report file name.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public static String crashDir;

    public CrashHandler()
    {
        // Creating the directory here means that by crash time only the file itself has to be
        // written.
        crashDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "RockyCapture";
        File file = new File(crashDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public synchronized static CrashHandler getInstance()
    {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context ctx)
    {
        context = ctx;
        // This guard keeps a second init from storing this handler as its own predecessor, which
        // would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    /**
     * @param thread 出现未捕获异常的线程
     * @param ex 未捕获异常，有了这个ex，我们就可以得到异常信息。
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        // handleCrash returns false only for a null exception. So delegation happens when a
        // previous handler exists, and otherwise all activities are finished.
        if (handleCrash(ex) && defaultHandler != null)
        {
            defaultHandler.uncaughtException(thread, ex);
        }
        else
        {
            CaptureApplication.getInstance().finishAllActivities();
        }

    }

    public final boolean handleCrash(Throwable ex)
    {
        if (ex == null)
        {
            return false;
        }

        // Toast needs a Looper on the calling thread, so a new thread prepares one and loops to
        // display the message.
        new Thread()
        {
            @Override
            public void run()
            {
                Looper.prepare();
                Toast.makeText(context, context.getString(TextRes.crash_message), Toast.LENGTH_LONG).show();
                Looper.loop();
            }

        }.start();
        // The report is built synchronously on the crashing thread after the toast thread starts.
        collectDeviceInfo(context);
        String reportFile = buildCrashReport(ex);
        if(reportFile != null){
            CaptureApplication.getRockyFlyUser().uploadError(reportFile);
        }

        return true;
    }

    @SuppressLint("ObsoleteSdkInt")
    public final void collectDeviceInfo(Context ctx)
    {
        deviceInfo.put("time", dateFormat.format(new Date()));
        deviceInfo.put("className", "" + ctx.getClass().getName());
        try
        {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null)
            {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Build's fields are static, so get(null) reads them without an instance.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields)
        {
            try
            {
                field.setAccessible(true);
                // A field holding null throws at toString. The catch logs it per field so the
                // remaining fields are still collected.
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            }
            catch (Exception e)
            {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 写文件
     *
     * @param ex 异常
     * @return 崩溃记录文件路径（写文件出错时返回null）
     */
    public final String buildCrashReport(Throwable ex)
    {
        StringBuffer sb = new StringBuffer();
        // deviceInfo is a HashMap, so the key=value lines come out in no fixed order. Entries from
        // an earlier call stay in the map and are overwritten.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // After the main trace, each cause's own trace is printed in turn down the cause chain.
        Throwable cause = ex.getCause();
        while (cause != null)
        {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try
        {
            String time = dateFormat.format(new Date());
            // The name is built from crashDir, the user's username, "-crash-", the formatted time
            // and ".txt".
            String fileName = crashDir + File.separator + CaptureApplication.getRockyFlyUser().username + "-crash-" + time + ".txt";
            // The file is written only when external storage is mounted; otherwise this falls
            // through to return null, and no upload is attempted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                FileOutputStream fos = new FileOutputStream(fileName);
                try
                {
                    fos.write(sb.toString().getBytes());
                }
                finally
                {
                    fos.close();
                }
                return fileName;
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }

}
