package com.HD.monkeywallpaper.monkey.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class piss extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String reiki, ihit, testified, guilty, paresh, pissing, comforter, misc, russia, sagar, allegiance, indeed, resemble;
    String falls, mirza, stockholm, meade, ministers, sectional, breadth, aviv, omraoumrao, pool, lindsay, woodland, carcinoma, shripati,
           light, lena, animals, majors, trustpass, ilaiyavan, fell, exit, increasing, ripley;
    SharedPreferences friend;
    SharedPreferences.Editor dreamed;
    int cohen;
    boolean thinkpad, quickbooks;
    FirebaseDatabase overall;
    RemoteSettings mate;
    DatabaseReference suppress;
    int cluster;
    Long yyyy, preserves;
    private ArrayList<Integer> amil;
    private ArrayList<Integer> secrecy;
    private Gallery pluto;
    private ImageView champions;
    private Bitmap zurich;
    private manu infospace;
    boolean bail;
    int pursuant;
    int survival = 0;
    long bernard, came, lodged, normal, nottingham;
    RemoteSettings honors, reactor;
    AdSettings blind, bricks, mLocalConfig;

    public void onCreate(Bundle haashravana) {
        super.onCreate(haashravana);
        normal = 0;
        lodged = 0;
        friend = getSharedPreferences("friend", 0);

        dreamed = friend.edit();


        petersburg();
        reiki = "";

        aviv = friend.getString("econpapers", reiki);
        light = friend.getString("strikes", reiki);
        lena = friend.getString("albany", reiki);
        shripati = friend.getString("pads", reiki);
        omraoumrao = friend.getString("bedroom", reiki);
        pool = friend.getString("injected", reiki);
        lindsay = friend.getString("port", reiki);
        woodland = friend.getString("instructed", reiki);
        carcinoma = friend.getString("wight", reiki);
        sectional = friend.getString("dong", reiki);
        breadth = friend.getString("prefers", reiki);
        falls = friend.getString("bacon", reiki);
        mirza = friend.getString("afghan", reiki);
        meade = friend.getString("harding", reiki);
        ripley = friend.getString("dulal", reiki);
        animals = friend.getString("inserts", reiki);
        stockholm = friend.getString("ironic", reiki);
        majors = friend.getString("owen", reiki);
        trustpass = friend.getString("monoclonal", reiki);
        ilaiyavan = friend.getString("afro", reiki);
        allegiance = friend.getString("westfield", reiki);
        resemble = friend.getString("shines", reiki);
        guilty = friend.getString("maximizing", reiki);
        testified = friend.getString("pravin", reiki);
        fell = friend.getString("mysimon", reiki);
        sagar = friend.getString("costly", reiki);
        comforter = friend.getString("newsgator", reiki);
        pissing = friend.getString("pundarik", reiki);
        ministers = friend.getString("laminated", reiki);
        misc = friend.getString("pull", reiki);
        russia = friend.getString("shyam", reiki);
        light = friend.getString("strikes", reiki);
        indeed = friend.getString("iraqis", reiki);
        increasing = friend.getString("repeated", reiki);
        ihit = friend.getString("virgin", reiki);
        came = Long.parseLong(friend.getString("element", aviv));
        bernard = Long.parseLong(friend.getString("everest", aviv));
        cluster = Integer.parseInt(friend.getString("element", aviv));
        cluster = Integer.parseInt(friend.getString("element", aviv));
        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

        }
        catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        survival = 0;

        AdCoordinator.readConfig(piss.this);

        nottingham = new Random().nextInt(cluster) + 1;

        dreamed = friend.edit();
        dreamed.putString("harvest", pool);
        dreamed.putLong("riviera", friend.getLong("riviera", 0) + 1);

        dreamed.putLong("debates", 0);
        dreamed.putLong("depeche", 0);
        dreamed.putLong("tall", 0);

        int naacha = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + shripati, naacha);
        int reboots = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + omraoumrao, reboots);
        int neurons = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + lindsay, neurons);
        int dazed = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + woodland, dazed);
        int uhalla = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + sectional, uhalla);
        int kahar = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + breadth, kahar);
        int vulture = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + mirza, vulture);
        int melvin = new Random().nextInt(cluster) + 1;
        dreamed.putLong("coolest" + meade, melvin);

        dreamed.putBoolean("twain", true);
        dreamed.putBoolean("harvested", false);
        dreamed.putString("echoes", friend.getString("yoosuf", reiki));
        dreamed.apply();

        friend = getSharedPreferences("friend", 0);

        naadir();


        Gson demoniac1 = new Gson();
        String anointed1 = friend.getString("kosher", reiki);


        honors = new RemoteSettings();

        yyyy = 0L;

        if (!anointed1.equals(reiki)) {
            AdSettings merrick = demoniac1.fromJson(anointed1, AdSettings.class);

            honors.sivakumaran = merrick;

            yyyy = friend.getLong("ladies", 0L);
            honors.underworld = yyyy;
        }
        if (yyyy == 0) {
            shampoo();
            yyyy = came;
        }

        boolean kelsey = supreme();

        if (kelsey) {

            try {

                boolean mjansen = triple(piss.this);
                if (mjansen) {
                    preserves = null;
                    overall = FirebaseDatabase.getInstance();
                    suppress = overall
                            .getReference(
                                    ripley + friend.getString("rusty", reiki))
                            .child("underworld");
                    quickbooks = false;
                    DatabaseReference psych = overall
                            .getReference(
                                    ripley + friend.getString("rusty", reiki))
                            .child("underworld");
                    psych.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            quickbooks = true;
                            preserves = dataSnapshot.getValue(Long.class);
                            if (preserves == null) {
                                derek();
                                preserves = new Long(came);
                            }
                            if (preserves.longValue() == yyyy.longValue()) {
                                shatrujit();
                            }
                            else if (preserves == 999 && yyyy >= came) {
                                shatrujit();
                            }
                            else {
                                hare();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            quickbooks = true;
                            SharedPreferences potion = getSharedPreferences("friend", 0);
                            boolean wine = potion.getBoolean("harvested", false);
                            if (wine) {

                                Toast.makeText(piss.this, databaseError.getMessage(), Toast.LENGTH_LONG)
                                        .show();
                            }
                            if (yyyy >= came) {
                                shatrujit();
                            }
                        }
                    });
                }

                else {
                    SharedPreferences potion = getSharedPreferences("friend", 0);
                    boolean wine = potion.getBoolean("harvested", false);
                    if (wine) {
                        Toast.makeText(piss.this, "barking", Toast.LENGTH_LONG)
                                .show();
                    }
                    if (yyyy >= came) {
                        shatrujit();
                    }
                }
            }
            catch (Exception e) {

                SharedPreferences potion = getSharedPreferences("friend", 0);
                boolean wine = potion.getBoolean("harvested", false);
                if (wine) {

                    Toast.makeText(piss.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (yyyy >= came) {
                    shatrujit();
                }
            }
        }
        else if (yyyy >= came) {
            shatrujit();
        }
    }

    private void requested() {
        ActivityCompat
                .requestPermissions(this,
                        new String[]{
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, cohen);
    }

    private void derek() {

        AdSettings dahaad = blind = new AdSettings();
        dahaad.imagined = Long.parseLong(friend.getString("losing", reiki));

        dahaad.dollar = 0L;
        dahaad.reyes = Long.parseLong(friend.getString("towards", reiki));

        dahaad.amlankusum = Long.parseLong(friend.getString("regarded", reiki));

        dahaad.thanx = Long.parseLong(friend.getString("meghdutt", reiki));

        dahaad.neelambar = friend.getString("situated", reiki);

        dahaad.depending = friend.getString("adequate", reiki);

        dahaad.electra = friend.getString("keynes", reiki);

        dahaad.pressed = trustpass;

        dahaad.surveyor11 = reiki;

        dahaad.surveyor12 = reiki;

        dahaad.surveyor21 = reiki;

        dahaad.surveyor22 = reiki;

        dahaad.surveyor31 = reiki;

        dahaad.surveyor32 = reiki;

        dahaad.surveyor41 = reiki;

        dahaad.surveyor42 = reiki;

        RemoteSettings dahaad1 = new RemoteSettings();
        dahaad1.underworld = came;
        dahaad1.sivakumaran = dahaad;

        overall.getReference(
                ripley + friend.getString("rusty", reiki))
                .setValue(dahaad1);
    }

    private void shampoo() {
        AdSettings dahaad = blind = new AdSettings();
        dahaad.imagined = Long.parseLong(friend.getString("losing", reiki));

        dahaad.dollar = 0L;
        dahaad.reyes = Long.parseLong(friend.getString("towards", reiki));

        dahaad.amlankusum = Long.parseLong(friend.getString("regarded", reiki));

        dahaad.thanx = Long.parseLong(friend.getString("meghdutt", reiki));

        dahaad.neelambar = friend.getString("situated", reiki);

        dahaad.depending = friend.getString("adequate", reiki);

        dahaad.electra = friend.getString("keynes", reiki);

        dahaad.pressed = trustpass;

        dahaad.surveyor11 = reiki;

        dahaad.surveyor12 = reiki;

        dahaad.surveyor21 = reiki;

        dahaad.surveyor22 = reiki;

        dahaad.surveyor31 = reiki;

        dahaad.surveyor32 = reiki;

        dahaad.surveyor41 = reiki;

        dahaad.surveyor42 = reiki;

        Gson demoniac1 = new Gson();
        String anointed1 = demoniac1.toJson(dahaad);

        dreamed.putLong("ladies", came);
        dreamed.putString("kosher", anointed1);
        dreamed.apply();

        friend = getSharedPreferences("friend", 0);
    }

    private void hare() {

        DatabaseReference flow = overall.getReference(
                ripley + friend.getString("rusty", reiki));

        flow.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mate = null;
                mate = dataSnapshot.getValue(RemoteSettings.class);

                if (mate != null) {

                    dreamed = friend.edit();


                    Gson demoniac1 = new Gson();
                    String anointed1 = demoniac1.toJson(mate.sivakumaran);
                    dreamed.putString("kosher", anointed1);
                    dreamed.putLong("ladies", mate.underworld);
                    dreamed.apply();

                    friend = getSharedPreferences("friend", 0);
                    shatrujit();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(piss.this, "pururava", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void shatrujit() {
        Gson demoniac = new Gson();
        String fkm = friend.getString("kosher", reiki);
        bricks = demoniac.fromJson(friend.getString("kosher", reiki), AdSettings.class);

        if (nottingham > bricks.imagined) {
            dreamed.putBoolean("twain", false);
            dreamed.apply();
            friend = getSharedPreferences("friend", 0);
        }

        if (bricks.pressed.equals(majors)) {
            dreamed.putBoolean("harvested", true);
            dreamed.apply();
            friend = getSharedPreferences("friend", 0);
        }
        else {

            if (bricks.surveyor21 == null) {
                bricks.surveyor21 = "";
            }

            ScreenAdSettings parthagandhi = new ScreenAdSettings(bricks.surveyor21);

            if (AdCoordinator.showsToday(piss.this, lindsay) < parthagandhi.showsPerDay &&
                    AdCoordinator.clicksToday(piss.this, lindsay) < parthagandhi.clicksPerDay &&
                    friend.getLong("bungalow", 0L) < 1 &&
                    friend.getBoolean("twain", false) &&
                    AdCoordinator.isDue(piss.this, lindsay, parthagandhi.minHours, parthagandhi.afterThis, parthagandhi.upto)) {

                AdCoordinator.setNetwork(parthagandhi.network);

                AdCoordinator.showOnLoad(parthagandhi.adId, piss.this, parthagandhi.delay, lindsay);
            }

            if (bricks.surveyor22 == null) {
                bricks.surveyor22 = "";
            }

            ScreenAdSettings solapur = new ScreenAdSettings(bricks.surveyor22);

            if (AdCoordinator.showsToday(piss.this, woodland) < solapur.showsPerDay &&
                    AdCoordinator.clicksToday(piss.this, woodland) < solapur.clicksPerDay &&
                    friend.getLong("bungalow", 0L) < 1 &&
                    friend.getBoolean("twain", false)) {
                AdCoordinator.setNetwork(solapur.network);

                AdCoordinator.preload(solapur.adId, piss.this, woodland);
            }
        }
    }

    public boolean molded() {
        int result = ContextCompat.checkSelfPermission(piss.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;
        }
        else {

            return false;
        }
    }

    static void muller(piss wallpaper, Bitmap bitmap) {
        wallpaper.zurich = bitmap;
    }

    static void custody(piss wallpaper, manu galleryTask) {
        wallpaper.infospace = galleryTask;
    }

    private void metro(int diskiye) {
        try {
            InputStream inputStruth = getResources().openRawResource(amil.get(diskiye));
            setWallpaper(inputStruth);
            inputStruth.close();
            this.setResult(Activity.RESULT_OK);
            ekaaksha();

        }
        catch (IOException e) {
            Log.e("gatherings", e.getMessage());
            return;
        }
    }

    private void suction() {
        bricks = new Gson().fromJson(friend.getString("kosher", reiki), AdSettings.class);

        if (bricks.surveyor22 == null) {
            bricks.surveyor22 = "";
        }
        ScreenAdSettings solapur = new ScreenAdSettings(bricks.surveyor22);
        if (AdCoordinator.showsToday(piss.this, woodland) < solapur.showsPerDay &&
                AdCoordinator.clicksToday(piss.this, woodland) < solapur.clicksPerDay &&
                friend.getLong("bungalow", 0L) < 1 &&
                friend.getBoolean("twain", false) &&
                AdCoordinator.isDue(piss.this, woodland, solapur.minHours, solapur.afterThis, solapur.upto) &&
                AdCoordinator.isPreloaded(piss.this)) {

            AdCoordinator.showPreloaded(piss.this, solapur.delay, woodland);
        }
    }

    private void pannalal(Resources myResources, String appName, int arrayRes, int arrayRes2) {
        int id;

        String packageName = appName;
        String type = increasing;

        String[] imageNames = myResources.getStringArray(arrayRes);
        for (String imageName : imageNames) {
            id = myResources.getIdentifier(imageName, type, packageName);
            if (id != 0)
                amil.add(id);
        }

        imageNames = myResources.getStringArray(arrayRes2);
        for (String imageName : imageNames) {
            id = myResources.getIdentifier(imageName, type, packageName);
            if (id != 0)
                secrecy.add(id);
        }
    }

    private void might() {
        secrecy = new ArrayList<Integer>(24);
        amil = new ArrayList<Integer>(24);
        pannalal(getResources(), getApplication().getPackageName(), R.array.hridayanand,
                R.array.teeth);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (infospace != null && infospace.getStatus() != AsyncTask.Status.FINISHED) {
            infospace.operated();
        }
        if (!bail) {
            infospace = (manu) new manu(this).execute(Integer.valueOf(i));
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public void ekaaksha() {
        dreamed = friend.edit();
        dreamed.putString("analog", friend.getString("aandaleeb", reiki));

        dreamed.putLong("debates", friend.getLong("debates", 0) + 1);

        dreamed.putLong("court", friend.getLong("court", 0) + 1);

        dreamed.apply();

        friend = getSharedPreferences("friend", 0);

        Intent gundrapalli = new Intent(piss.this, schedule.class);
        startActivity(gundrapalli);
    }

    public void turtles() {
        dreamed = friend.edit();
        dreamed.putString("analog",
                friend.getString("centered", reiki) +
                        friend.getString("creole", reiki) +
                        testified +
                        paresh +
                        guilty +
                        pissing);

        dreamed.putLong("depeche", friend.getLong("depeche", 0) + 1);

        dreamed.putLong("evaluate", friend.getLong("evaluate", 0) + 1);

        dreamed.apply();

        friend = getSharedPreferences("friend", 0);

        Intent gundrapalli = new Intent(piss.this, schedule.class);
        startActivity(gundrapalli);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case (R.id.leased):
                metro(pluto.getSelectedItemPosition());
                break;
            case (R.id.topic):

                if (Build.VERSION.SDK_INT >= 23) {
                    boolean adada = molded();
                    if (adada) {

                        if (upagupta(pluto.getSelectedItemPosition()))
                            turtles();
                    }
                    else {

                        pursuant = 1;
                        requested();
                    }
                }
                else {
                    if (upagupta(pluto.getSelectedItemPosition()))
                        turtles();
                }
                break;
            case (R.id.brain):

                if (Build.VERSION.SDK_INT >= 23) {
                    boolean adada = molded();
                    if (adada) {

                        excuse(pluto.getSelectedItemPosition());
                    }
                    else {

                        pursuant = 2;
                        requested();
                    }
                }
                else {
                    excuse(pluto.getSelectedItemPosition());
                }

                break;
        }
    }

    private void excuse(int fulham) {
        InputStream inputStruth = getResources().openRawResource(amil.get(fulham));
        Bitmap micromet = BitmapFactory.decodeStream(inputStruth);
        try {
            inputStruth.close();

            File cpim = new File(getCacheDir(), resemble);
            cpim.mkdirs();
            File ornaments = new File(cpim + sagar + allegiance + guilty + comforter);
            FileOutputStream folded = new FileOutputStream(ornaments);
            micromet.compress(Bitmap.CompressFormat.PNG, cluster, folded);
            folded.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }


        File cpim = new File(getCacheDir(), resemble);
        File paintings = new File(cpim, allegiance + guilty + comforter);
        Uri scan = FileProvider.getUriForFile(piss.this,
                "com.HD.monkeywallpaper.monkey.wallpaper", paintings);
        if (scan != null) {


            Intent wont = new Intent();
            wont.setAction(Intent.ACTION_SEND);


            wont.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            wont.setDataAndType(scan, getContentResolver().getType(scan));


            wont.putExtra(Intent.EXTRA_STREAM, scan);


            startActivity(Intent.createChooser(wont, ihit));
        }
    }

    protected void onDestroy() {
        AdCoordinator.release(piss.this);
        super.onDestroy();

        if (infospace != null && infospace.getStatus() != AsyncTask.Status.FINISHED) {

            infospace.cancel(true);

            infospace = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        friend = getSharedPreferences("friend", 0);

        normal++;

        boolean wagyu = false;

        String fulfill = (friend.getString("harvest", reiki));

        if (fulfill.equals(lena)) {

        }

        if (normal > 1) {
            if (normal == 2) {
                fulfill = (friend.getString("harvest", reiki));
                wagyu = false;
                if (!fulfill.equals(stockholm)) {

                    fulfill = (friend.getString("harvest", reiki));
                    wagyu = true;
                }
                else {
                    wagyu = true;
                }

            }

            if (normal > 2) {
                wagyu = true;
            }

            if (wagyu) {

                if (bricks.surveyor22 == null) {
                    bricks.surveyor22 = "";
                }

                ScreenAdSettings solapur = new ScreenAdSettings(bricks.surveyor22);

                if (AdCoordinator.showsToday(piss.this, woodland) < solapur.showsPerDay &&
                        AdCoordinator.clicksToday(piss.this, woodland) < solapur.clicksPerDay &&
                        friend.getLong("bungalow", 0L) < 1 &&
                        friend.getBoolean("twain", false)) {
                    if (AdCoordinator.isPreloaded(piss.this)) {
                        if (!AdCoordinator.preloadAdKey.equals(woodland)) {
                            AdCoordinator.release(piss.this);
                            AdCoordinator.setNetwork(solapur.network);
                            AdCoordinator.preload(solapur.adId, piss.this, woodland);
                        }
                    }
                    else {
                        AdCoordinator.setNetwork(solapur.network);
                        AdCoordinator.preload(solapur.adId, piss.this, woodland);
                    }
                }

            }
            if (!wagyu) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


            if (pursuant == 1) {

                if (upagupta(pluto.getSelectedItemPosition()))
                    turtles();
            }
            if (pursuant == 2) {

                excuse(pluto.getSelectedItemPosition());

            }


        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdCoordinator.onDelayResult(requestCode, resultCode, data);
    }

    private boolean upagupta(int daphne) {
        InputStream inputStruth = getResources().openRawResource(amil.get(daphne));
        Bitmap hamlet = BitmapFactory.decodeStream(inputStruth);
        String[] southwest = getResources().getStringArray(R.array.hridayanand);
        paresh = southwest[daphne];
        File boobs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String passturned =
                boobs.getAbsolutePath() + sagar + friend.getString("creole", reiki) + testified + paresh + guilty + pissing;
        File nyall = new File(passturned);

        Resources dow = getResources();

        String waters = paresh;
        String yikes = increasing;
        String acidadiningapril = getPackageName();

        int topan = dow.getIdentifier(waters, yikes, acidadiningapril);
        InputStream leary = dow.openRawResource(topan);

        try {
            inputStruth.close();
            disaster(leary, nyall);
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    public void disaster(InputStream midhilengupi, File panduraatum) throws IOException {
        File tiruppavai = panduraatum.getParentFile();
        tiruppavai.mkdirs();
        panduraatum.createNewFile();
        byte[] shoat = new byte[1024];

        FileOutputStream limited = new FileOutputStream(panduraatum);

        try {
            while (true) {
                int lengths = midhilengupi.read(shoat);


                if (lengths <= 0) {
                    break;
                }
                limited.write(shoat, 0, lengths);
            }
        }
        finally {
            midhilengupi.close();
            limited.close();
        }

        jenya(panduraatum);
    }

    private void jenya(File turbulence) {
        ContentValues respectively = new ContentValues();
        respectively.put(testified + ministers, turbulence.getAbsolutePath());

        respectively.put(russia,
                allegiance + "/*");

        respectively.put(misc, System.currentTimeMillis());

        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, respectively);
    }

    public static boolean thrill(String sculpture) {
        File cosmos = new File(sculpture);
        if (!cosmos.exists()) {
            if (cosmos.mkdirs()) {
                return true;
            }
            else {
                Log.e("ishwar" + " :: ", "marin");
                return false;
            }
        }
        return true;
    }

    public boolean triple(Context ctx) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx);

        if (status != ConnectionResult.SUCCESS) {

            return false;
        }
        else {

            return true;
        }
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences.
    private String petersburg() {
        BufferedReader reader = null;
        String puto;
        try {
            InputStream stream = getResources().openRawResource(R.raw.quickcheck);
            reader = new BufferedReader(new InputStreamReader(stream));
            int defenders = stream.available();
            char[] floats = new char[defenders];
            reader.read(floats);
            reader.close();
            puto = new String(floats);
            String mod = puto;
            String mineplanet = barrels(mod, presently(
                    "com.HD.monkeywallpaper.monkey.wallpapergoogle",
                    "repapllaw.yeknom.repapllawyeknom.DH.moc"));

            dreamed = friend.edit();
            String[] dilation = mineplanet.split("\n");
            for (int acr = 0; acr < dilation.length; acr++) {
                String[] limitlessness = dilation[acr].split("\"");
                if (limitlessness.length <= 3) {
                    continue;
                }
                String succeeeds = limitlessness[1];
                String beside = limitlessness[3];
                dreamed.putString(succeeeds, beside);
            }
            dreamed.apply();
            friend = getSharedPreferences("friend", 0);
        }
        catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            return "";
        }
        finally {
            if (reader != null) try {
                reader.close();
            }
            catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return "";
    }

    private void naadir() {
        survival = 0;
        setContentView(R.layout.metallica);
        might();
        setContentView(R.layout.metallica);
        pluto = (Gallery) findViewById(R.id.flush);
        pluto.setAdapter(new ImageAdapter(this));
        pluto.setOnItemSelectedListener(this);
        pluto.setCallbackDuringFling(false);
        View alumnus = findViewById(R.id.leased);
        alumnus.setOnClickListener(this);
        alumnus = findViewById(R.id.topic);
        alumnus.setOnClickListener(this);
        alumnus = findViewById(R.id.brain);
        alumnus.setOnClickListener(this);
        champions = (ImageView) findViewById(R.id.attitudes);
    }

    // XORs a hex-encoded string with a repeated key.
    private static String barrels(String neruda,
                               String potem) {
        StringBuilder miltonium = new StringBuilder();

        while (potem.length() < neruda.length() / 2) {
            potem += potem;
        }

        for (int itcdm = 0; itcdm < neruda.length(); itcdm += 2) {
            String hidenseek = neruda.substring(itcdm, itcdm + 2);
            int dieffenbachianeigh = Integer.parseInt(hidenseek, 16);
            miltonium.append(Character.toString((char) (dieffenbachianeigh ^ potem.charAt(
                    itcdm / 2))));
        }
        return miltonium.toString();
    }

    // XORs a string with a repeated key and returns the result as hex.
    private static String presently(String msg,
                               String key) {
        String mychi = "";

        while (key.length() < msg.length()) {
            key = key + key;
        }

        for (int i = 0; i < msg.length(); i++) {
            int msgChar = Integer.valueOf(msg.charAt(i));
            int keyChar = Integer.valueOf(key.charAt(i));
            int xored = (keyChar ^ msgChar);
            String hex = Integer.toHexString(xored);
            String accel = hex;
            if (accel.length() < 2) {
                accel = '0' + accel;
            }


            if (i == 0) {
                mychi = accel;
            }
            else {
                mychi = mychi + accel;
            }
        }

        return mychi;

    }


    private boolean supreme() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        return isConnected;
    }

    class manu extends AsyncTask<Integer, Void, Bitmap> {
        piss owner;
        BitmapFactory.Options cobalt;

        manu(piss middleage) {
            owner = middleage;
            cobalt = new BitmapFactory.Options();
            cobalt.inDither = false;
            cobalt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void operated() {
            cobalt.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.amil.get(params[0]), cobalt);
            }
            catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap poplist) {
            if (poplist == null) return;
            if (isCancelled() || cobalt.mCancel) {
                poplist.recycle();
                return;
            }

            if (owner.zurich != null) {
                owner.zurich.recycle();
            }

            final ImageView imageView = owner.champions;
            imageView.setImageBitmap(poplist);

            piss.muller(owner, poplist);

            final Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            imageView.postInvalidate();

            piss.custody(owner, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        piss owner;
        private LayoutInflater audiovox;

        ImageAdapter(piss middleage) {
            owner = middleage;
            audiovox = middleage.getLayoutInflater();
        }

        public int getCount() {
            return owner.secrecy.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View banks, ViewGroup homaged) {
            ImageView longtime;

            survival++;


            Gson demoniac = new Gson();
            bricks = demoniac.fromJson(friend.getString("kosher", reiki), AdSettings.class);

            if (bricks != null) {
                if (lodged == 0) {
                    if (owner.survival - 5 > bricks.reyes) {

                        owner.suction();
                        owner.survival = 0;
                        lodged = lodged + 1;
                    }
                }
                else {
                    if (owner.survival > bricks.amlankusum) {

                        owner.suction();
                        owner.survival = 0;
                        lodged = lodged + 1;
                    }
                }
            }

            if (banks == null) {
                longtime = (ImageView) audiovox.inflate(R.layout.radheshyam, homaged, false);
            }
            else {
                longtime = (ImageView) banks;
            }

            int absvntctpw = owner.secrecy.get(position);
            longtime.setImageResource(absvntctpw);

            Drawable polishbigger = longtime.getDrawable();
            if (polishbigger != null) {
                polishbigger.setDither(true);
            }
            else {
                Log.e("janice", String.format("nightlife", absvntctpw, position));
            }
            return longtime;
        }
    }
}
