/*
 * Home screen of the browser section. On creation it opens the local database my.db, creating the
 * data and tab tables if they are missing, and requests storage write permission. Each button
 * handler opens WebBrowseActivity, optionally passing a start URL as extra "u", and then calls
 * PreferenceManager.f.
 */
package vpn.secure.vpnmaster.freevpn.fastvpn.browser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import vpn.secure.vpnmaster.freevpn.fastvpn.R;
import vpn.secure.vpnmaster.freevpn.fastvpn.splashexit.AdsUtils.PreferenceManager;

public class WebHomeActivity extends AppCompatActivity {
    public SQLiteDatabase database;

    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.web_home_activity);
        // The database stays open for the life of the activity and is closed in onDestroy. "if not
        // exists" makes repeated launches reuse the existing tables.
        this.database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        this.database.execSQL("create table if not exists data(id integer primary key autoincrement,url text, img text)");
        this.database.execSQL("create table if not exists tab(id integer primary key autoincrement, url text,title text,img text)");
        // The permission is requested only if it is not yet granted. On API 23 and later, the
        // request is made only when no rationale should be shown. Below 23 it is always requested.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? !shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") : true) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        this.database.close();
        super.onDestroy();
    }

    /**
     * Starts the browser without extra "u", so it opens its default search page.
     */
    public void openBroswe(View view) {
        startActivity(new Intent(this, WebBrowseActivity.class));
        PreferenceManager.f(this);
    }

    public void facebook(View view) {
        // Extra "u" becomes the browser's start page, which WebBrowseActivity.onCreate reads.
        startActivity(new Intent(this, WebBrowseActivity.class).putExtra("u", "https://www.facebook.com/"));
        PreferenceManager.f(this);
    }
    
    public void Twitter(View view) {
        startActivity(new Intent(this, WebBrowseActivity.class).putExtra("u", "https://twitter.com/?lang=en"));
        PreferenceManager.f(this);
    }
    
    public void Instagram(View view) {
        startActivity(new Intent(this, WebBrowseActivity.class).putExtra("u", "https://www.instagram.com/"));
        PreferenceManager.f(this);
    }

    public void Dnotion(View view) {
        startActivity(new Intent(this, WebBrowseActivity.class).putExtra("u", "https://www.dailymotion.com/"));
        PreferenceManager.f(this);
    }

    public void Vimeo(View view) {
        startActivity(new Intent(this, WebBrowseActivity.class).putExtra("u", "https://vimeo.com/"));
        PreferenceManager.f(this);
    }

}
