package com.garvavio.rockygs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class PhotoMetricUser {
    public String username;
    public String password;
    public Integer uid=0;
    public int remember=0;
    public int autologin=0;
    public String email="";
    public String mobile="";
    public String company="";

    public boolean isValid(){
        return register_mac!=null;
    }
    private String register_mac;
    private String version_string="1.0.0";
    private Context context;

    public PhotoMetricUser(Context context){
        this.context=context;
        try  {
            version_string = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public int get_user_info(){
        if(this.mobile!="" && this.email!=""){
            return 1;
        }
        getUserInfo();
        return 1;
    }

    public void initDevice(){
        // read the system android id
        String android_id = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // missing or known shared id: fall back to a stored random one
        if (android_id == null || "9774d56d682e549c".equals(android_id)) {
            // if this is first time, let's generate one for the client.
            SharedPreferences androidPrefs = this.context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);

            android_id = androidPrefs.getString(PREFS_ANDROID_ID, "");
            if (android_id.equals("")){
                // generate a random android_id
                android_id = UUID.randomUUID().toString();

                // store the generated android id for the user
                androidPrefs.edit().putString(PREFS_ANDROID_ID, android_id).apply();
            }

        }

        // try to get (imei,simserial) -> mac
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // get cached mac value
            SharedPreferences prefs = this.context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);

            this.register_mac = prefs.getString(PREFS_DEVICE_ID, "");

            // if no cache, then generate a random mac and store it
            if (this.register_mac.equals("")||this.register_mac.equals("null") ) {
                // generate a pseudo mac number as device id for client
                String dev_info = UUID.randomUUID().toString();
                long mac0 = android_id.hashCode();
                long mac1 = dev_info.hashCode();
                UUID uuid = new UUID(mac0, mac1);
                this.register_mac = uuid.toString();

                // store the mac_addr for the user
                prefs.edit().putString(PREFS_DEVICE_ID, register_mac).apply();

            }
        }else{
            String szImei="";
            String szMacNum="";

            TelephonyManager TelephonyMgr = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            try{
                szImei = szImei + TelephonyMgr.getDeviceId();
                szMacNum = szMacNum + TelephonyMgr.getSimSerialNumber();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (szImei.equals("")  && szMacNum.equals("") ) {
                this.register_mac = null;
            } else {
                long mac0 = android_id.hashCode();
                long mac1 = ((long) szImei.hashCode()<<32 | (long)szMacNum.hashCode());
                UUID uuid = new UUID(mac0, mac1);
                this.register_mac = uuid.toString();
            }
        }

        LogUtil.log(String.format("androidid=%s,mac=%s",android_id,this.register_mac ));

        load();
    }

    public void load(){
        try{
            SQLiteDatabase db= context.openOrCreateDatabase("user.db", Context.MODE_PRIVATE, null);
            db.execSQL(String.format("create table if not exists t_user(name text,password text,remember integer,autologin integer);" ));
            Cursor cursor=db.query("t_user",null,null,null,null,null,null);
            if (cursor.moveToNext()){
                this.username=cursor.getString(0);
                this.password=cursor.getString(1);
                this.remember=cursor.getInt(2);
                this.autologin=cursor.getInt(3);
            }
            db.close();
        }catch (Exception e){
        }
    }

    public int login(){
        if(this.register_mac==null){
            return 0;
        }
        int uid=logIn(username, password, this.register_mac, version_string);
        if(uid>0){
            this.uid=uid;
            if(this.remember>0) this.save();
        }
        return uid;
    }

    public void logout(){
        this.remember=0;
        this.autologin=0;
        save();
        logOut();
    }

    public int register(String username,String password,String email,String mobile,String company){
        return signUp(username,password,email,mobile,company,this.register_mac);
    }

    public int reset(String username,String password,String captcha){
        return resetUser(username,password,captcha,this.register_mac);
    }

    public void save(){
        try{
            SQLiteDatabase db=this.context.openOrCreateDatabase("user.db", Context.MODE_PRIVATE, null);
            db.execSQL(String.format("create table if not exists t_user(name text,password text,remember integer,autologin integer);" ));
            db.execSQL("delete from t_user;");
            db.execSQL("insert into t_user values(?,?,?,?);", new Object[]{this.username, this.password, this.remember, this.autologin});
            db.close();
        }catch (Exception e){
        }
    }

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";
    protected static final String PREFS_ANDROID_ID = "android_id";


    private static final String BOUNDARY =  "******"; // 数据分隔线
    private static final String END = "\r\n";
    private static final String TWOHYPHENS = "--";

    public void uploadError(String filename){
        try {
            /*
             * 通过Http上传文件
             */
            int TIME_OUT = 5*1000;   //超时时间
            String CHARSET = "UTF-8"; //设置编码
            URL url = new URL("http://cloud.example/capture/log_error.php");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIME_OUT);   //设置超时时间
            conn.setRequestMethod("POST");  //设置请求方式
            conn.setDoInput(true);//允许输入流
            conn.setDoOutput(true);//允许输出流
            conn.setUseCaches(false);  //不允许使用缓存
            conn.setRequestProperty("Connection", "keep-alive");   //设置Keep_Alive
            conn.setRequestProperty("Charset", CHARSET);//设置字符集
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);

            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            StringBuilder sb = new StringBuilder();
            sb.append(TWOHYPHENS).append(BOUNDARY).append(END);
            sb.append("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\""+
                    filename.substring(filename.lastIndexOf("/")+1) + "\"" + END);
            sb.append(END);
            dos.writeBytes(sb.toString());

            //先读文件到流中，然后转成Bytearray,最后dos.write()进去
            InputStream is = new FileInputStream(filename);
            byte[] bytes = new byte[Math.max(is.available(), 1024)];
            int len = 0;
            while ((len = is.read(bytes)) != -1){
                dos.write(bytes, 0, len);
            }
            dos.writeBytes(END);
            dos.writeBytes(TWOHYPHENS + BOUNDARY + TWOHYPHENS + END);
            dos.flush();

            /*
             * 获取响应码 200=成功
             * 当响应成功，获取响应的流
             */
            int res = conn.getResponseCode();
            if(res==200) {
                InputStream input = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(input));
                while(in.readLine()!=null){
                }
                input.close();
            }
            dos.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public native int signUp(String username,String password,String email,String mobile,String company,String mac_num);
    public native int resetUser(String username,String password,String captcha,String mac_num);
    public native int logIn(String username,String password, String mac_num, String version);
    public native void logOut();
    public native void queryPriv(String featureCode);
    public native float[] getFeaturePrice(int featureCode);
    public native String buildOrderInfo(int devType,int featureCode,int unit,float price);
    public native void getUserInfo();

    public native boolean checked();
    public native boolean exportPos(boolean check);
    public native boolean customizeCamera(boolean check);
    public native boolean loadKml(boolean check);
    public native String[] importMission(int simp);
    public native boolean canFly();
    public native boolean createFacadeMission(boolean simp);
    public native boolean createTerrainMission(boolean simp);
    public native boolean createOrbitMission(boolean simp);
    public native boolean createPanoMission(boolean simp);
    public native boolean createStripMission(boolean simp);
    public native boolean createLidarMission(boolean simp);
    public native void updateServerTime(long time_stamp);
    public native String getTaobaoUrl(int dev_type);
    public native void log(String log);
    public native int status();
    public native Date serverTime();
    public native Date privFlight();
    public native Date privCamera();
    public native Date privPos();
    public native Date privKml();
    public native Date privStrip();
    public native Date privTerrain();
    public native Date privFacade();
    public native Date privOrbit();

    public static final int PRIV_TYPE_FLIGHT=3;
    public static final int PRIV_TYPE_CAMERA=21;
    public static final int PRIV_TYPE_POS=23;
    public static final int PRIV_TYPE_FACADE=24;
    public static final int PRIV_TYPE_KML=25;
    public static final int PRIV_TYPE_STRIP=26;
    public static final int PRIV_TYPE_TERRAIN=27;
    public static final int PRIV_TYPE_ORBIT=28;
    public static final String PRIV_PERMANET_DATE="2050-01-01";

    public static boolean isPermanent(Date d){
        if(d==null){
            return false;
        }

        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String date_str=format.format(d);
        return date_str.compareTo(PRIV_PERMANET_DATE)>=0;
    }

    static {
        System.loadLibrary("rockygs");
    }
}
