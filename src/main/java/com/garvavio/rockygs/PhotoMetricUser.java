/*
 * Holds a user's account state and ties it to a device identifier, local storage and the account
 * server. initDevice derives register_mac, on Android 10 and later from a cached random UUID and
 * earlier from telephony identifiers, and then calls load to restore the stored credential row
 * from user.db. login, register and reset pass that identifier to AccountServer, and login writes
 * credentials back only when remember is set. uploadError separately posts a file as multipart
 * form data to errorUploadUrl.
 */
package com.garvavio.rockygs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cloud.example.AccountServer;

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

    /**
     * The user becomes valid only once initDevice has produced an identifier; on the telephony
     * path the identifier stays null when neither the IMEI nor the SIM serial could be read.
     */
    public boolean isValid(){
        return register_mac!=null;
    }
    private String register_mac;
    private String version_string="1.0.0";
    private Context context;

    /**
     * version_string keeps the "1.0.0" default when the package lookup fails; login passes it on
     * to logIn as the version.
     */
    public PhotoMetricUser(Context context){
        this.context=context;
        try  {
            version_string = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * The server query is skipped when both mobile and email are already filled in; the result is
     * 1 either way, whether or not getUserInfo found an account.
     */
    public int get_user_info(){
        if(!this.mobile.isEmpty() && !this.email.isEmpty()){
            return 1;
        }
        getUserInfo();
        return 1;
    }

    /**
     * Must run before login, register or reset, because they read the register_mac set here. It
     * ends by calling load, so stored credentials are available afterwards.
     */
    public void initDevice(){
        // read the system android id
        String android_id = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // missing or known shared id: fall back to a stored random one
        if (android_id == null || "9774d56d682e549c".equals(android_id)) {
            // if this is first time, let's generate one for the client.
            SharedPreferences androidPrefs = this.context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);

            // A previously generated id is reused, so the fallback id stays the same from one run
            // to the next.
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

            // The cached value wins over regeneration, so on this path the identifier is fixed
            // after the first call; the literal text "null" is also treated as missing.
            this.register_mac = prefs.getString(PREFS_DEVICE_ID, "");

            // if no cache, then generate a random mac and store it
            if (this.register_mac.equals("")||this.register_mac.equals("null") ) {
                // generate a pseudo mac number as device id for client
                String dev_info = UUID.randomUUID().toString();
                // Casting the int hash to long sign-extends it, so a negative hash fills the upper
                // 32 bits with ones; these two hashes become the UUID's two halves.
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
                // Concatenating with "" turns a null return into the text "null", so a string
                // stays empty only when its call throws before the assignment.
                szImei = szImei + TelephonyMgr.getDeviceId();
                szMacNum = szMacNum + TelephonyMgr.getSimSerialNumber();
            }catch (Exception e){
                e.printStackTrace();
            }
            // register_mac is left null only when both reads failed, which makes isValid false and
            // login return 0.
            if (szImei.equals("")  && szMacNum.equals("") ) {
                this.register_mac = null;
            } else {
                long mac0 = android_id.hashCode();
                // The IMEI hash fills the upper 32 bits and the SIM hash the lower ones; hashes 1
                // and 2 give 0x0000000100000002. A negative SIM hash sign-extends, so a SIM hash
                // of -1 gives -1 whatever the IMEI hash is.
                long mac1 = ((long) szImei.hashCode()<<32 | (long)szMacNum.hashCode());
                UUID uuid = new UUID(mac0, mac1);
                this.register_mac = uuid.toString();
            }
        }

        LogUtil.log(String.format("androidid=%s,mac=%s",android_id,this.register_mac ));

        load();
    }

    /**
     * Only the first row of t_user is read into the fields. When there is no row, or on any
     * database error (which is swallowed), the fields keep their current values.
     */
    public void load(){
        SQLiteDatabase db=null;
        try{
            db= context.openOrCreateDatabase("user.db", Context.MODE_PRIVATE, null);
            // Creating the table here lets load run on a fresh install and find no row instead of
            // failing.
            db.execSQL(String.format("create table if not exists t_user(name text,password text,remember integer,autologin integer);" ));
            Cursor cursor=db.query("t_user",null,null,null,null,null,null);
            try{
                if (cursor.moveToNext()){
                    this.username=cursor.getString(0);
                    this.password=cursor.getString(1);
                    this.remember=cursor.getInt(2);
                    this.autologin=cursor.getInt(3);
                }
            }finally{
                cursor.close();
            }
        }catch (Exception e){
        }finally{
            if(db!=null) db.close();
        }
    }

    /**
     * Returns 0 without contacting the server when there is no device identifier. Otherwise it
     * returns the server's uid and keeps it only when it is positive.
     */
    public int login(){
        if(this.register_mac==null){
            return 0;
        }
        int uid=logIn(username, password, this.register_mac, version_string);
        if(uid>0){
            this.uid=uid;
            // Because saving happens only when remember is set, credentials from a login that is
            // not remembered never reach user.db.
            if(this.remember>0) this.save();
        }
        return uid;
    }

    /**
     * Clearing both flags before saving keeps the stored name and password row but marks it as
     * neither remembered nor auto-login; logOut then resets the local check state.
     */
    public void logout(){
        this.remember=0;
        this.autologin=0;
        save();
        logOut();
    }

    /**
     * register_mac may still be null here if initDevice has not run or found no identifier; it is
     * passed on as it is.
     */
    public int register(String username,String password,String email,String mobile,String company){
        return signUp(username,password,email,mobile,company,this.register_mac);
    }

    public int reset(String username,String password,String email){
        return resetUser(username,password,email,this.register_mac);
    }

    /**
     * Replaces the table's contents with one row built from the current fields, so user.db holds
     * at most one account after a successful save; errors are swallowed.
     */
    public void save(){
        try{
            SQLiteDatabase db=this.context.openOrCreateDatabase("user.db", Context.MODE_PRIVATE, null);
            db.execSQL(String.format("create table if not exists t_user(name text,password text,remember integer,autologin integer);" ));
            db.execSQL("delete from t_user;");
            // The values are bound as arguments, so quotes in the name or password do not change
            // the statement.
            db.execSQL("insert into t_user values(?,?,?,?);", new Object[]{this.username, this.password, this.remember, this.autologin});
            db.close();
        }catch (Exception e){
        }
    }

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";
    protected static final String PREFS_ANDROID_ID = "android_id";


    /**
     * The boundary text must match exactly in the Content-Type header and in every delimiter line
     * written to the body.
     */
    private static final String BOUNDARY =  "******"; // 数据分隔线
    private static final String END = "\r\n";
    private static final String TWOHYPHENS = "--";

    /** Where uploadError posts crash reports; a setting so that tests can point it at loopback. */
    public static String errorUploadUrl = "http://cloud.example/capture/log_error.php";

    /**
     * Builds the body by hand: an opening boundary, a part header naming the file by its last path
     * segment, a blank line, the raw file bytes, then a CRLF and the closing boundary with
     * trailing hyphens. Any failure is printed and dropped, and the connection is released in
     * finally.
     */
    public void uploadError(String filename){
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        try {
            /*
             * 通过Http上传文件
             */
            int TIME_OUT = 5*1000;   //超时时间
            String CHARSET = "UTF-8"; //设置编码
            URL url = new URL(errorUploadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIME_OUT);   //设置超时时间
            conn.setRequestMethod("POST");  //设置请求方式
            conn.setDoInput(true);//允许输入流
            conn.setDoOutput(true);//允许输出流
            conn.setUseCaches(false);  //不允许使用缓存
            conn.setRequestProperty("Connection", "keep-alive");   //设置Keep_Alive
            conn.setRequestProperty("Charset", CHARSET);//设置字符集
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);

            dos = new DataOutputStream(conn.getOutputStream());
            StringBuilder sb = new StringBuilder();
            sb.append(TWOHYPHENS).append(BOUNDARY).append(END);
            sb.append("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\""+
                    filename.substring(filename.lastIndexOf("/")+1) + "\"" + END);
            sb.append(END);
            dos.writeBytes(sb.toString());

            //先读文件到流中，然后转成Bytearray,最后dos.write()进去
            InputStream is = new FileInputStream(filename);
            // The buffer is sized from available() but holds at least 1024 bytes; the loop copies
            // until read returns -1, so the whole file is sent even when available()
            // underestimates its size.
            byte[] bytes = new byte[Math.max(is.available(), 1024)];
            int len = 0;
            try {
                while ((len = is.read(bytes)) != -1){
                    dos.write(bytes, 0, len);
                }
            } finally {
                is.close();
            }
            dos.writeBytes(END);
            dos.writeBytes(TWOHYPHENS + BOUNDARY + TWOHYPHENS + END);
            dos.flush();

            /*
             * 获取响应码 200=成功
             * 当响应成功，获取响应的流
             */
            int res = conn.getResponseCode();
            // The response body is read and discarded only on a 200 code; any other code is
            // ignored.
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
        }finally{
            // On success dos was already closed above; this call covers the paths where an
            // exception skipped that close.
            try{ if(dos!=null) dos.close(); }catch (Exception e){}
            if(conn!=null) conn.disconnect();
        }
    }

    // The account calls below went to the sign-in and licence server through librockygs; they now
    // reach its stand-in, cloud.example.AccountServer. The server grants no privilege, price, order
    // or licence: those queries refuse here.
    private boolean checked;
    private int status;
    private Date serverTime;

    public int signUp(String username,String password,String email,String mobile,String company,String mac_num){
        return AccountServer.signUp(username,password,email,mobile,company,mac_num);
    }
    public int resetUser(String username,String password,String email,String mac_num){
        return AccountServer.resetUser(username,password,email,mac_num);
    }
    /**
     * Both checked and status depend only on whether the server returned a positive uid.
     */
    public int logIn(String username,String password, String mac_num, String version){
        int uid=AccountServer.logIn(username,password,mac_num);
        checked=uid>0;
        status=uid>0?1:0;
        return uid;
    }
    public void logOut(){
        checked=false;
        status=0;
    }
    public void queryPriv(String featureCode){}
    public float[] getFeaturePrice(int featureCode){ return null; }
    public String buildOrderInfo(int devType,int featureCode,int unit,float price){ return null; }
    /**
     * The query uses the current uid, so it can find an account only after login has set it; when
     * no account is returned, the three fields keep their values.
     */
    public void getUserInfo(){
        AccountServer.Account account=AccountServer.userInfo(uid);
        if(account!=null){
            email=account.email;
            mobile=account.mobile;
            company=account.company;
        }
    }

    public boolean checked(){ return checked; }
    public boolean exportPos(boolean check){ return false; }
    public boolean customizeCamera(boolean check){ return false; }
    public boolean loadKml(boolean check){ return false; }
    public String[] importMission(int simp){ return null; }
    public boolean canFly(){ return false; }
    public boolean createFacadeMission(boolean simp){ return false; }
    public boolean createTerrainMission(boolean simp){ return false; }
    public boolean createOrbitMission(boolean simp){ return false; }
    public boolean createPanoMission(boolean simp){ return false; }
    public boolean createStripMission(boolean simp){ return false; }
    public boolean createLidarMission(boolean simp){ return false; }
    /**
     * Stores a timestamp in epoch milliseconds; serverTime falls back to the device clock while
     * none has been set.
     */
    public void updateServerTime(long time_stamp){ serverTime=new Date(time_stamp); }
    public String getTaobaoUrl(int dev_type){ return null; }
    public void log(String log){ AccountServer.log(uid,log); }
    public int status(){ return status; }
    public Date serverTime(){ return serverTime!=null?serverTime:new Date(); }
    /**
     * Each priv getter returns null, so isPermanent reports false for all of them.
     */
    public Date privFlight(){ return null; }
    public Date privCamera(){ return null; }
    public Date privPos(){ return null; }
    public Date privKml(){ return null; }
    public Date privStrip(){ return null; }
    public Date privTerrain(){ return null; }
    public Date privFacade(){ return null; }
    public Date privOrbit(){ return null; }

    public static final int PRIV_TYPE_FLIGHT=3;
    public static final int PRIV_TYPE_CAMERA=21;
    public static final int PRIV_TYPE_POS=23;
    public static final int PRIV_TYPE_FACADE=24;
    public static final int PRIV_TYPE_KML=25;
    public static final int PRIV_TYPE_STRIP=26;
    public static final int PRIV_TYPE_TERRAIN=27;
    public static final int PRIV_TYPE_ORBIT=28;
    public static final String PRIV_PERMANET_DATE="2050-01-01";

    /**
     * The date is formatted as zero-padded yyyy-MM-dd in the default time zone, so text order
     * matches date order. 2049-12-31 is below the threshold and gives false, 2050-01-01 or later
     * gives true, and null gives false.
     */
    public static boolean isPermanent(Date d){
        if(d==null){
            return false;
        }

        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String date_str=format.format(d);
        return date_str.compareTo(PRIV_PERMANET_DATE)>=0;
    }
}
