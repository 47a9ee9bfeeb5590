/*
 * Stores login state, account email and hash, links and notices as typed values in the private
 * "QuizApp" SharedPreferences file. Each call looks the file up again through the stored Context,
 * and every setter writes with commit, so the value is saved before it returns. Each getter
 * returns a fixed default for a key never written. Withdrow reads the email, hash and payment
 * number from here to build its requests.
 */
package com.cylelor.etakaae;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private Context context;

    public AppPreferences(Context context){ this.context = context; }

    private SharedPreferences.Editor editor(){ return preferences().edit(); }

    private SharedPreferences preferences(){
        return context.getSharedPreferences("QuizApp",Context.MODE_PRIVATE);
    }

    protected void setLoggedIn(boolean loggedIn){
        editor().putBoolean("logged_in",loggedIn).commit();
    }

    protected boolean isLoggedIn(){
        return preferences().getBoolean("logged_in",false);
    }

    //payment number SETTER
    protected void setPaymentNumber(String paynumber){
        // getPaymentNumber reads the same "payn" key, and Withdrow shows it as the withdrawal
        // notice.
        editor().putString("payn",paynumber).commit();
    }


    //telegram Link set
    protected void setTelegram(String telegram){
        // Key strings here and in the matching getters must stay identical, spelling included, or
        // saved links read back as their defaults.
        editor().putString("telegrame",telegram).commit();
    }

    //youtube set
    protected void setYoutube(String youtube){
        editor().putString("youutube",youtube).commit();
    }

    protected void setAboutUs(String aboutus){
        editor().putString("aboutus",aboutus).commit();
    }

    protected String getSaveNotice(){
        return preferences().getString("save_notice","this message from admin");
    }
    protected void setSaveNotice(String notice){
        editor().putString("save_notice",notice).commit();
    }

    protected void setPrivacy(String privacy){
        editor().putString("privacy",privacy).commit();
    }



    protected String getCountry(){
        return preferences().getString("country","BD");
    }
    protected void setCountry(String country){
        editor().putString("country",country).commit();
    }



    protected String getEmail(){
        return preferences().getString("email","not found");
    }
    protected void setEmail(String email){
        editor().putString("email",email).commit();
    }

    //Payment Number

    protected String getPaymentNumber(){
        // The default is the text "Null", not a null reference, so callers can show it directly.
        return preferences().getString("payn","Null");
    }

    protected String getTelegram(){
        return preferences().getString("telegrame","http://gogole.com/");
    }

    //youtube get
    protected String getYoutube(){
        return preferences().getString("youutube","http://youtube.com/");
    }

//bonus Noticg
    protected String getBonusNotice(){
        return preferences().getString("bonus_notich","00");
    }
    protected void setBonusNotice(String bNotice){
        editor().putString("bonus_notich",bNotice).commit();
    }

    protected String getSaveUrl(){
        return preferences().getString("save_url","https://www.google.com/");
    }



    //visit task number value
    protected int getVisitTask(){
        return preferences().getInt("save_rvisittask1",1);
    }
    protected void setSaveUrl(String url){
        editor().putString("save_url",url).commit();
    }






    /**
     * Withdrow sends this value as the "password" form field; before setHash runs it is the text
     * "no".
     */
    protected String getHash(){
        return preferences().getString("hash","no");
    }
    protected void setHash(String hash){
        editor().putString("hash",hash).commit();
    }


    protected void setApps(String app){
        editor().putString("apps",app).commit();
    }



    /**
     * Reads the current count, 1 when unset, adds visit and stores the sum: with 4 stored,
     * addVisitTask(2) stores 6, and with nothing stored it stores 3. int addition wraps past
     * Integer.MAX_VALUE.
     */
    protected void addVisitTask(int visit){
        editor().putInt("save_rvisittask1",(preferences().getInt("save_rvisittask1",1) + visit) ).commit();
    }


}
